/*
 * Fills in HuiGouActivity's form. Each of the five rows opens an AlertDialog list whose picked
 * item lands in that row's TextView, the photo slots go through the runtime permission request and
 * the PictureSelector album, and submit checks the choices in order before showing a progress
 * dialog and finishing. Every test works on the activity field that open sets, and taps go through
 * tap so the main looper runs between clicks. The permission answer and the album result are
 * delivered by hand as results of the intents the activity started.
 */
package com.mu.lexiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.mu.lexiang.Model.GlideEngine;
import com.mu.lexiang.View.HuiGouActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * 黄金回收 from the home header's entry: five choices, a photo through the permission
 * request and PictureSelector, then submit.
 * PictureSelector ignores an open within 800 ms (real time) of the last, so the denied case,
 * which must open nothing, runs before the one that opens it (name order).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HuiGouTest extends AppTestBase {

    /**
     * These are the five choice rows in the order submit checks them, and
     * submitNamesTheFirstMissingChoice pairs index i with the i-th expected toast.
     */
    private static final int[] ROWS = {R.id.pinpai_layout, R.id.pinlei_layout, R.id.chengse_layout,
            R.id.fapiao_layout, R.id.waiguan_layout};

    /**
     * open sets this field afresh at the start of each test, and all the helpers act on it.
     */
    private HuiGouActivity a;

    private void open() {
        // the home header's entry opens it with a plain intent
        a = Robolectric.buildActivity(HuiGouActivity.class).setup().get();
    }

    /** Taps, then lets the looper run (ButterKnife takes the next click only after that). */
    private void tap(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Picks item which in the dialog this row just opened; it relies on
     * ShadowDialog.getLatestDialog being that row's AlertDialog, so it must run right after the
     * tap.
     */
    private void choose(int row, int which) {
        tap(row);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
    }

    /** Answers Android's permission request the way its permission screen does. */
    private void answer(int result) {
        // The permission request appears as an activity started for a result, and its intent
        // carries the requested permission names; the reply gives every one of those permissions
        // the same result.
        ShadowActivity.IntentForResult ask = shadowOf(a).getNextStartedActivityForResult();
        String[] names = ask.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        shadowOf(a).receiveResult(ask.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        // Runs the looper so that the activity's permission callback, and anything it starts, has
        // happened before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A slot counts as holding the test photo when its drawable is a bitmap whose pixel (1,1) is
     * pure red, which the all-red 40×40 PNG below gives; any other drawable fails.
     */
    private static boolean red(ImageView v) {
        Drawable d = v.getDrawable();
        return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getPixel(1, 1) == Color.RED;
    }

    @Test
    public void deniedPermissionOpensNoAlbum() throws Exception {
        open();
        tap(R.id.photo1);
        answer(PackageManager.PERMISSION_DENIED);
        // With the permission denied, no album activity is started, so the next started-for-result
        // intent is null.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void formIsFilledAndSubmitted() throws Exception {
        open();
        // These are indexes into each row's list: 2 for brand gives 老凤祥, 1 for category gives
        // 黄金饰品, and so on, as the assertions below read back.
        choose(R.id.pinpai_layout, 2);
        choose(R.id.pinlei_layout, 1);
        choose(R.id.chengse_layout, 0);
        choose(R.id.fapiao_layout, 2);
        choose(R.id.waiguan_layout, 1);
        assertEquals("老凤祥", a.<TextView>findViewById(R.id.pinpai_tv).getText().toString());
        assertEquals("黄金饰品", a.<TextView>findViewById(R.id.pinlei_tv).getText().toString());
        assertEquals("Au999及以上", a.<TextView>findViewById(R.id.chengse_tv).getText().toString());
        assertEquals("发票证书都有", a.<TextView>findViewById(R.id.fapiao_tv).getText().toString());
        assertEquals("有划痕或磨损", a.<TextView>findViewById(R.id.waiguan_tv).getText().toString());

        tap(R.id.photo2);
        answer(PackageManager.PERMISSION_GRANTED);
        // With the permission granted, the next started-for-result intent opens
        // PictureSelectorActivity, configured with the app's single GlideEngine instance as its
        // image engine.
        ShadowActivity.IntentForResult album = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), album.intent.getComponent().getClassName());
        assertSame(GlideEngine.createGlideEngine(), PictureSelectionConfig.imageEngine);

        // the album hands back the compressed copy of the picked photo
        File photo = File.createTempFile("gold", ".png");
        // The PNG lives in a temp file that is deleted when the JVM exits, and its path is what
        // the picked media reports as the compressed copy.
        photo.deleteOnExit();
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(java.awt.Color.RED);
        g.fillRect(0, 0, 40, 40);
        ImageIO.write(image, "png", photo);
        LocalMedia media = new LocalMedia();
        media.setPath("/sdcard/DCIM/gold.jpg");
        // Only the compress path points at the red PNG, so a red slot shows that the activity
        // loaded the compressed copy rather than the /sdcard path.
        media.setCompressed(true);
        media.setCompressPath(photo.getPath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // PictureSelector.putIntentResult packs the picked list into the result intent in the form
        // the album returns it.
        shadowOf(a).receiveResult(album.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        ImageView slot = a.findViewById(R.id.photo2);
        // The image loads asynchronously, so the test waits for the red bitmap; photo1 staying
        // unfilled shows that the result went only to the slot that was tapped.
        waitUntil(() -> red(slot));
        assertFalse(red(a.findViewById(R.id.photo1)));

        tap(R.id.huigou_submit);
        // Submit shows the ProgressDialog at once, before the request answers, which is why the
        // activity is not yet finishing.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("正在提交", shadowOf(progress).getMessage().toString());
        assertFalse(a.isFinishing());
        // When the reply comes, the activity finishes, shows 提交成功 and dismisses the progress
        // dialog.
        waitUntil(a::isFinishing);
        assertEquals("提交成功", toast());
        assertFalse(progress.isShowing());
    }

    @Test
    public void submitNamesTheFirstMissingChoice() throws Exception {
        open();
        // These are the toasts expected when submit is pressed with the first i rows filled; each
        // round then fills one more row with item 0.
        String[] asks = {"请选择品牌", "请选择品类", "请选择成色", "请选择发票和证书", "请选择产品外观"};
        for (int i = 0; i < ROWS.length; i++) {
            tap(R.id.huigou_submit);
            assertEquals(asks[i], toast());
            choose(ROWS[i], 0);
        }
        // With all five choices made but no photo, submit asks for the appearance photo and
        // neither finishes nor shows the progress dialog.
        tap(R.id.huigou_submit);
        assertEquals("请上传外观图片", toast());
        assertFalse(a.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }
}
