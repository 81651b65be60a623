// Stand-in for the Sigmob ad SDK (not served by any registry): only the members this project calls.
package com.sigmob.windad;

import java.util.UUID;

public class WindAds {
    private static final WindAds INSTANCE = new WindAds();

    // One token per process: the app hands it to its bidding server with each bid request.
    private final String sdkToken = UUID.randomUUID().toString();

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    public String getSDKToken() {
        return sdkToken;
    }
}
