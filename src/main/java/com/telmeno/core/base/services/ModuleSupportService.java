/*
 * Builds the support pages' urls on the configured server host and opens each with a view intent:
 * the withdraw page under the withdraw segment, and a general dialog under the dialog segment.
 */
package com.telmeno.core.base.services;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.base.common.ad.SceneAdPath;
import com.telmeno.core.statistics.StatisticsUtils;

/** The support functions' screens: the withdraw page and the general dialogs are the server's, shown in the browser. */
public class ModuleSupportService implements ISupportService {

    @Override
    public void launchWithdrawActivity(Context context) {
        Uri url = Uri.withAppendedPath(Uri.parse(AdSdkManager.getParams().getHost()), "withdraw");
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // page.
        context.startActivity(new Intent(Intent.ACTION_VIEW, url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void LaunchGeneralDialog(Context context, int layout, String title, SceneAdPath adPath) {
        // The layout number and the title go in as encoded query parameters after the dialog
        // segment.
        Uri url = Uri.withAppendedPath(Uri.parse(AdSdkManager.getParams().getHost()), "dialog").buildUpon()
                .appendQueryParameter("layout", String.valueOf(layout)).appendQueryParameter("title", title).build();
        Uri page = Uri.parse(StatisticsUtils.appendAdPath(url.toString(), adPath));
        context.startActivity(new Intent(Intent.ACTION_VIEW, page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
