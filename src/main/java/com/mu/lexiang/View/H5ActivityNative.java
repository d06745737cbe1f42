/*
 * Hosts a WebView that loads the URL passed in the launching intent's "url" extra, with a progress
 * bar that follows the load. The chrome client feeds load progress to the bar. It also turns a
 * page's file input into an image picker started with startActivityForResult, and it keeps the
 * pending callback in a field until onActivityResult answers it and clears it. The view client
 * hands links whose scheme does not start with http to other apps through an ACTION_VIEW intent,
 * and keeps all other links in this view. The back key steps through the WebView history before
 * falling back to the activity's default handling.
 */
package com.mu.lexiang.View;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.mu.lexiang.R;

import me.jingbin.progress.WebProgress;

/**
 * 原生的WebView
 */
public class H5ActivityNative extends Activity {
    private WebProgress mWebProgress;
    private WebView mWebView;

    /**
     * Pending single-Uri upload callback, answered and cleared in onActivityResult under
     * FILE_CHOOSER_RESULT_CODE.
     */
    public ValueCallback<Uri> mUploadMessage;
    /**
     * Callback received from onShowFileChooser and held while the picker is open. It is set to
     * null after one answer, so each file input request gets exactly one reply.
     */
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;
    private final static int FILE_CHOOSER_RESULT_CODE = 1;
    /**
     * Request code that onActivityResult uses to route the picker result back to
     * mUploadMessageForAndroid5.
     */
    public final static int FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5 = 2;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_native);
        mWebView = (WebView) findViewById(R.id.mWebView);
        mWebProgress = (WebProgress) findViewById(R.id.mWebProgress);
        // Settings and both clients are in place before loadUrl at the end of onCreate, so the
        // first load already reports progress and gets scheme handling.
        settings(mWebView);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                openFileChooserImplForAndroid(filePathCallback);
                // Returning true tells the WebView that this activity will deliver the result
                // through filePathCallback.
                return true;
            }


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mWebProgress.setWebProgress(newProgress);
            }

         });

        // CookieManager is a process-wide singleton, so this turns on cookies for every WebView in
        // the app.
        CookieManager.getInstance().setAcceptCookie(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any url that starts with https also starts with http, so both stay in the
                // WebView. A link such as tel:123 or mailto:a@b is sent out as an intent instead.
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // With no component set, the system resolves the target by action, the
                        // BROWSABLE category and the data URI.
                        intent.setComponent(null);
                        startActivity(intent);
                    } catch (Exception e) {
                        // Reached when no installed app can handle the intent, so the user sees a
                        // toast instead of the activity crashing.
                        Toast.makeText(getApplicationContext(), "您没有安装相应的程序", Toast.LENGTH_SHORT).show();
                    }
                    // True stops the WebView from trying to load a scheme it cannot display.
                    return true;
                }
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                //非http链接交给外部程序打开
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "您没有安装相应的程序", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    super.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The bar is hidden once a page finishes, and it is not shown again for later
                // navigations in this code.
                mWebProgress.hide();
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Keeps the default behaviour, which cancels the request, so a page with a
                // certificate error does not load.
                super.onReceivedSslError(view, handler, error);
            }

        });
        // getStringExtra returns null when the launching intent has no "url" extra.
        mWebView.loadUrl(getIntent().getStringExtra("url"));
        mWebProgress.show();
        mWebProgress.setColor("#D81B60");
    }

    //文件选择
    private void openFileChooserImplForAndroid(ValueCallback<Uri[]> filePathCallback) {
        // Stored so that onActivityResult can answer it when the chooser returns.
        mUploadMessageForAndroid5 = filePathCallback;
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");

        // The result comes back in onActivityResult under FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5.
        startActivityForResult(chooserIntent, FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5);
    }

    private void settings(WebView webView) {
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        //缩放
        settings.setSupportZoom(true);
        //放大缩小图标
        settings.setBuiltInZoomControls(false);

        settings.setSavePassword(false);

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // An https page is not allowed to load http subresources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat the view is drawn in a software layer. KitKat and later use a hardware
            // layer.
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        //字体放大
        settings.setTextZoom(100);
        //开启数据库存储
        settings.setDatabaseEnabled(true);
        //开启Application H5 Caches功能
        settings.setAppCacheEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSupportMultipleWindows(false);
        settings.setBlockNetworkImage(false);
        settings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat and later get single-column layout, and older versions use normal layout.
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        settings.setLoadWithOverviewMode(false);
        // With wide viewport and overview mode both off, the page is laid out at the view's own
        // width rather than fitted from a wider viewport.
        settings.setUseWideViewPort(false);
        //开启DOM storage API功能
        settings.setDomStorageEnabled(true);
        settings.setNeedInitialFocus(true);

        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        settings.setDefaultFontSize(16);//设置 WebView 字体的大小
        settings.setMinimumFontSize(12);//设置 WebView 支持的最小字体大小

        // Sets the app cache cap to the largest possible value.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);//设置缓存大小上限

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri[] results = null;
        Uri result = null;
        // result stays null when the user cancels or no intent comes back.
        if (intent != null && resultCode == Activity.RESULT_OK) {
            result = intent.getData();
        }
        switch (requestCode) {
            case FILE_CHOOSER_RESULT_CODE:
                if (null == mUploadMessage) {
                    // If no callback is waiting, there is nothing to answer, so the result is
                    // dropped.
                    return;
                }
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
                break;

            case FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5:
                if (null == mUploadMessageForAndroid5) {
                    return;
                }
                if (result != null) {
                    results = new Uri[]{result};
                    mUploadMessageForAndroid5.onReceiveValue(results);
                } else {
                    // An empty array answers a cancelled pick, so the page's file input gets a
                    // reply even when nothing was chosen.
                    mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
                }
                // Cleared so the same callback is never answered twice.
                mUploadMessageForAndroid5 = null;
                break;

            default:
                break;
        }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {  //表示按返回键时的操作
                // Both the down and the up event end here; one press goes back one page.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    mWebView.goBack();   //后退
                }
                return true;
            }
            // With no history left, back uses the Activity default, which finishes the activity.
            return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }
}
