/*
 * Shows a static about screen whose layout comes from getLayoutId, and binds its views through
 * ButterKnife in onCreate after super.onCreate. onViewClicked routes the four bound rows: back
 * closes the screen, the two document rows open XieYiZhengCeActivity with different TYPE extras,
 * and the service row hands a number to SystemUtil.SendPhone.
 */
package com.mu.lexiang.View;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mu.lexiang.Base.BaseActivity;
import com.mu.lexiang.R;
import com.mu.lexiang.Utils.SystemUtil;

public class AboutActivity extends BaseActivity {
    ImageView topBack;
    TextView topTitle;
    TextView aboutZhengce;
    TextView aboutXieyi;
    TextView aboutKefu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields stay null until this call returns, so nothing may use them earlier in
        // onCreate.
        ButterKnife.bind(this);
    }


    @Override
    public void initUI(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    public void onViewClicked(View view) {
        Intent intent;
        // Ids that match no case fall through and nothing happens.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.about_zhengce:
                intent=new Intent(AboutActivity.this,XieYiZhengCeActivity.class);
                // TYPE 0 and TYPE 1 are the only difference between the two intents sent to the
                // same activity.
                intent.putExtra("TYPE",0);
                startActivity(intent);
                break;
            case R.id.about_xieyi:
                intent=new Intent(AboutActivity.this,XieYiZhengCeActivity.class);
                intent.putExtra("TYPE",1);
                startActivity(intent);
                break;
            case R.id.about_kefu:
                SystemUtil.SendPhone(this,"000-0000-0000");
                break;
        }
    }

}
