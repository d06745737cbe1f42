package com.mu.lexiang.Presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.mu.lexiang.View.ForceUpdateActivity;
import com.mu.lexiang.View.H5ActivityNative;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes the splash screen by the app config:
 * isUpdate "1" with updateUrl -> ForceUpdateActivity, isWeb "1" with url -> H5ActivityNative,
 * anything else -> callback.onStartMainActivity().
 */
public class SplashRequest {

    public static void init(Activity activity, String config, SplashCallback callback) {
        JSONObject obj;
        try {
            obj = new JSONObject(config);
        } catch (JSONException e) {
            // a config that does not parse opens the main screen
            callback.onStartMainActivity();
            return;
        }
        if ("1".equals(obj.optString("isUpdate")) && !TextUtils.isEmpty(obj.optString("updateUrl"))) {
            // ForceUpdateActivity reads isUpdate and updateUrl from the whole config
            Intent intent = new Intent(activity, ForceUpdateActivity.class);
            intent.putExtra("result", config);
            activity.startActivity(intent);
            activity.finish();
        } else if ("1".equals(obj.optString("isWeb")) && !TextUtils.isEmpty(obj.optString("url"))) {
            Intent intent = new Intent(activity, H5ActivityNative.class);
            intent.putExtra("url", obj.optString("url"));
            activity.startActivity(intent);
            activity.finish();
        } else {
            callback.onStartMainActivity();
        }
    }
}
