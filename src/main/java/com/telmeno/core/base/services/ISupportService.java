package com.telmeno.core.base.services;

import android.content.Context;

/** The support functions' screens that the ad core's messages open. */
public interface ISupportService {

    void launchWithdrawActivity(Context context);
}
