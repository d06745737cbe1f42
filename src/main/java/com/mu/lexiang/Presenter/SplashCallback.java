package com.mu.lexiang.Presenter;

/**
 * Called by SplashRequest when the config asks for neither an update nor a web page.
 */
public interface SplashCallback {
    void onStartMainActivity();
}
