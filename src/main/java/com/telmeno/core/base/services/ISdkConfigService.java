package com.telmeno.core.base.services;

import android.content.Context;

/** What the ad core tells about the ads of the day. */
public interface ISdkConfigService {

    /** How many ads were shown today. */
    int getAdShowTimes(Context context);

    /** How many ads were clicked today. */
    int getAdClickTimes(Context context);
}
