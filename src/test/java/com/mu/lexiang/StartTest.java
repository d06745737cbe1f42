/*
 * Launches StartActivity under Robolectric and checks each route it takes: the consent dialog on a
 * first run, MainActivity after agreeing or with a saved login, and the update, web or main screen
 * picked from the appconfig.json that StubServer serves. Tests past the first run write
 * FIRST=false through SharedPreferencesHelper before launching, and they steer the route by
 * replacing appconfig.json. Consent links are followed by clicking the ClickableSpan whose covered
 * text matches, and next() yields the activity each step opens.
 */
package com.mu.lexiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.king.app.updater.service.DownloadService;
import com.mu.lexiang.Utils.SharedPreferencesHelper;
import com.mu.lexiang.View.ForceUpdateActivity;
import com.mu.lexiang.View.H5ActivityNative;
import com.mu.lexiang.View.MainActivity;
import com.mu.lexiang.View.StartActivity;
import com.mu.lexiang.View.XieYiZhengCeActivity;
import com.mu.lexiang.stub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import me.jingbin.progress.WebProgress;

/** The consent dialog on first launch and the routes of the app config. */
public class StartTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    private StartActivity launch() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    // taps the link with this text in the consent dialog and opens the page it starts
    private XieYiZhengCeActivity tapLink(StartActivity start, String name) throws Exception {
        // Each link in the consent text is a ClickableSpan. A span is matched by the exact text it
        // covers, brackets included, so any change to that wording breaks the lookup.
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.yinsi_content);
        Spanned text = (Spanned) content.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(name)) {
                span.onClick(content);
            }
        }
        return next(start);
    }

    @Test
    public void firstLaunchAsksConsentThenOpensMain() throws Exception {
        StartActivity start = launch();
        XieYiZhengCeActivity page = tapLink(start, "《隐私政策》");
        assertEquals("隐私政策", page.<TextView>findViewById(R.id.top_title).getText().toString());
        assertTrue(shadowOf(page.<WebView>findViewById(R.id.xieyi_web)).getLastLoadedUrl().endsWith("privacy_policy.html"));
        page = tapLink(start, "《用户协议》");
        assertEquals("用户协议", page.<TextView>findViewById(R.id.top_title).getText().toString());
        assertTrue(shadowOf(page.<WebView>findViewById(R.id.xieyi_web)).getLastLoadedUrl().endsWith("user_agreement.html"));

        ShadowDialog.getLatestDialog().findViewById(R.id.yinsi_tongyi).performClick();
        assertTrue(next(start) instanceof MainActivity);
        // Agreeing starts MainActivity and also finishes StartActivity, so Back cannot return to
        // the consent screen.
        assertTrue(start.isFinishing());

        // a later launch skips the dialog and takes the saved login
        SharedPreferencesHelper.putBoolean(app, "LOGIN", true);
        // The count of shown dialogs is taken before the second launch, which proves that launch
        // showed none.
        int dialogs = ShadowDialog.getShownDialogs().size();
        start = launch();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // The saved LOGIN flag is carried into MyApplication.islogin during startup.
        assertTrue(MyApplication.islogin);
        assertTrue(next(start) instanceof MainActivity);
    }

    @Test
    public void disagreeClosesAndNextLaunchAsksAgain() throws Exception {
        StartActivity start = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.yinsi_butongyi).performClick();
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
        // Disagreeing stores no consent: the next launch adds exactly one dialog and shows it.
        int dialogs = ShadowDialog.getShownDialogs().size();
        launch();
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void updateConfigDownloadsTheUpdate() throws Exception {
        StubServer.setData("appconfig.json", "{\"isUpdate\":\"1\",\"updateUrl\":\"http://mock-api.com/download/lexiang.apk\"}");
        SharedPreferencesHelper.putBoolean(app, "FIRST", false);
        // Robolectric runs no service by itself: AppUpdater binds to this DownloadService
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DownloadService.class), service.onBind(null));
        ForceUpdateActivity update = next(launch());
        TextView percent = update.findViewById(R.id.tvProgress);
        // The text reaching 100% requires the download from updateUrl to finish; the progress bar
        // must then read 100 as well.
        waitUntil(() -> percent.getText().toString().equals("100%"));
        assertEquals(100, update.<ProgressBar>findViewById(R.id.mProgressBar).getProgress());
    }

    @Test
    public void webConfigOpensThePage() throws Exception {
        StubServer.setData("appconfig.json", "{\"isWeb\":\"1\",\"url\":\"http://localhost/page/h5.html\"}");
        SharedPreferencesHelper.putBoolean(app, "FIRST", false);
        H5ActivityNative h5 = next(launch());
        WebView web = h5.findViewById(R.id.mWebView);
        WebProgress bar = h5.findViewById(R.id.mWebProgress);
        assertEquals("http://localhost/page/h5.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, bar.getVisibility());
        // onPageFinished is called by hand because Robolectric loads no page; the call must hide
        // the progress bar.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, bar.getVisibility());
        // two links followed in the page, then Back (down and up): one page back, the screen stays
        for (String page : new String[]{"h5.html", "h5b.html", "h5c.html"}) {
            // Three history entries leave two earlier pages, so the first Back has somewhere to
            // go.
            shadowOf(web).pushEntryToHistory("http://localhost/page/" + page);
        }
        // A down and an up event make one Back press. Exactly one goBack and a running activity
        // show that Back walks the web history before it closes the screen.
        h5.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        h5.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(h5.isFinishing());
    }

    @Test
    public void badConfigOrFailedRequestOpensMain() throws Exception {
        SharedPreferencesHelper.putBoolean(app, "FIRST", false);
        // Text that is not a config falls back to MainActivity, just as the failed request below
        // does.
        StubServer.setData("appconfig.json", "not a config");
        assertTrue(next(launch()) instanceof MainActivity);
        // the stand-in fails the request when its config file is missing
        System.setProperty("stub.data.appconfig.json", "stubs/data/missing.json");
        assertTrue(next(launch()) instanceof MainActivity);
    }
}
