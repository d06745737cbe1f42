package com.mu.lexiang.Utils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Sends a request with xUtils. The callers fill body parameters, so it goes out as a POST.
 */
public class HttpXutil {

    public static void getHttp(RequestParams params, Callback.CommonCallback<String> callback) {
        // xUtils calls back on the main thread
        x.http().post(params, callback);
    }
}
