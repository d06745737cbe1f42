/*
 * Opens the shop screen. It colors the status bar on Lollipop and later, wires the back button and
 * title, and places one ShoppingFragment in the frame container. The fragment is created only on a
 * first start and gets the activity's type value in its arguments under TYPE.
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
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.mu.lexiang.R;
import com.mu.lexiang.View.Fragment.ShoppingFragment;

public class ShoppingActivity extends FragmentActivity {


    ImageView topBack;
    TextView topTitle;
    FrameLayout erjiFragment;
    /**
     * Fixed value handed to the fragment as TYPE; nothing in this class changes it.
     */
    private int type = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erjifragment);
        ButterKnife.bind(this);

        // setStatusBarColor exists only from API 21, and the color takes effect only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set. Older devices keep their default bar.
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
            public void onClick(View view) {
                finish();
            }
        });

        topTitle.setText("商城");
        // A recreated screen (after a rotation) already holds its restored fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.erji_fragment) != null) {
            return;
        }
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        ShoppingFragment shoppingFragment = new ShoppingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        shoppingFragment.setArguments(bundle);
        t.add(R.id.erji_fragment, shoppingFragment);
        t.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
