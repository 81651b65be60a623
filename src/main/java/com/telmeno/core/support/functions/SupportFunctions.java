package com.telmeno.core.support.functions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.telmeno.core.adcore.core.AdSdkManager;

/**
 * Opens the app's information pages, which its server keeps under the host that the ad core was started with.
 */
public class SupportFunctions {
    private static final String PAGE_PRIVACY_POLICY = "privacy_policy";
    private static final String PAGE_USER_TERM = "user_term";
    private static final String PAGE_SDK_LIST = "sdk_list";
    private static final String PAGE_PERMISSION = "permission";
    private static final String PAGE_FEEDBACK = "feedback";
    private static final String PAGE_USER_DATA_LIST = "user_data_list";

    public static void openPrivacyPolicy(Activity activity) {
        openPage(activity, PAGE_PRIVACY_POLICY);
    }

    public static void openUserTerm(Activity activity) {
        openPage(activity, PAGE_USER_TERM);
    }

    public static void openSdkList(Activity activity) {
        openPage(activity, PAGE_SDK_LIST);
    }

    public static void openPermission(Activity activity) {
        openPage(activity, PAGE_PERMISSION);
    }

    public static void openFeedback(Activity activity) {
        openPage(activity, PAGE_FEEDBACK);
    }

    public static void openUserDataList(Activity activity) {
        openPage(activity, PAGE_USER_DATA_LIST);
    }

    /** Shows the page of that name on the server in the browser. */
    public static void openPage(Activity activity, String page) {
        Uri url = Uri.withAppendedPath(Uri.parse(AdSdkManager.getParams().getHost()), page);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, url));
    }
}
