/*
 * Drives the login, 我的 and account screens end to end under Robolectric. Activities are built and
 * set up, fields are typed with set or fill, and tap clicks a view and then runs the main looper,
 * so toasts and started activities can be checked through AppTestBase's toast and next. later
 * advances the looper's clock for work posted with a delay, such as the send-code countdown or a
 * delayed confirmation. Tests share MyApplication's static fields, the preferences and the user
 * table, so each test uses its own phone numbers and the table is emptied before each one.
 */
package com.mu.lexiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.mu.lexiang.Bean.UserBean;
import com.mu.lexiang.Presenter.UserDb;
import com.mu.lexiang.Utils.SharedPreferencesHelper;
import com.mu.lexiang.View.AboutActivity;
import com.mu.lexiang.View.FanKuiActivity;
import com.mu.lexiang.View.GengGaiMimaActivity;
import com.mu.lexiang.View.GerenXinxiActivity;
import com.mu.lexiang.View.LoginActivity;
import com.mu.lexiang.View.MainActivity;
import com.mu.lexiang.View.XieYiZhengCeActivity;
import com.mu.lexiang.View.XiuGaiPhoneActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Login and registration, the 我的 tab and the account screens. */
public class AccountTest extends AppTestBase {

    /**
     * Starts each test with no users, so a registration or a 该手机号未注册 check does not depend on
     * which tests ran before.
     */
    @Before
    public void emptyUserTable() throws Exception {
        // xUtils keeps the first test's app (x.app()) and its open database in static state
        UserDb.getDbManager().delete(UserBean.class);
    }

    @Test
    public void logOutThenRegisterAndLogInOpensMainAgain() throws Exception {
        MyApplication.islogin = true;
        MainActivity main = meTab();
        tap(main, R.id.me_tuichu);
        // Log-out sets iszhuxiao and closes main, which is why the later login has to start
        // MainActivity itself.
        assertTrue(MyApplication.iszhuxiao && main.isFinishing());
        assertFalse(MyApplication.islogin || pref("LOGIN"));
        LoginActivity login = next(main);
        fill(login, "13800000001", "abc", "");
        tap(login, R.id.login_send_yanzhengma);
        TextView send = login.findViewById(R.id.login_send_yanzhengma);
        assertFalse(send.isEnabled());
        // The countdown disables the label; 61000 ms is just past its 60000 ms length.
        later(61000);
        assertTrue(send.isEnabled());
        // Phone and password are filled, so filled passes and the empty code is what gets refused.
        tap(login, R.id.zhuce_bt);
        assertEquals("请输入验证码", toast());
        fill(login, "13800000001", "abc", "1234");
        tap(login, R.id.zhuce_bt);
        assertEquals("注册成功", toast());
        // The same phone again reaches the duplicate check.
        tap(login, R.id.zhuce_bt);
        assertEquals("手机号已被注册", toast());
        // iszhuxiao is still true, so login also starts MainActivity, which is picked up as again
        // below.
        tap(login, R.id.login_bt);
        assertEquals("13800000001", MyApplication.phones);
        assertTrue(MyApplication.islogin && pref("LOGIN"));
        assertEquals("13800000001", str("PHONE"));
        assertEquals("abc", str("PASSWORD"));
        assertEquals("13800000001", str("USERNAME"));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        MainActivity again = next(login);
        tap(again, R.id.main_me);
        assertEquals(View.VISIBLE, again.findViewById(R.id.me_tuichu).getVisibility());
    }

    @Test
    public void loginFromMeTabRefusesEmptyUnknownAndWrongThenShowsTheAccount() throws Exception {
        MainActivity main = meTab();
        tap(main, R.id.me_login);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Built from the started intent so that its result can be handed back to main further
        // down.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started.intent).setup().get();
        fill(login, "13800000002", "abc", "1234");
        tap(login, R.id.zhuce_bt);
        assertEquals("注册成功", toast());
        // Each row is phone, password and expected toast, in the order login tests them; for
        // example, 13900000000 passes filled but has no row, giving 该手机号未注册.
        String[][] tries = {{"", "abc", "请输入手机号"}, {"13800000002", "", "请输入密码"},
                {"13900000000", "abc", "该手机号未注册"}, {"13800000002", "abd", "密码错误"}};
        for (String[] t : tries) {
            fill(login, t[0], t[1], "");
            tap(login, R.id.login_bt);
            assertEquals(t[2], toast());
        }
        // None of the refusals logs in or closes the screen.
        assertFalse(MyApplication.islogin || login.isFinishing());
        fill(login, "13800000002", "abc", "");
        tap(login, R.id.login_bt);
        assertTrue(login.isFinishing());
        // 我的 gets LoginActivity's result for its request 1004 and shows the account
        shadowOf(main).receiveResult(started.intent, shadowOf(login).getResultCode(), null);
        assertEquals(View.GONE, main.findViewById(R.id.me_login).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.me_xiugai_layout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.me_tuichu).getVisibility());
    }

    @Test
    public void meTabCacheVersionInfoAndAbout() throws Exception {
        logIn("13800000003", "abc");
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[2048]);
        }
        SharedPreferencesHelper.putString(RuntimeEnvironment.getApplication(), "NAME", "小金");
        MainActivity main = meTab();
        TextView size = main.findViewById(R.id.me_huancun);
        // The 2048 bytes written above show as 2.0K (2048 / 1024 = 2.0).
        assertEquals("2.0K", size.getText() + "");
        tap(main, R.id.me_qingcuhuancun);
        // The message and the 0M size appear only after 600 ms of looper time has passed.
        later(600);
        assertEquals("缓存清除成功", toast());
        assertEquals("0M", size.getText() + "");
        assertFalse(junk.exists());
        tap(main, R.id.me_banben);
        later(600);
        assertEquals("当前已是最新版本", toast());
        // both taps again, and the user leaves before their messages are due
        ActivityController<MainActivity> leaving = Robolectric.buildActivity(MainActivity.class).setup();
        tap(leaving.get(), R.id.main_me);
        tap(leaving.get(), R.id.me_qingcuhuancun);
        tap(leaving.get(), R.id.me_banben);
        // Destroying this second screen before its 600 ms are up checks that its pending work does
        // not break the run.
        leaving.pause().stop().destroy();
        later(600);
        tap(main, R.id.me_gerenxinxi);
        GerenXinxiActivity info = next(main);
        // The name comes from the NAME preference set before main was built.
        assertEquals("小金", ((EditText) info.findViewById(R.id.xinxi_name)).getText() + "");
        ((EditText) info.findViewById(R.id.xinxi_qianming)).setText("爱黄金");
        tap(info, R.id.xinxi_submit);
        assertEquals("小金", str("NAME"));
        assertEquals("爱黄金", str("QIANMING"));
        tap(main, R.id.me_about);
        AboutActivity about = next(main);
        // ids[i] opens the screen expected to load pages[i] from the app's assets.
        String[] pages = {"privacy_policy.html", "user_agreement.html"};
        int[] ids = {R.id.about_zhengce, R.id.about_xieyi};
        for (int i = 0; i < 2; i++) {
            tap(about, ids[i]);
            XieYiZhengCeActivity page = next(about);
            WebView web = page.findViewById(R.id.xieyi_web);
            assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("android_asset/" + pages[i]));
            // Opening the asset proves the file is packaged; open throws if it is missing.
            page.getAssets().open(pages[i]).close();
        }
        tap(about, R.id.about_kefu);
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-0000-0000", dial.getData() + "");
    }

    @Test
    public void feedbackNeedsTextAndContact() throws Exception {
        MainActivity main = meTab();
        tap(main, R.id.me_fankui);
        FanKuiActivity fankui = next(main);
        // Nothing is typed yet: the text is checked before the contact.
        tap(fankui, R.id.submit);
        assertEquals("请输入您的问题或建议", toast());
        ((EditText) fankui.findViewById(R.id.fankui_yijian)).setText("多些金价");
        tap(fankui, R.id.submit);
        assertEquals("请输入您的联系方式", toast());
        ((EditText) fankui.findViewById(R.id.fankui_phone)).setText("13800000004");
        tap(fankui, R.id.submit);
        // Success is confirmed, and the screen closes, only after the 1100 ms wait.
        later(1100);
        assertEquals("我们已收到您的反馈，会尽快答复您", toast());
        assertTrue(fankui.isFinishing());
    }

    @Test
    public void changedPasswordIsTheOneTheNextLoginNeeds() throws Exception {
        logIn("13800000005", "abc");
        MainActivity main = meTab();
        tap(main, R.id.me_xiugaimima);
        GengGaiMimaActivity mima = next(main);
        // Rows are the old, new and confirm passwords and the expected toast; the last row is
        // valid, so its toast is checked after the 1600 ms wait.
        String[][] tries = {{"abd", "new", "new", "当前密码输入错误"}, {"abc", "", "new", "请输入新密码"},
                {"abc", "new", "", "请输入确认密码"}, {"abc", "new", "neu", "新密码输入不一致，请重新输入"},
                {"abc", "new", "new", null}};
        for (String[] t : tries) {
            set(mima, R.id.genggai_oldmima, t[0]);
            set(mima, R.id.genggai_xinmima, t[1]);
            set(mima, R.id.genggai_querenmima, t[2]);
            tap(mima, R.id.genggai_bt);
            if (t[3] != null) assertEquals(t[3], toast());
        }
        later(1600);
        assertEquals("已成功修改密码", toast());
        // A fresh login screen shows the stored password was replaced: abc now fails and new
        // succeeds.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(login, "13800000005", "abc", "");
        tap(login, R.id.login_bt);
        assertEquals("密码错误", toast());
        fill(login, "13800000005", "new", "");
        tap(login, R.id.login_bt);
        assertEquals("登录成功", toast());
    }

    @Test
    public void changedPhoneIsTheOneTheNextLoginAndChangeUse() throws Exception {
        // This account exists only to be the number that is already taken.
        register("13800000006", "xyz");
        logIn("13800000007", "abc");
        MainActivity main = meTab();
        tap(main, R.id.me_xiugaiphone);
        XiuGaiPhoneActivity phone = next(main);
        // Rows are password, new phone, code and toast, in the order the screen checks them;
        // 13800000006 is taken by the account registered above.
        String[][] tries = {{"", "13800000008", "1", "请输入密码"}, {"abc", "", "1", "请输入手机号"},
                {"abc", "13800000008", "", "请输入验证码"}, {"abd", "13800000008", "1", "输入密码错误"},
                {"abc", "13800000006", "1", "手机号已被注册"}, {"abc", "13800000008", "1", "手机号更新成功"}};
        for (String[] t : tries) {
            set(phone, R.id.phone_mima, t[0]);
            set(phone, R.id.phone_shoujihao, t[1]);
            set(phone, R.id.login_yanzhengma_ed, t[2]);
            tap(phone, R.id.phone_bt);
            assertEquals(t[3], toast());
        }
        // the next change is made on the new phone
        tap(main, R.id.me_xiugaimima);
        GengGaiMimaActivity mima = next(main);
        set(mima, R.id.genggai_oldmima, "abc");
        set(mima, R.id.genggai_xinmima, "new");
        set(mima, R.id.genggai_querenmima, "new");
        tap(mima, R.id.genggai_bt);
        later(1600);
        // The old number no longer exists and the new one takes the changed password, so both
        // changes reached the same account.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(login, "13800000007", "new", "");
        tap(login, R.id.login_bt);
        assertEquals("该手机号未注册", toast());
        fill(login, "13800000008", "new", "");
        tap(login, R.id.login_bt);
        assertEquals("登录成功", toast());
    }

    // MainActivity on its 我的 tab
    private static MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.main_me);
        return main;
    }

    /**
     * Leaves the login screen open, since zhuce does not finish it, and returns it for reuse.
     */
    private static LoginActivity register(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(login, phone, password, "1234");
        tap(login, R.id.zhuce_bt);
        assertEquals("注册成功", toast());
        return login;
    }

    private static void logIn(String phone, String password) {
        // The same fields still hold the phone and password, so tapping login signs in the account
        // just made.
        tap(register(phone, password), R.id.login_bt);
        assertEquals("登录成功", toast());
    }

    /**
     * An empty code string leaves the code field blank, which login ignores and zhuce refuses.
     */
    private static void fill(Activity login, String phone, String password, String code) {
        set(login, R.id.login_phone, phone);
        set(login, R.id.login_password, password);
        set(login, R.id.login_yanzhengma_ed, code);
    }

    /**
     * The id must belong to an EditText, or the cast throws.
     */
    private static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    // a tap, then the main looper runs what is due (butterknife re-enables its clicks there)
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // idle runs only what is due now; delayed work needs later.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void later(long ms) {
        // Moves the looper's clock forward by ms, running every task that falls due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static boolean pref(String key) {
        // False when the key was never written.
        return SharedPreferencesHelper.getBoolean(RuntimeEnvironment.getApplication(), key, false);
    }

    private static String str(String key) {
        // Null when the key was never written.
        return SharedPreferencesHelper.getString(RuntimeEnvironment.getApplication(), key, null);
    }
}
