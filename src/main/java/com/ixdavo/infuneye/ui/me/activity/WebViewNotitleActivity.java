/*
 * Shows a full-screen, title-less page in a WebView, using either a URL or raw HTML taken from the
 * launching intent. The "type" extra picks the mode: 0, which is also the default when it is
 * absent, loads the "url" extra as an address, and any other value renders that same extra as HTML
 * markup. Tapped links load in this same WebView. Host-lookup and proxy-auth errors switch on a
 * no-network empty view. The back icon finishes the activity.
 */
package com.ixdavo.infuneye.ui.me.activity;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityNotitleWebviewBinding;
import com.ixdavo.infuneye.util.DebugLog;

/**
 * 无标题栏Webview
 *
 */
public class WebViewNotitleActivity extends BaseDatabindActivity<ActivityNotitleWebviewBinding> {
    //请求地址
    private String mUrl = "";
    //请求地址文本形式或网页形式
    private int type;

    @Override
    protected void requestFullScreen() {
        super.requestFullScreen();
        // requestWindowFeature only takes effect before the content view is set, so this must run
        // before the layout is attached.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
                .LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The platform expects a WebView to be removed from the view hierarchy before destroy(),
        // and it must not be used after destroy().
        if (viewBinding.wvDetail != null) {
            ((RelativeLayout) findViewById(R.id.rl_background)).removeView(viewBinding.wvDetail);
            viewBinding.wvDetail.destroy();
        }
    }

    @Override
    public void initView() {
        mUrl = getIntent().getStringExtra("url");
        type = getIntent().getIntExtra("type", 0);
        //设置webview的相关属性，
        viewBinding.wvDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                DebugLog.i("WebViewNotitleActivity->shouldOverrideUrlLoading:" + url);
                viewBinding.wvDetail.loadUrl(url);
                // Returning true marks the navigation as handled here, so the link stays inside
                // this WebView instead of going to another app.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                DebugLog.e("WebViewNotitleActivity->onReceivedError:" + errorCode + "\n" + description + "");
                // Only these two codes show the empty view; any other error is only logged and the
                // page is left as it is.
                if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_PROXY_AUTHENTICATION) {
                    viewBinding.layoutEmpty.llNull.setVisibility(View.VISIBLE);
                    viewBinding.layoutEmpty.nullIcon.setImageResource(R.mipmap.no_wifi);
                    viewBinding.layoutEmpty.nullText.setText("没有连接网络");
                }
            }
        });

        viewBinding.wvDetail.getSettings().setJavaScriptEnabled(true);
        WebSettings webSettings = viewBinding.wvDetail.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // A wide viewport with overview mode scales the page to the screen width; built-in zoom
        // with hidden controls allows pinch zoom without on-screen buttons.
        webSettings.setUseWideViewPort(true);
        if (type == 0) {
            viewBinding.wvDetail.loadUrl(mUrl);
        } else {
            // With a null base URL, relative links and resources in the markup have no page
            // address to resolve against.
            viewBinding.wvDetail.loadDataWithBaseURL(null, mUrl, "text/html", "utf-8", null);
        }

    }

    @Override
    public void initListener() {
        viewBinding.ivBack.setOnClickListener(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_notitle_webview;
    }
}
