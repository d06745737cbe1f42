package com.mu.lexiang;

import android.app.Application;

import org.xutils.x;

/**
 * Holds the login state shared by the screens and starts xUtils.
 */
public class MyApplication extends Application {

    // true while a user is logged in
    public static boolean islogin = false;
    // set when the user logs out from the 我的 page
    public static boolean iszhuxiao = false;
    // phone of the logged-in user
    public static String phones;

    @Override
    public void onCreate() {
        super.onCreate();
        // xUtils serves both the HTTP requests and the user database
        x.Ext.init(this);
    }
}
