/*
 * Loads the web page whose address arrives in the URL extra, with JavaScript and DOM storage on
 * and the page scaled to the screen width. The back button closes the screen, and an SSL error
 * cancels the load.
 */
package com.mu.lexiang.View;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.mu.lexiang.Base.BaseActivity;
import com.mu.lexiang.R;

public class XinWenDetailActivity extends BaseActivity {


    WebView xinwenDetailWeb;
    ImageView topBack;
    ProgressBar webLoading;

    private String urls;

    @Override
    public void initUI(Bundle savedInstanceState) {

        WebSettings webSettings = xinwenDetailWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode makes a page that is wider than the screen
        // open zoomed out to fit it.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        xinwenDetailWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();
            }
        });

        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        urls = getIntent().getStringExtra("URL");
        // With a null or empty URL nothing loads and the loading bar stays as the layout set it.
        // With a URL, the bar is hidden before the load starts.
        if (!TextUtils.isEmpty(urls)) {
            webLoading.setVisibility(View.GONE);
            xinwenDetailWeb.loadUrl(urls);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xinwen_detail;
    }

}
