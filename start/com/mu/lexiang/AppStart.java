/*
 * Prints what a launch from the launcher shows instead of asserting on it. The test walks the
 * consent dialog, the tab bar and each home row through the recursive texts helper, after waiting
 * for real rows. Drawing the screenshot is the last step, so a failure there cannot hide the
 * output already printed.
 */
package com.mu.lexiang;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mu.lexiang.View.MainActivity;
import com.mu.lexiang.View.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The start: does the launcher's part in Robolectric. Launches StartActivity with the launcher's
 * intent, agrees in the consent dialog, follows the app to MainActivity and prints what the home
 * tab shows; writes target/start.png where the machine's graphics allow.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        // Texts are read from the dialog's decor view, so the title, body and buttons are all
        // walked.
        System.out.println("consent dialog: " + texts(consent.getWindow().getDecorView()));
        consent.findViewById(R.id.yinsi_tongyi).performClick();
        MainActivity main = next(start);
        RecyclerView quotes = main.findViewById(R.id.hangqing_recycler);
        // Needs an adapter and more than one child, so the printed rows are loaded quotes and not
        // an empty list.
        waitUntil(() -> quotes.getAdapter() != null && quotes.getChildCount() > 1);
        System.out.println("MainActivity tabs: " + texts(main.<RadioGroup>findViewById(R.id.main_radiogroup)));
        System.out.println("home tab:");
        for (int i = 0; i < quotes.getChildCount(); i++) {
            System.out.println("  " + texts(quotes.getChildAt(i)));
        }
        View root = main.getWindow().getDecorView();
        try {
            // Catches Throwable because drawing can fail with errors where native graphics are
            // missing. A zero-sized root also lands here, since createBitmap rejects a width or
            // height of 0.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                // Quality 100 has no effect on PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/start.png");
        } catch (Throwable e) {
            System.out.println("no screenshot: " + e);
        }
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Only non-empty TextViews that are shown are printed. isShown also requires every
        // ancestor to be visible, so text inside hidden containers is skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.isShown()) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        // Children are walked depth first in index order, so texts come out in layout order, each
        // followed by " | ".
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
