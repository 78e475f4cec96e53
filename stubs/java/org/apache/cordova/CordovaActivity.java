/*
 * Stand-in for the app's customised Apache Cordova host (org.apache.cordova), a web-app host program
 * that isn't rebuilt here: it shows launchUrl and each address given to loadUrl in a WebView, and
 * xiaoNengConnect logs the user in to the XiaoNeng customer-service stand-in.
 */
package org.apache.cordova;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import cn.xiaoneng.uiapi.Ntalker;

public class CordovaActivity extends Activity {
    protected String launchUrl = "file:///android_asset/www/index.html";
    protected WebView appView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appView = new WebView(this);
        setContentView(appView);
    }

    public void loadUrl(String url) {
        appView.loadUrl(url);
    }

    public static void xiaoNengConnect(String userId, String userName) {
        Ntalker.getBaseInstance().login(userId, userName, 0);
    }
}
