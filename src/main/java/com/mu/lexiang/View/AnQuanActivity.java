/*
 * Shows a screen with only a back button and a title: the layout comes from getLayoutId, onCreate
 * binds both views after super.onCreate, and the back click ends the activity.
 */
package com.mu.lexiang.View;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mu.lexiang.Base.BaseActivity;
import com.mu.lexiang.R;

/**
 * 安全中心
 */
public class AnQuanActivity extends BaseActivity {

    ImageView topBack;
    TextView topTitle;

    @Override
    public void initUI(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_anquan;
    }

    /**
     * The generated binder calls this only from the back button's listener.
     */
    public void onViewClicked() {
        finish();
    }
}
