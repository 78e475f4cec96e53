/*
 * Shows a titled page in a WebView, reading url, title and type from the launching Intent in
 * initView. With type 0, which is also the value used when the extra is absent, the url extra is
 * loaded as an address. With any other type the same string is rendered as HTML markup.
 * Navigations reported to shouldOverrideUrlLoading are reloaded in this same WebView, and loads
 * with SSL errors are cancelled. onDestroy detaches and destroys the WebView after the base
 * class's own teardown.
 */
package com.ixdavo.infuneye.ui.me.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityWebviewTitleBinding;
import com.ixdavo.infuneye.util.DebugLog;

public class WebViewActivity extends BaseDatabindActivity<ActivityWebviewTitleBinding> {
    private String mUrl = "";
    private String mTitle = "";
    private boolean isOverviewMode = false;
    private int type;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_webview_title;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is removed from rl_background before destroy() so it is no longer part of
        // the view tree when it is released.
        if (viewBinding.wvDetail != null) {
            RelativeLayout layout = findViewById(R.id.rl_background);
            layout.removeView(viewBinding.wvDetail);
            viewBinding.wvDetail.destroy();
        }
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        mUrl = intent.getStringExtra("url");
        mTitle = intent.getStringExtra("title");
        // A missing type extra reads as 0, which selects address loading below.
        type = intent.getIntExtra("type", 0);
        viewBinding.layoutCommonHeader.tvTitle.setText(mTitle);
        // JavaScript is enabled for every page this screen shows.
        viewBinding.wvDetail.getSettings().setJavaScriptEnabled(true);
        WebSettings settings = viewBinding.wvDetail.getSettings();
        if (isOverviewMode) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//自适应
            settings.setLoadWithOverviewMode(true);
            settings.setTextSize(WebSettings.TextSize.LARGEST);
            // 是否缩放
            settings.setSupportZoom(true);
            // 设置内置缩放控件
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            settings.setUseWideViewPort(true);
        }
        // LOAD_NO_CACHE makes every load fetch from the network instead of the WebView cache, so
        // reopening shows current content.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (type == 0) {
            DebugLog.i("WebViewActivity->shouldOverrideUrlLoading:" + mUrl);
            viewBinding.wvDetail.loadUrl(mUrl);

        } else {
            // Here mUrl holds HTML markup, not an address, and is rendered as UTF-8 with no base
            // URL.
            viewBinding.wvDetail.loadDataWithBaseURL(null,mUrl, "text/html", "utf-8", null);// 加载html格式

        }
        viewBinding.wvDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                DebugLog.i("WebViewActivity->shouldOverrideUrlLoading:" + url);
                // Loading the url here and returning true keeps link navigation inside this screen
                // instead of passing it to another app.
                viewBinding.wvDetail.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时中止加载
                handler.cancel();
                DebugLog.i("WebViewActivity->onReceivedSslError:" + error.toString());
            }
        });
        // setMixedContentMode exists only from API 21, and compatibility mode lets an HTTPS page
        // load some HTTP resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewBinding.wvDetail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        viewBinding.wvDetail.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                DebugLog.i("WebViewActivity->onJsAlert:" + message);
                // Alerts are only logged, and super keeps WebChromeClient's default handling and
                // return value.
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                DebugLog.i("WebViewActivity->onReceivedTitle:" + title);
                // The page title is only logged, so the header keeps the title from the Intent.
                super.onReceivedTitle(view, title);
            }
        });
    }

    @Override
    public void initListener() {
        viewBinding.layoutCommonHeader.ivBack.setOnClickListener(this);
    }
}
