package com.telmeno.core.base.services;

import android.content.Context;

import com.telmeno.core.base.common.ad.SceneAdPath;

/** The support functions' screens that the ad core's messages open. */
public interface ISupportService {

    void launchWithdrawActivity(Context context);

    void LaunchGeneralDialog(Context context, int layout, String title, SceneAdPath adPath);
}
