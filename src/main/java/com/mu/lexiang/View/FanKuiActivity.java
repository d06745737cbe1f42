/*
 * Collects feedback text and a contact entry. On submit it checks that both are filled, swaps the
 * button label for a spinning loader, waits one second, then shows a confirmation toast and
 * closes. onViewClicked relies on the handler and toastUtil that initUI creates and on the views
 * that ButterKnife binds in onCreate.
 */
package com.mu.lexiang.View;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mu.lexiang.Base.BaseActivity;
import com.mu.lexiang.R;
import com.mu.lexiang.Utils.ToastUtil;

public class FanKuiActivity extends BaseActivity {

    ImageView topBack;
    TextView topTitle;
    EditText fankuiYijian;
    EditText fankuiPhone;
    TextView submit;
    ImageView loginBtnLoading;
    Handler handler;
    ToastUtil toastUtil;

    @Override
    public void initUI(Bundle savedInstanceState) {
        handler=new Handler();
        toastUtil=new ToastUtil(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fankui;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.submit:
                // Appending to an empty string turns the Editable into a String. An empty field
                // gives an empty string, while a field holding only spaces is not empty and
                // passes.
                String yijian=fankuiYijian.getText()+"";
                if (TextUtils.isEmpty(yijian)){
                    toastUtil.Short(this,"请输入您的问题或建议").setTextNoImage("请输入您的问题或建议").showBottom(40,this);
                }else {
                    // The contact entry is checked only once the feedback text is present, so each
                    // tap shows at most one prompt toast.
                    String phone=fankuiPhone.getText()+"";
                    if (TextUtils.isEmpty(phone)){
                        toastUtil.Short(this,"请输入您的联系方式").setTextNoImage("请输入您的联系方式").showBottom(40,this);
                    }else {
                        // Clearing the label and disabling the view stops a second tap from
                        // queueing another delayed close during the wait.
                        submit.setText("");
                        submit.setEnabled(false);
                        loginBtnLoading.setVisibility(View.VISIBLE);   //显示
                        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.loading_anim); //加载动画资源文件
                        LinearInterpolator lin = new LinearInterpolator();  // 匀速
                        operatingAnim.setInterpolator(lin);
                        if (operatingAnim != null) {
                            loginBtnLoading.startAnimation(operatingAnim);
                        }
                        // The runnable runs on the thread that created the handler in initUI, 1000
                        // ms after the tap.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                toastUtil.Short(FanKuiActivity.this,"我们已收到您的反馈，会尽快答复您").setTextNoImage("我们已收到您的反馈，会尽快答复您").showBottom(40,FanKuiActivity.this);
                                finish();
                            }
                        }, 1000);
                    }
                }
                break;
        }
    }
}
