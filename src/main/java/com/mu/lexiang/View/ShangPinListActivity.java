/*
 * Shows a list screen that holds one ShangPinFragment in a frame container and passes along the
 * keyword the activity was started with. onCreate sets the layout, binds the views through
 * ButterKnife and only then calls initUI, which needs the bound fields to be set.
 */
package com.mu.lexiang.View;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.mu.lexiang.R;
import com.mu.lexiang.View.Fragment.ShangPinFragment;

public class ShangPinListActivity extends FragmentActivity {

    ImageView topBack;
    TextView topTitle;
    FrameLayout erjiFragment;

    /**
     * Holds the keyword read from the KEYWORD extra. It is null if the caller left the extra out,
     * and it is passed to the fragment unchanged.
     */
    private String keywords;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erjifragment);
        ButterKnife.bind(this);
        initUI();
    }

    public void initUI() {
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        topTitle.setText("商品列表");
        keywords = getIntent().getStringExtra("KEYWORD");
        // A recreated screen (after a rotation) already holds its restored fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.erji_fragment) != null) {
            return;
        }
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        ShangPinFragment shangPinFragment = new ShangPinFragment();
        // The keyword travels in the fragment's arguments under the same KEYWORD key, so a
        // fragment the system recreates gets it back.
        Bundle bundle=new Bundle();
        bundle.putString("KEYWORD",keywords);
        shangPinFragment.setArguments(bundle);
        t.add(R.id.erji_fragment, shangPinFragment);
        t.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
