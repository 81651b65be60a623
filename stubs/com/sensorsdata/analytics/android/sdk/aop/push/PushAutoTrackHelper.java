// Stand-in for the Sensors analytics SDK's push tracking (not served by any registry; its build plugin inserts these
// calls after the app posts a notification, receives a broadcast or asks for a broadcast PendingIntent): only the
// members this project calls. Each is logged; nothing is uploaded.
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class PushAutoTrackHelper {
    private static final String TAG = "PushAutoTrackHelper";

    public static void onNotify(NotificationManager manager, String tag, int id, Notification notification) {
        Log.d(TAG, "notify " + tag + "/" + id + " on " + notification.getChannelId());
    }

    public static void onNotify(NotificationManager manager, int id, Notification notification) {
        onNotify(manager, null, id, notification);
    }

    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
        Log.d(TAG, "broadcast " + intent.getAction() + " to " + receiver.getClass().getName());
    }

    public static void hookIntentGetBroadcast(Context context, int requestCode, Intent intent, int flags) {
        Log.d(TAG, "broadcast intent " + intent.getAction() + " #" + requestCode);
    }

    public static void hookPendingIntentGetBroadcast(PendingIntent pendingIntent, Context context, int requestCode,
                                                     Intent intent, int flags) {
        Log.d(TAG, "broadcast pending intent " + intent.getAction() + " #" + requestCode);
    }
}
