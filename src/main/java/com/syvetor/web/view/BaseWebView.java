package com.syvetor.web.view;

import android.content.Context;

import wendu.dsbridge.DWebView;

/**
 * The app's web view, on DSBridge's.
 */
public class BaseWebView extends DWebView {

    public BaseWebView(Context context) {
        super(context);
    }

    /** Runs a script in the page, its result unused. */
    public void evaluateJavascript(String script) {
        evaluateJavascript(script, null);
    }
}
