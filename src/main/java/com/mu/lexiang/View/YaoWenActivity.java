/*
 * Shows the detail of one news item whose id arrives as the "ID" intent extra. initUI configures
 * the WebView to load only network URLs in place, and it starts getData when an id is present.
 * getData posts the id through HttpXutil and parses the reply with Gson into YaoWenDetailBean. It
 * then fills the title, source and time fields and renders the body, or the item's page, in the
 * WebView. The back button closes the activity.
 */
package com.mu.lexiang.View;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mu.lexiang.Base.BaseActivity;
import com.mu.lexiang.Base.YaoWenDetailBean;
import com.mu.lexiang.R;
import com.mu.lexiang.Utils.HttpXutil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class YaoWenActivity extends BaseActivity {

    ImageView topBack;
    TextView topTitle;
    TextView yaowenTitle;
    TextView yaowenSource;
    TextView yaowenTime;
    WebView yaowenContent;
    private String ids;
    ProgressBar yaowenLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yaowen_detail;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        // With a null or empty id, no request is made and the spinner is not shown by this code.
        ids = getIntent().getStringExtra("ID");

        WebSettings webSettings = yaowenContent.getSettings();
        webSettings.setJavaScriptEnabled(true);// 支持js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 允许js自动打开窗口

        // Returning true cancels a navigation and false lets the WebView load it itself. So http
        // and https links open in place, while links with any other scheme are dropped.
        yaowenContent.setWebViewClient(new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                return shouldOverrideUrlLoading(view, url);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(!URLUtil.isNetworkUrl(url)) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        if (!TextUtils.isEmpty(ids)) {
            yaowenLoading.setVisibility(View.VISIBLE);
            getData();
        }

        topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void getData() {
        // itemId carries the intent's id, and infoType is always "1".
        RequestParams rp = new RequestParams("https://api03.6bqb.com/em/detail");
        rp.addBodyParameter("apikey", "YOUR_API_KEY");
        rp.addBodyParameter("itemId", ids);
        rp.addBodyParameter("infoType", "1");
        HttpXutil.getHttp(rp, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The spinner is hidden first, so it is gone in both the data branch and the
                // error-toast branch below.
                yaowenLoading.setVisibility(View.GONE);
                YaoWenDetailBean yaoWenDetailBean = new Gson().fromJson(result, YaoWenDetailBean.class);
                if (yaoWenDetailBean != null && yaoWenDetailBean.getData() != null){
                    // Body HTML takes priority and is rendered with a null base URL. url_w is
                    // loaded only when the body is empty, and if both are empty the WebView is
                    // left as it was.
                    if (!TextUtils.isEmpty(yaoWenDetailBean.getData().getBody())){
                        yaowenContent.loadDataWithBaseURL(null, yaoWenDetailBean.getData().getBody(), "text/html", "UTF-8", null);
                    }else if (!TextUtils.isEmpty(yaoWenDetailBean.getData().getUrl_w())){
                        yaowenContent.loadUrl(yaoWenDetailBean.getData().getUrl_w());
                    }
                    if (!TextUtils.isEmpty(yaoWenDetailBean.getData().getTitle())){
                        // The title may contain markup, so it goes through Html.fromHtml instead
                        // of being set as plain text.
                        yaowenTitle.setText(Html.fromHtml(yaoWenDetailBean.getData().getTitle()));
                    }
                    if (!TextUtils.isEmpty(yaoWenDetailBean.getData().getSource())){
                        // The source is shown after a fixed label.
                        yaowenSource.setText("来源：" + yaoWenDetailBean.getData().getSource());
                    }
                    if (!TextUtils.isEmpty(yaoWenDetailBean.getData().getShowtime())){
                        yaowenTime.setText(yaoWenDetailBean.getData().getShowtime());
                    }
                }else {
                    Toast.makeText(YaoWenActivity.this, "加载失败，请刷新重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request also hides the spinner and shows a toast. The cancel and finish
                // callbacks below do nothing.
                yaowenLoading.setVisibility(View.GONE);
                Toast.makeText(YaoWenActivity.this, "加载失败，请检查网络刷新重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
