package com.telmeno.core.base.services;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telmeno.core.adcore.core.AdSdkManager;

/** The support functions' screens: the withdraw page is the server's, shown in the browser. */
public class ModuleSupportService implements ISupportService {

    @Override
    public void launchWithdrawActivity(Context context) {
        Uri url = Uri.withAppendedPath(Uri.parse(AdSdkManager.getParams().getHost()), "withdraw");
        context.startActivity(new Intent(Intent.ACTION_VIEW, url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
