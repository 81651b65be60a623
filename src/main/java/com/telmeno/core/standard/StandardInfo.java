package com.telmeno.core.standard;

import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.adcore.core.i;

/**
 * What the host app started the ad core with, one "name: value" line each.
 */
public class StandardInfo {

    public static String getText() {
        i params = AdSdkManager.getParams();
        if (params == null) {
            return "ad core not started";
        }
        return "app id: " + AdSdkManager.getAppId()
                + "\nproduct id: " + params.getProductId()
                + "\nchannel: " + AdSdkManager.getChannel()
                + "\nflavor: " + AdSdkManager.getInstance().getSdkFlag()
                + "\nhost: " + params.getHost();
    }
}
