/*
 * Lets the user replace the stored phone number of their account. initUI reads the current phone
 * and password from SharedPreferences and wires three buttons. The submit button checks the
 * inputs, matches the typed password against the stored one, and asks isPhoneFree whether any
 * UserBean row already uses the new number. When the number is free, save rewrites the user row
 * found by the old phone, then copies the new number to preferences and MyApplication.phones. The
 * send-code button only checks that a phone was entered and starts a countdown on itself.
 */
package com.mu.lexiang.View;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.mu.lexiang.Base.BaseActivity;
import com.mu.lexiang.Bean.UserBean;
import com.mu.lexiang.MyApplication;
import com.mu.lexiang.Presenter.UserDb;
import com.mu.lexiang.R;
import com.mu.lexiang.Utils.CountDownTimerUtils;
import com.mu.lexiang.Utils.SharedPreferencesHelper;

import java.util.List;

import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public class XiuGaiPhoneActivity extends BaseActivity {

    EditText phoneMima;
    EditText phoneShoujihao;
    TextView phoneTv;
    ImageView phoneLoading;
    RelativeLayout phoneBt;
    LinearLayout loginValue;
    EditText loginYanzhengmaEd;
    TextView loginSendYanzhengma;
    LinearLayout yanzhengLayout;
    ImageView topBack;
    TextView topTitle;
    private String oldphones;
    private String userpasswords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through XiuGaiPhoneActivity$$ViewBinder; every view field is null
        // before this.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiugaiphone;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        // Read once when the UI is set up, with "" when a key is missing. oldphones is the value
        // save() uses to find the user row, and userpasswords is what the typed password must
        // equal.
        oldphones = SharedPreferencesHelper.getString(this, "PHONE","");
        userpasswords = SharedPreferencesHelper.getString(this,"PASSWORD","");
        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        phoneBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These are fields rather than locals because save() and isPhoneFree() read them
                // after this handler sets them. Appending "" turns the Editable into a String.
                passwords = phoneMima.getText() + "";
                phones = phoneShoujihao.getText() + "";
                String yanzhengma = loginYanzhengmaEd.getText() + "";
                // The checks run in a fixed order, and the first one that fails shows its toast
                // and returns, so only one message appears per tap.
                if (TextUtils.isEmpty(passwords)) {
                    Toast.makeText(XiuGaiPhoneActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(phones)) {
                    Toast.makeText(XiuGaiPhoneActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(yanzhengma)){
                    Toast.makeText(XiuGaiPhoneActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Case-sensitive exact match. If no password is stored, userpasswords is "", and
                // because an empty entry was rejected above, every attempt stops here.
                if (!passwords.equals(userpasswords)){
                    Toast.makeText(XiuGaiPhoneActivity.this, "输入密码错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (isPhoneFree()) {
                    save();
                } else {
                    Toast.makeText(XiuGaiPhoneActivity.this, "手机号已被注册", Toast.LENGTH_SHORT).show();
                }
            }
        });

        loginSendYanzhengma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneShoujihao.getText() + "";
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(XiuGaiPhoneActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each tap builds and starts a new timer counting 60000 ms in 1000 ms steps on the
                // send button.
                CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(loginSendYanzhengma, 60000, 1000);
                mCountDownTimerUtils.start();
            }
        });

    }

    private String phones;

    /**
     * Sets the phone column to the new number on every UserBean row whose phone equals oldphones.
     * Only when that update succeeds are preferences and MyApplication.phones changed; on
     * DbException both keep the old number. The activity closes after either outcome.
     */
    public void save() {
        KeyValue key_phone = new KeyValue("phone", phones);
        try {
            UserDb.getDbManager().update(UserBean.class, WhereBuilder.b("phone", "=", oldphones), key_phone);
            // The next change and the 我的 page read the phone from here.
            SharedPreferencesHelper.putString(this, "PHONE", phones);
            MyApplication.phones = phones;
            Toast.makeText(this, "手机号更新成功", Toast.LENGTH_SHORT).show();
        } catch (DbException e) {
            e.printStackTrace();
            Toast.makeText(this, "手机号更新失败", Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    private String passwords;

    // true when no user is registered with the new phone number yet
    private boolean isPhoneFree() {
        try {
            // "in" with a one-element array matches rows whose phone equals the new number; a null
            // or empty result means no match.
            List<UserBean> all = UserDb.getDbManager().selector(UserBean.class).where("phone", "in", new String[]{phones}).findAll();
            if (all != null && all.size() != 0) {
                return false;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return true;
    }
}
