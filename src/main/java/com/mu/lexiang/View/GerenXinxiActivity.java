/*
 * Edits a display name and a signature kept in shared preferences under "NAME" and "QIANMING".
 * initUI prefills both inputs from the saved values and wires two buttons. Back closes the screen
 * unchanged. Submit saves the values and hands them to the caller as a RESULT_OK intent before
 * finishing. onCreate binds the views with ButterKnife, and getLayoutId names the layout those
 * views come from.
 */
package com.mu.lexiang.View;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mu.lexiang.Base.BaseActivity;
import com.mu.lexiang.R;
import com.mu.lexiang.Utils.SharedPreferencesHelper;

public class GerenXinxiActivity extends BaseActivity {
    ImageView topBack;
    TextView topTitle;
    EditText xinxiName;
    EditText xinxiQianming;
    TextView xinxiSubmit;
    ImageView xiugaiHead;
    /**
     * These start as the saved values and are overwritten only by non-empty input. Clearing a
     * field therefore keeps the old value: if "A" was saved and the name field is emptied, "A" is
     * saved and returned again.
     */
    private String names;
    private String qianmings;

    @Override
    public void initUI(Bundle savedInstanceState) {
        names = SharedPreferencesHelper.getString(this,"NAME","");
        qianmings = SharedPreferencesHelper.getString(this,"QIANMING","");
        // With nothing saved, the input keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(names)){
            xinxiName.setText(names);
        }
        if (!TextUtils.isEmpty(qianmings)){
            xinxiQianming.setText(qianmings);
        }
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        xinxiSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appending "" turns the Editable into a String, so the empty check and the stored
                // value use plain text.
                if (!TextUtils.isEmpty(xinxiName.getText()+""))names = xinxiName.getText()+"";
                if (!TextUtils.isEmpty(xinxiQianming.getText()+"")) qianmings = xinxiQianming.getText()+"";
                SharedPreferencesHelper.putString(GerenXinxiActivity.this,"NAME",names);
                SharedPreferencesHelper.putString(GerenXinxiActivity.this,"QIANMING",qianmings);
                // The caller reads the values back from the bundle keys "name" and "qianming",
                // which differ from the preference keys.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("name",names);
                bundle.putString("qianming",qianmings);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gerenxinxi;
    }
}
