/*
 * Shows the bundled index.html page in a WebView with JavaScript on, and gives its scripts a
 * JsInterface under the name Android; activity results go to the base class unless
 * isGoogleGamesApi claims them.
 */
package com.RalreNix;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class MainActivity extends myTrackedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsInterface(this), "Android");
        webView.loadUrl("file:///android_asset/index.html");
        setContentView(webView);
    }

    public String getDeviceLanguage() {
        // Gives a bare language code such as fr, not a full locale tag.
        return getResources().getConfiguration().locale.getLanguage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!isGoogleGamesApi(requestCode, resultCode)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
