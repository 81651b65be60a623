package com.telmeno.core.adcore.ad.controller;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows the caller's tip over a video ad while it plays ({@code AdWorkerParams.getVideoTips()}), until the video
 * completes.
 */
public class AdShowController {

    private static AdShowController instance;

    private final Context context;
    private Toast tips;

    private AdShowController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AdShowController getInstance(Context context) {
        if (instance == null) {
            instance = new AdShowController(context);
        }
        return instance;
    }

    /** The video ad showed: its tip shows, if there is one. */
    public void showVideoTips(String videoTips) {
        onVideoComplete();
        if (!TextUtils.isEmpty(videoTips)) {
            tips = Toast.makeText(context, videoTips, Toast.LENGTH_LONG);
            tips.show();
        }
    }

    /** The video completed: its tip goes. */
    public void onVideoComplete() {
        if (tips != null) {
            tips.cancel();
            tips = null;
        }
    }
}
