package com.telmeno.core.debug;

import android.app.Activity;
import android.content.Intent;

/**
 * Shows the (feed) ad of the position it is started with in a dialog over the caller, as its splash sibling does.
 */
public class FeedTestDialogActivity extends SplashTestActivity {

    public static void start(Activity activity, String adPositionId) {
        activity.startActivity(new Intent(activity, FeedTestDialogActivity.class).putExtra(EXTRA_POSITION, adPositionId));
    }
}
