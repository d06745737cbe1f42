package com.mu.lexiang.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands work to other apps on the phone.
 */
public class SystemUtil {

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void SendPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }
}
