/*
 * Shows one article passed as a serializable GongYiWenZhangBean under the "DATA" extra. The HTML
 * body goes into a WebView with a script appended that stretches every image to full width. The
 * title is rendered from HTML, the source is prefixed with a label, and the time is formatted by
 * DateUtils.gettimes. A WebViewClient keeps network links inside the WebView and swallows every
 * other scheme.
 */
package com.mu.lexiang.View;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mu.lexiang.Base.BaseActivity;
import com.mu.lexiang.Base.GongYiWenZhangBean;
import com.mu.lexiang.R;
import com.mu.lexiang.Utils.DateUtils;

public class GongYiWenZhangActivity extends BaseActivity {
    ImageView topBack;
    TextView topTitle;
    TextView yaowenTitle;
    TextView yaowenSource;
    TextView yaowenTime;
    WebView yaowenContent;
    ProgressBar yaowenLoading;
    private GongYiWenZhangBean databean;
    private int screenWidth;

    @Override
    public void initUI(Bundle savedInstanceState) {
        databean = (GongYiWenZhangBean)getIntent().getSerializableExtra("DATA");
        WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        // JavaScript is enabled because the appended image-scaling script has to run inside the
        // page.
        WebSettings webSettings = yaowenContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        yaowenContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request-based callback forwards its URL as a string to the string overload,
                // so both callback paths apply one rule.
                return shouldOverrideUrlLoading(view, request.getUrl()
                        .toString());
            }

            // Returning false lets the WebView load the page. Returning true cancels it, so a
            // non-network link, such as a mailto: one, simply does nothing.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // only http(s) links are loaded in the WebView
                if (URLUtil.isNetworkUrl(url))
                    return false;
                else
                    return true;
            }
        });
        topTitle.setText("文章详情");
        // An empty body leaves the WebView unloaded. The script runs after the body markup, so the
        // img elements it looks for already exist.
        if (!TextUtils.isEmpty(databean.getBody())){
            // scale images to the screen width
            String htmlData = databean.getBody()+"<script type=\"text/javascript\">var imgs = document.getElementsByTagName('img');" +
                    "for(var i = 0; i<imgs.length; i++){" +
                    "imgs[i].style.width = '100%';" +
                    "imgs[i].style.height = 'auto';" +
                    "}</script>";
            // String.replace removes every occurrence of the "&amp;zoom=640w" fragment, not only
            // the first.
            htmlData = htmlData.replace("&amp;zoom=640w","");
            // With a null base URL, the HTML loads as inline data, and links inside it are
            // resolved only if they are absolute.
            yaowenContent.loadDataWithBaseURL(null, htmlData,"text/html", "UTF-8", null);
        }
        // Html.fromHtml turns tags and entities in the title into styled text. An empty field
        // leaves that view's layout text in place.
        if (!TextUtils.isEmpty(databean.getTitle()))yaowenTitle.setText(Html.fromHtml(databean.getTitle()));
        if (!TextUtils.isEmpty(databean.getSource()))yaowenSource.setText("来源："+databean.getSource());
        if (!TextUtils.isEmpty(databean.getTime()))yaowenTime.setText(DateUtils.gettimes(databean.getTime()));

        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yaowen_detail;
    }
}
