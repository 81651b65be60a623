package com.telmeno.core.adcore.ad.loader.config;

/**
 * The loaders' switches, as the app's server sends them with each position's config: how networks bid (through
 * the server or their SDK; as json to a bidding url or as protobuf; with the custom bid request), whether a bid
 * token's price macro is filled in, and whether CSJ loads with its prime ad id.
 */
public class AdLoaderConfig {

    private static AdLoaderConfig instance = new AdLoaderConfig();

    /** 1: networks bid through the server (S2S); else through their SDK (C2S). */
    private int biddingMode = 1;
    private boolean jsonBiddingEnabled;
    private String biddingUrl;
    private boolean customBiddingEnabled;
    private boolean priceMacroDisabled;
    private boolean primeRitEnabled;
    /** The loaders' flag that each statistics event carries. */
    private int loaderFlag;
    /** Whether positions share their loaded ads, and the price a shared ad aims at (yuan per thousand shows). */
    private boolean openShare;
    private Double targetEcpm;

    public static AdLoaderConfig getInstance() {
        return instance;
    }

    /** The switches that the server sent last; a config without them keeps the ones before. */
    public static void update(AdLoaderConfig config) {
        if (config != null) {
            instance = config;
        }
    }

    public int getBiddingMode() {
        return biddingMode;
    }

    public boolean isJsonBiddingEnabled() {
        return jsonBiddingEnabled;
    }

    public String getBiddingUrl() {
        return biddingUrl;
    }

    public boolean isCustomBiddingEnabled() {
        return customBiddingEnabled;
    }

    public boolean isPriceMacroDisabled() {
        return priceMacroDisabled;
    }

    public boolean isPrimeRitEnabled() {
        return primeRitEnabled;
    }

    public int getLoaderFlag() {
        return loaderFlag;
    }

    public static boolean isOpenShare() {
        return instance.openShare;
    }

    public static Double getTargetEcpm() {
        return instance.targetEcpm;
    }
}
