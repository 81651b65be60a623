package com.telmeno.core.sigmobcore;

import com.telmeno.core.adcore.ad.source.AdSource;

/**
 * The Sigmob network as a position's config names it: the app's id at Sigmob, which its bid requests carry, and the
 * app's key, which the prices in its bid notices are encrypted with.
 */
public class SigmobSource extends AdSource {

    public SigmobSource(String sourceType, String appId, String appKey) {
        super(sourceType, appId, appKey);
    }

    public String getAppId() {
        return appId;
    }

    public String getSigmobAppKey() {
        return appKey;
    }
}
