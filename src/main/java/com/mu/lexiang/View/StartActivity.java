/*
 * Runs the launch screen. On the first start it shows a YinSiDialog and waits for the user's
 * answer; otherwise it loads the saved login flag and goes on at once. Going on means waiting half
 * a second, fetching an app config over HTTP and letting SplashRequest decide when to open
 * MainActivity, while a network error opens MainActivity directly. The FIRST preference links the
 * two branches, because only agreeing in the dialog clears it.
 */
package com.mu.lexiang.View;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mu.lexiang.Base.BaseActivity;
import com.mu.lexiang.Dialog.YinSiDialog;
import com.mu.lexiang.MyApplication;
import com.mu.lexiang.Presenter.SplashCallback;
import com.mu.lexiang.Presenter.SplashRequest;
import com.mu.lexiang.R;
import com.mu.lexiang.Utils.HttpXutil;
import com.mu.lexiang.Utils.SharedPreferencesHelper;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class StartActivity extends BaseActivity {

    ImageView iconIv;
    TextView nameApp;

    /**
     * The Handler is created along with the activity on the main thread, so the delayed request in
     * init starts from the UI thread.
     */
    Handler handler = new Handler();
    YinSiDialog dialog;

    @Override
    public void initUI(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.start_bg));
        }
        // FIRST defaults to true, so a fresh install with no saved value takes the dialog branch.
        if (SharedPreferencesHelper.getBoolean(this,"FIRST",true)){
            dialog = new YinSiDialog(StartActivity.this, R.style.DialogLoadingTheme);
            dialog.show();
            dialog.setListener(new YinSiDialog.ClickYinsi() {
                @Override
                public void closed() {
                    // Closing the dialog without agreeing ends the activity, and no request is
                    // made.
                    finish();
                }

                @Override
                public void tongyi() {
                    // The flag is written only when the user agrees, so a refusal asks again.
                    SharedPreferencesHelper.putBoolean(StartActivity.this,"FIRST",false);
                    init();
                }
            });
        }else {
            // Only this branch loads the saved LOGIN flag into MyApplication. The first-start path
            // leaves islogin at whatever value it already had.
            MyApplication.islogin = SharedPreferencesHelper.getBoolean(this, "LOGIN", false);
            init();
        }
    }

    private void init(){
        // The request begins 500 ms after init is called, and the splash layout stays on screen
        // until then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RequestParams params = new RequestParams("http://mock-api.com/YOUR_MOCK_ID.mock/appconfig");
                HttpXutil.getHttp(params, new Callback.CommonCallback<String>() {

                    @Override
                    public void onSuccess(String s) {
                        SplashRequest.init(StartActivity.this, s, new SplashCallback() {
                            @Override
                            public void onStartMainActivity() {
                                intentToMainActivity();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        // A failed request still leads on to MainActivity, so the app does not
                        // stay on the splash screen.
                        intentToMainActivity();
                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                    }

                    @Override
                    public void onFinished() {
                    }
                });
            }
        }, 500);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 启动主页面
     */
    private void intentToMainActivity() {
        startActivity(new Intent(StartActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }


}
