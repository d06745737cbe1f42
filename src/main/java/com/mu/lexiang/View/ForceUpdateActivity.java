/*
 * Shows a download screen driven by a JSON string passed in the result extra. onCreate sets the
 * progress bar to a 0 to 100 range and calls doTask. doTask reads isUpdate and updateUrl and
 * starts an AppUpdater download only when isUpdate is "1" and the URL is non-empty. The progress
 * callback fills the bar and the percentage text, and any exception in doTask is only printed.
 */
package com.mu.lexiang.View;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.king.app.updater.AppUpdater;
import com.king.app.updater.callback.UpdateCallback;
import com.mu.lexiang.R;

import java.io.File;

import org.json.JSONObject;

public class ForceUpdateActivity extends Activity {

    private ProgressBar mProgressBar;
    private TextView tvProgress;

    String result;
    /**
     * These are the defaults when the JSON lacks a key: without isUpdate, or with an empty
     * updateUrl, no download starts.
     */
    String isUpdate = "0";
    String updateUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);

        result = getIntent().getStringExtra("result");

        mProgressBar = findViewById(R.id.mProgressBar);
        tvProgress = findViewById(R.id.tvProgress);

        mProgressBar.setMax(100);
        mProgressBar.setProgress(0);

        doTask();

    }

    private void doTask() {
        try {
            JSONObject recObj = new JSONObject(result);
            if (recObj.has("isUpdate")) {
                isUpdate = recObj.getString("isUpdate");
            }
            if (recObj.has("updateUrl")) {
                updateUrl = recObj.getString("updateUrl");
            }

            if ("1".equals(isUpdate) && !TextUtils.isEmpty(updateUrl)) {
                AppUpdater updater = new AppUpdater(this, updateUrl);
                updater.setUpdateCallback(new UpdateCallback() {
                    // Only onProgress acts; the start, cancel, finish, error and downloading-state
                    // events are ignored.
                    @Override
                    public void onStart(String url) {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFinish(File file) {

                    }

                    @Override
                    public void onError(Exception e) {

                    }

                    @Override
                    public void onDownloading(boolean isDownloading) {

                    }

                    @Override
                    public void onProgress(long progress, long max, boolean patch) {
                        // Progress becomes a whole percent. For example, 512 of 2048 gives 0.25 *
                        // 100 = 25 after the int cast, so the text reads 25% and the bar moves to
                        // 25 within the max of 100.
                        tvProgress.setText((int)((float)progress / (float) max * 100) + "%");
                        mProgressBar.setProgress((int) ((float)progress / (float) max * 100));
                    }
                });
                updater.start();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
