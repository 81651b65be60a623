package com.telmeno.core.gdtcore;

import com.telmeno.core.adcore.ad.source.AdSource;

/**
 * The GDT network as a position's config names it: the app's id at GDT, which its S2S bid requests carry.
 */
public class GDTSource extends AdSource {

    public GDTSource(String sourceType, String appId, String appKey) {
        super(sourceType, appId, appKey);
    }

    public String getAppId() {
        return appId;
    }
}
