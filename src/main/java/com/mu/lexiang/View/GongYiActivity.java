/*
 * Shows the gold-craft screen by placing a GongYiFragment in the erji_fragment container. The int
 * extra "TYPE" is passed on as the fragment's "TYPE" argument. onCreate must set the content view
 * before ButterKnife.bind, so the ids can be found, and must bind before initUI, which uses the
 * bound views.
 */
package com.mu.lexiang.View;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.mu.lexiang.R;
import com.mu.lexiang.View.Fragment.GongYiFragment;

public class GongYiActivity extends FragmentActivity {
    ImageView topBack;
    TextView topTitle;
    FrameLayout erjiFragment;
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erjifragment);
        ButterKnife.bind(this);
        // setStatusBarColor exists only from API 21 (Lollipop). The status bar color takes effect
        // only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.start_bg));

        }
        initUI();
    }

    public void initUI() {
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topTitle.setText("黄金工艺");
        // When the extra is absent, the fragment receives 0.
        type = getIntent().getIntExtra("TYPE", 0);
        // A recreated screen (after a rotation) already holds its restored fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.erji_fragment) != null) {
            return;
        }
        // This runs only on a first creation, so exactly one fragment is added to the container.
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        GongYiFragment gongYiFragment = new GongYiFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        gongYiFragment.setArguments(bundle);
        transaction.add(R.id.erji_fragment, gongYiFragment);
        transaction.commit();

    }

    /**
     * Adds nothing beyond the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
