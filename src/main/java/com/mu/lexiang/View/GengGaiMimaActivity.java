/*
 * Lets the user change the saved password. initUI reads the current password from
 * SharedPreferences under PASSWORD, sets a back listener, and sets a button listener that checks
 * the old password, requires both new entries, and requires them to match. On success it disables
 * the button and spins a loader. 1.5 seconds later it writes the new password to SharedPreferences
 * and to the UserBean rows matching the saved PHONE, then toasts and closes.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.mu.lexiang.Base.BaseActivity;
import com.mu.lexiang.Bean.UserBean;
import com.mu.lexiang.Presenter.UserDb;
import com.mu.lexiang.R;
import com.mu.lexiang.Utils.SharedPreferencesHelper;

import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

/**
 * 修改密码界面
 */
public class GengGaiMimaActivity extends BaseActivity {

    TextView genggaiTv;
    ImageView genggaiLoading;
    RelativeLayout genggaiBt;
    EditText genggaiOldmima;
    EditText genggaiXinmima;
    EditText genggaiQuerenmima;
    ImageView topBack;
    TextView topTitle;
    LinearLayout loginValue;

    Handler handler;
    /**
     * This copy is read once in initUI, and the old-password check compares against it rather than
     * reading the preference again.
     */
    private String oldpasswords = "";
    /**
     * Holds the confirmed new password between the click and the delayed save.
     */
    private String passwords="";

    @Override
    public void initUI(Bundle savedInstanceState) {
        handler=new Handler();
        // With nothing stored the default is empty, so the old-password check then passes only
        // when the current-password field is also empty.
        oldpasswords= SharedPreferencesHelper.getString(this,"PASSWORD","");
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        genggaiBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Concatenating with an empty string yields the text as a String, and equals then
                // compares it exactly, case and spaces included.
                String oldmimastr = "" + genggaiOldmima.getEditableText();
                String xinmimastr = "" + genggaiXinmima.getEditableText();
                String querenmimastr = "" + genggaiQuerenmima.getEditableText();

                // The checks run in a fixed order, and each failure shows one toast and returns,
                // so only the first problem is reported; a wrong old password hides an empty new
                // one.
                if (!oldmimastr.equals(oldpasswords)){
                    Toast.makeText(GengGaiMimaActivity.this,"当前密码输入错误",Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(xinmimastr)) {
                    Toast.makeText(GengGaiMimaActivity.this, "请输入新密码", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(querenmimastr)) {
                    Toast.makeText(GengGaiMimaActivity.this, "请输入确认密码", Toast.LENGTH_SHORT).show();
                    return;
                }

                // For example, new "abc" with confirm "abc" proceeds, while "abc" with "abd"
                // reaches the mismatch toast.
                if (xinmimastr.equals(querenmimastr)){
                    passwords=xinmimastr;
                    genggaiTv.setText("");
                    // Disabling the button stops a second tap from scheduling another save during
                    // the 1.5 second wait.
                    genggaiBt.setEnabled(false);
                    genggaiLoading.setVisibility(View.VISIBLE);   //显示
                    Animation operatingAnim = AnimationUtils.loadAnimation(GengGaiMimaActivity.this, R.anim.loading_anim); //加载动画资源文件
                    LinearInterpolator lin = new LinearInterpolator();  // 匀速
                    operatingAnim.setInterpolator(lin);
                    if (operatingAnim != null) {
                        genggaiLoading.startAnimation(operatingAnim);
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SharedPreferencesHelper.putString(GengGaiMimaActivity.this,"PASSWORD",passwords);
                            // The stored user gets the new password too, since login checks it.
                            try {
                                // Sets the password column on every UserBean row whose phone
                                // equals the saved PHONE, or an empty phone if none is saved. It
                                // runs after the preference write, which stays in place if this
                                // update throws a DbException, because that exception is only
                                // printed.
                                UserDb.getDbManager().update(UserBean.class, WhereBuilder.b("phone", "=", SharedPreferencesHelper.getString(GengGaiMimaActivity.this, "PHONE", "")), new KeyValue("password", passwords));
                            } catch (DbException e) {
                                e.printStackTrace();
                            }
                            genggaiLoading.clearAnimation();
                            Toast.makeText(GengGaiMimaActivity.this,"已成功修改密码",Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }, 1500);
                    //修改密码
                }else {
                    Toast.makeText(GengGaiMimaActivity.this,"新密码输入不一致，请重新输入",Toast.LENGTH_SHORT).show();
                    return;
                }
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
        return R.layout.activity_xiugaimima;
    }
}
