package com.telmeno.core.adcore.web;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.telmeno.core.adcore.core.AdSdkManager;

import unnamed.WebViewUtil;
import wendu.dsbridge.DWebView;

/**
 * The ad core's web page: a web view set up with the app's web settings and bridges, showing the url that it is
 * opened with, under the title it is given.
 */
public class CommonWebViewActivity extends Activity {
    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";

    protected DWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new DWebView(this);
        WebViewUtil.setupWebView(this, webView, AdSdkManager.isDebug());
        setContentView(webView);
        String title = getIntent().getStringExtra(KEY_TITLE);
        if (title != null) {
            setTitle(title);
        }
        String url = getIntent().getStringExtra(KEY_URL);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        WebViewUtil.destroyWebView(webView);
        super.onDestroy();
    }
}
