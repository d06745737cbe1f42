/*
 * Sign-in and sign-up share one screen. initUI attaches the click handlers. login and zhuce both
 * read the phone and password fields, pass them through filled, and look the phone up with
 * getUser. A successful login records the account in MyApplication's static fields and in
 * SharedPreferences, then returns RESULT_OK and closes. Registration only saves a new row and
 * leaves the screen open, so the user can log in next. Each refusal shows a toast and stops the
 * handler.
 */
package com.mu.lexiang.View;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mu.lexiang.Base.BaseActivity;
import com.mu.lexiang.Bean.UserBean;
import com.mu.lexiang.MyApplication;
import com.mu.lexiang.Presenter.UserDb;
import com.mu.lexiang.R;
import com.mu.lexiang.Utils.CountDownTimerUtils;
import com.mu.lexiang.Utils.SharedPreferencesHelper;

import org.xutils.ex.DbException;

/**
 * 登录和注册界面. Both check the users stored through UserDb; the code field is needed only to
 * register.
 */
public class LoginActivity extends BaseActivity {
    /**
     * Package-private so that LoginActivity$$ViewBinder, in the same package, can assign them
     * directly.
     */
    ImageView topBack;
    TextView topTitle;
    EditText loginPhone;
    EditText loginPassword;
    EditText loginYanzhengmaEd;
    TextView loginSendYanzhengma;
    TextView loginBt;
    TextView zhuceBt;

    @Override
    public void initUI(Bundle savedInstanceState) {
        topTitle.setText("登录");
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loginSendYanzhengma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(loginPhone.getText() + "")) {
                    Toast.makeText(LoginActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 60000 ms in steps of 1000 ms is a 60-tick countdown on the send label;
                // AccountTest sees the label disabled until it ends.
                new CountDownTimerUtils(loginSendYanzhengma, 60000, 1000).start();
            }
        });
        loginBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        zhuceBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhuce();
            }
        });
    }

    private void login() {
        String phones = loginPhone.getText() + "";
        String passwords = loginPassword.getText() + "";
        if (!filled(phones, passwords)) {
            return;
        }
        // Null covers both an unknown phone and a failed query, so either case reports 该手机号未注册.
        UserBean user = getUser(phones);
        if (user == null) {
            Toast.makeText(this, "该手机号未注册", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!passwords.equals(user.getPassword())) {
            Toast.makeText(this, "密码错误", Toast.LENGTH_SHORT).show();
            return;
        }
        // Login state is kept twice, in MyApplication's static fields and in preferences; USERNAME
        // starts out equal to the phone.
        MyApplication.islogin = true;
        MyApplication.phones = phones;
        SharedPreferencesHelper.putBoolean(this, "LOGIN", true);
        SharedPreferencesHelper.putString(this, "PHONE", phones);
        SharedPreferencesHelper.putString(this, "PASSWORD", passwords);
        SharedPreferencesHelper.putString(this, "USERNAME", phones);
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
        // After a log-out the main screen was finished, so it is opened again.
        if (MyApplication.iszhuxiao) {
            // Cleared first so that a later login in the same run does not open another main
            // screen.
            MyApplication.iszhuxiao = false;
            startActivity(new Intent(this, MainActivity.class));
        }
        // Set before finish so that a caller that started this screen for a result receives
        // RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    private void zhuce() {
        String phones = loginPhone.getText() + "";
        String passwords = loginPassword.getText() + "";
        if (!filled(phones, passwords)) {
            return;
        }
        // Only emptiness is checked; the code is neither stored nor compared.
        if (TextUtils.isEmpty(loginYanzhengmaEd.getText() + "")) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Duplicate check. As in login, a failed query reads as no user and lets the save go
        // ahead.
        if (getUser(phones) != null) {
            Toast.makeText(this, "手机号已被注册", Toast.LENGTH_SHORT).show();
            return;
        }
        UserBean user = new UserBean();
        user.setPhone(phones);
        user.setPassword(passwords);
        try {
            UserDb.getDbManager().save(user);
            Toast.makeText(this, "注册成功", Toast.LENGTH_SHORT).show();
        } catch (DbException e) {
            e.printStackTrace();
            Toast.makeText(this, "注册失败", Toast.LENGTH_SHORT).show();
        }
    }

    // false, with its toast, when the phone or the password is empty
    private boolean filled(String phones, String passwords) {
        if (TextUtils.isEmpty(phones)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(passwords)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    // the stored user with this phone, or null
    private UserBean getUser(String phones) {
        try {
            // findFirst yields null when no row has this phone; if several rows did, only one is
            // returned.
            return UserDb.getDbManager().selector(UserBean.class).where("phone", "=", phones).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }
}
