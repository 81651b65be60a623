/*
 * Holds build-time settings as public static final constants: identifiers, service keys, base
 * URLs, ad position ids and a few numeric limits. None of the fields depends on another, so each
 * can be changed on its own. Primitive and String constants with constant initialisers are inlined
 * into the classes that read them, so changing one requires recompiling those readers.
 */
package com.syvetor.vipgift;

/**
 * Build-time configuration values.
 */
public final class VipGiftConfig {

    /**
     * DEBUG false goes with BUILD_TYPE "release" below; keep the two in step when switching
     * builds.
     */
    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 100;

    public static final String VERSION_NAME = "1.0.0";

    public static final String CHANNEL_ID = "";
    public static final String ANALYTICS_APP_ID = "";

    public static final String ACS_ID = "";

    public static final String APP_KEY = "";

    public static final String APP_NAME = "";

    /**
     * Declared as a boxed Integer, so it is not a compile-time constant. Comparing it to another
     * Integer with == compares references, and 2500000 lies outside the cached range of -128 to
     * 127.
     */
    public static final Integer PRODUCT_ID = 2500000;

    public static final boolean LOG_ENABLED = false;

    public static final String POLICY_URL = "";

    public static final boolean TEST_MODE = false;

    public static final String PRODUCT_NAME = "";

    /**
     * A boxed Long holding -1; use equals or unboxing rather than == when comparing it to another
     * Long.
     */
    public static final Long EXPIRE_TIME = -1L;

    public static final String PUSH_APP_ID = "";

    public static final String PUSH_APP_KEY = "";

    public static final String PUSH_APP_SECRET = "";

    public static final String SHARE_APP_ID = "";

    public static final String SHARE_APP_SECRET = "";

    public static final String UPDATE_URL = "";

    /**
     * Holds the same value as RELEASE_BASE_URL, so code choosing between the two gets the same
     * host.
     */
    public static final String BASE_URL = "https://hh.service.example/";

    public static final String RELEASE_BASE_URL = "https://hh.service.example/";

    public static final String TEST_BASE_URL = "";

    public static final String H5_BASE_URL = "";
    public static final String WECHAT_APP_ID = "";
    public static final String WECHAT_APP_SECRET = "";
    public static final String QQ_APP_ID = "";
    public static final String QQ_APP_KEY = "";

    public static final String REPORT_CHANNEL = "";

    /**
     * A boxed Integer like PRODUCT_ID; 100 lies within the Integer cache, but equals remains the
     * dependable comparison.
     */
    public static final Integer DEFAULT_LIMIT = 100;

    public static final String CSJ_APP_ID = "";

    public static final String GDT_APP_ID = "";

    public static final String AMAP_KEY = "";

    public static final String WEATHER_KEY = "";

    public static final String BAIDU_MTJ_KEY = "";

    public static final String ALIYUN_LOG_KEY = "";

    /**
     * Stored as a String, so callers that need a number must parse it, for example
     * Integer.parseInt gives 20.
     */
    public static final String PAGE_SIZE = "20";

    public static final String KS_APP_ID = "";

    public static final String BAIDU_APP_ID = "";

    public static final String ECPM_KEY = "";

    public static final String HISTORY_RESULT_KEY = "";

    public static final String SHARE_CONFIRM_KEY = "";

    public static final String WALLPAPER_KEY = "";

    public static final String SPLASH_KEY = "";

    /**
     * 10*60 is computed as int (600), then multiplied by 1000L in long, giving 600000 ms, which is
     * ten minutes.
     */
    public static final long REFRESH_INTERVAL_MS = 10*60*1000L;

    public static final String DEBUG_SIGN_KEY = "";
    public static final String RELEASE_SIGN_KEY = "";
    public static final String SANDBOX_KEY = "";

    public static final String SCENE_ID = "";
    public static final String AD_POSITION_SPLASH = "";
    public static final String AD_POSITION_INTERSTITIAL = "";
    public static final String AD_POSITION_REWARD = "";
    public static final String AD_POSITION_FEED = "";
    public static final String AD_POSITION_BANNER = "";
    public static final String AD_POSITION_FULLSCREEN = "";
    public static final String AD_POSITION_HOME = "";
    public static final String AD_POSITION_SETTING = "";
    public static final String AD_POSITION_EXIT = "";
    public static final String AD_POSITION_SIGN_IN = "";
    public static final String AD_POSITION_LOTTERY = "";
    public static final String AD_POSITION_TASK = "";
    public static final String AD_POSITION_WITHDRAW = "";
    public static final String AD_POSITION_GIFT = "";
    public static final String AD_POSITION_VIP = "";
    public static final String AD_POSITION_RESULT = "";
    public static final String AD_POSITION_NEWS = "";
    public static final String AD_POSITION_WEATHER = "";


}
