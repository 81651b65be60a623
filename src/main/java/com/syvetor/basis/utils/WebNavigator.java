package com.syvetor.basis.utils;

import android.content.Intent;

import com.telmeno.core.adcore.web.CommonWebViewActivity;

/**
 * Opens the app's web pages in its own web view.
 */
public class WebNavigator {

    /** Opens {@code url} on a page of its own, titled {@code title} where one is given. */
    public static void open(String url, String title) {
        Intent intent = new Intent(AppContext.getContext(), CommonWebViewActivity.class)
                .putExtra(CommonWebViewActivity.KEY_URL, url)
                .putExtra(CommonWebViewActivity.KEY_TITLE, title)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }
}
