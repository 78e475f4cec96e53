/*
 * Shows a web page or HTML string like the plain web screen, but takes its inputs from the public
 * *_KEY Intent extras. One extra is an overview-mode flag that turns on a zoomable, wide-viewport,
 * largest-text layout. The header title follows the page's own title unless it contains "网页无法打开",
 * in which case the Intent title is put back. A host lookup or proxy authentication error shows
 * the empty-state layout with a no-network message. The header back button and the system back key
 * both go through finishActivity, which steps back through WebView history first and closes the
 * screen only when no history is left.
 */
package com.ixdavo.infuneye.ui.me.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityWebviewBinding;
import com.ixdavo.infuneye.util.DebugLog;

public class WebViewLoadHtmlActivity extends BaseDatabindActivity<ActivityWebviewBinding> {
    /**
     * Callers put these keys on the launching Intent. initView reads each one, and a missing extra
     * gives null, 0 or false.
     */
    public static final String WEBACTIVITY_URL_KEY = "WEBACTIVITY_URL_KEY";
    public static final String WEBACTIVITY_TITLE_KEY = "WEBACTIVITY_TITLE_KEY";
    public static final String WEBACTIVITY_OVERVIEWMODE_KEY = "WEBACTIVITY_OVERVIEWMODE_KEY";
    public static final String WEBACTIVITY_TYPE_KEY = "WEBACTIVITY_TYPE_KEY";
    private String mUrl = "";
    private String mTitle = "";
    private int type;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_webview;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewBinding.wvDetail != null) {
            RelativeLayout layout = findViewById(R.id.rl_background);
            layout.removeView(viewBinding.wvDetail);
            viewBinding.wvDetail.destroy();
        }
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        mUrl = intent.getStringExtra(WEBACTIVITY_URL_KEY);
        mTitle = intent.getStringExtra(WEBACTIVITY_TITLE_KEY);
        type = intent.getIntExtra(WEBACTIVITY_TYPE_KEY, 0);
        // A missing flag reads as false, so the overview settings below apply only when a caller
        // asks for them.
        boolean isOverviewMode = intent.getBooleanExtra(WEBACTIVITY_OVERVIEWMODE_KEY, false);
        viewBinding.layoutCommonHeader.tvTitle.setText(mTitle);
        viewBinding.wvDetail.getSettings().setJavaScriptEnabled(true);
        WebSettings settings = viewBinding.wvDetail.getSettings();
        // In overview mode the page is fitted to the screen width and pinch zoom is enabled, while
        // the on-screen zoom buttons stay hidden.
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
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // type 0, also the default, loads mUrl as an address; any other value renders mUrl as HTML
        // markup with no base URL.
        if (type == 0) {
            DebugLog.i("WebViewLoadHtmlActivity->shouldOverrideUrlLoading:" + mUrl);
            viewBinding.wvDetail.loadUrl(mUrl);

        } else {
            viewBinding.wvDetail.loadDataWithBaseURL(null, mUrl, "text/html", "utf-8", null);// 加载html格式

        }
        viewBinding.wvDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                DebugLog.i("WebViewLoadHtmlActivity->shouldOverrideUrlLoading:" + url);
                // Returning true after loading the url here keeps every followed link inside this
                // screen's history, which finishActivity then walks back through.
                viewBinding.wvDetail.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This older callback gives an int errorCode that is compared with WebViewClient
                // constants. Only host-lookup and proxy-authentication failures show the empty
                // view, and other errors are only logged. Nothing here hides the empty view again
                // once it is shown.
                super.onReceivedError(view, errorCode, description, failingUrl);
                DebugLog.e("WebViewLoadHtmlActivity->onReceivedError:" + errorCode + "\n" + description);
                if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_PROXY_AUTHENTICATION) {
                    viewBinding.layoutEmpty.llNull.setVisibility(View.VISIBLE);
                    viewBinding.layoutEmpty.nullIcon.setImageResource(R.mipmap.no_wifi);
                    viewBinding.layoutEmpty.nullText.setText("没有连接网络");
                }
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewBinding.wvDetail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        viewBinding.wvDetail.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                DebugLog.i("WebViewLoadHtmlActivity->onJsAlert:" + message);
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                DebugLog.i("WebViewLoadHtmlActivity->onReceivedTitle:" + title);
                // The page's title replaces the header unless it contains the error marker. For
                // example, a page titled "Help" shows "Help", while an error page shows the title
                // from the Intent instead.
                if (!title.contains("网页无法打开")) {
                    viewBinding.layoutCommonHeader.tvTitle.setText(title);
                } else {
                    viewBinding.layoutCommonHeader.tvTitle.setText(mTitle);
                }
                super.onReceivedTitle(view, title);
            }
        });
    }

    @Override
    public void initListener() {
        viewBinding.layoutCommonHeader.ivBack.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }


    private void finishActivity() {
        // For example, after following two links, two back presses return to the first page and a
        // third closes the screen.
        if (viewBinding.wvDetail.canGoBack()) {//页面是否能返回
            viewBinding.wvDetail.goBack();
        } else {
            finish();
        }
    }
}
