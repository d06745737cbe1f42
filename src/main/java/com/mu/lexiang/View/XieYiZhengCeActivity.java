/*
 * Shows one of two bundled HTML documents in a WebView, picking the document and a matching title
 * from the TYPE extra. The views are bound by ButterKnife in onCreate, and getLayoutId names the
 * layout. initUI sets up the WebView before loading, so the JavaScript and zoom settings already
 * apply to the first page.
 */
package com.mu.lexiang.View;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mu.lexiang.Base.BaseActivity;
import com.mu.lexiang.R;

public class XieYiZhengCeActivity extends BaseActivity {


    WebView xieyiWeb;
    ImageView topBack;
    ProgressBar webLoading;
    TextView topTitle;

    private int type;

    @Override
    public void initUI(Bundle savedInstanceState) {

        WebSettings webSettings = xieyiWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        xieyiWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any SSL error cancels that load, so a page with a certificate problem is not
                // shown.
                sslErrorHandler.cancel();
            }
        });

        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A missing TYPE extra defaults to 0, which selects the first document. Any other value,
        // such as 1 or -1, selects the second.
        type = getIntent().getIntExtra("TYPE",0);
        if (type == 0){
            topTitle.setText("隐私政策");
            xieyiWeb.loadUrl("file:android_asset/privacy_policy.html");
        }else {
            topTitle.setText("用户协议");
            xieyiWeb.loadUrl("file:android_asset/user_agreement.html");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xieyiandzc;
    }

}
