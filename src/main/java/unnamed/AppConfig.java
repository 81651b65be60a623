/*
 * Gathers the app's settings into static final fields that are filled once, when the class is
 * first initialized, and never change afterwards. A few values are decoded by StringDecoder, and
 * the rest come from the config held by the ConfigManager singleton. Those config values are read
 * either by key from its app JSON object or through its named getters. Every initializer is a
 * method call, so none of these fields is a compile-time constant. Any read from another class
 * therefore runs this initialization and sees the config as it stood at that moment.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class AppConfig {

    /**
     * Each of these is produced by StringDecoder.decode from a pair of byte arrays during class
     * initialization. An exception there surfaces as ExceptionInInitializerError, and every later
     * access to AppConfig then throws NoClassDefFoundError.
     */
    public static final String CONFIG_R = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_S = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_T = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_U = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_V = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_W = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_X = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * These two suffixed names are decoded here, unlike the other suffixed names further down,
     * which come from config getters.
     */
    public static final String CONFIG_B_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_V_2 = StringDecoder.decode(new byte[]{}, new byte[]{});



    /**
     * Static fields initialize top to bottom, so the decoded values above already exist when this
     * runs. The app section is fetched once and reused by every key read below. If getConfig() or
     * its app field is null, the first getString call throws NullPointerException and the whole
     * class fails to initialize.
     */
    private static final com.alibaba.fastjson.JSONObject APP = ConfigManager.getInstance().getConfig().app;

    /**
     * fastjson's getString returns null for an absent key, so any of these String fields may be
     * null and must be checked before use.
     */
    public static final String HOST = APP.getString("host");
    public static final String HOST_BACKUP = APP.getString("hostBackup");
    public static final String HOST_EXTRA = APP.getString("hostExtra");
    public static final String APP_ID = APP.getString("appId");
    public static final String PRODUCT_ID = APP.getString("productId");
    public static final String APP_KEY = APP.getString("appKey");
    public static final String APP_PREFIX = APP.getString("appPrefix");
    public static final String ADT_ID = APP.getString("adtId");
    /**
     * fastjson's getIntValue, getLongValue and getBooleanValue return 0, 0L or false when the key
     * is missing. An absent setting therefore looks exactly like an explicit zero or false, for
     * example urlPlans missing gives URL_PLANS == 0.
     */
    public static final int URL_PLANS = APP.getIntValue("urlPlans");
    public static final int STAT_HOST_ID = APP.getIntValue("statHostId");
    public static final String PRIMARY_KEY = APP.getString("primaryKey");
    public static final String SECONDARY_KEY = APP.getString("secondaryKey");
    public static final String EXTRA_CONFIG = APP.getString("extraConfig");
    public static final String ALL_CHANNEL_TAGS = APP.getString("allChannelTags");
    public static final String CUSTOM_CHANNEL = APP.getString("customChannel");
    public static final String NATIVE_CHANNEL = APP.getString("nativeChannel");
    public static final String XSDK_CHANNEL = APP.getString("xsdkChannel");
    public static final String MOB_CHANNEL = APP.getString("mobChannel");
    public static final String SCAN_CHANNEL = APP.getString("scanChannel");
    public static final String SHAKE_CHANNEL = APP.getString("shakeChannel");
    public static final String YINGQI_CHANNEL = APP.getString("yingqiChannel");
    public static final String GDT_CHANNEL = APP.getString("gdtChannel");
    public static final String CSJ_CHANNEL = APP.getString("csjChannel");
    public static final String WANGMENG_CHANNEL = APP.getString("wangmengChannel");
    public static final String KUAISHOU_CHANNEL = APP.getString("kuaishouChannel");
    public static final String LIANGMENG_CHANNEL = APP.getString("liangmengChannel");
    public static final String DUOMENG_CHANNEL = APP.getString("duomengChannel");
    public static final String SIGMOB_CHANNEL = APP.getString("sigmobChannel");
    /**
     * Both flags come out false when their keys are absent, so a feature stays off unless the
     * config turns it on.
     */
    public static final boolean GDT_ENABLED = APP.getBooleanValue("gdtEnabled");
    public static final boolean AGGREGATION_ENABLED = APP.getBooleanValue("aggregationEnabled");
    public static final int DEFAULT_VERSION = APP.getIntValue("defaultVersion");
    /**
     * Read with getLongValue so values beyond the int range are kept; no unit conversion happens
     * here.
     */
    public static final long DEFAULT_INTERVAL_MS = APP.getLongValue("defaultIntervalMs");
    public static final String HELPER_PACKAGE_MARKER = APP.getString("helperPackageMarker");
    public static final String HELPER_CLASS_NAME = APP.getString("helperClassName");
    public static final String BRAND = APP.getString("brand");
    /**
     * As with the other int reads, a missing defaultChannelId yields 0 rather than an error.
     */
    public static final int DEFAULT_CHANNEL_ID = APP.getIntValue("defaultChannelId");
    public static final String PATH_SUFFIX = APP.getString("pathSuffix");

    /**
     * From here on each value comes from a named getter on the config object, and
     * getInstance().getConfig() is called again for every field instead of reusing APP. The
     * getter's return type fixes the field's type, which is why CONFIG_A is an int while most of
     * its neighbours are Strings.
     */
    public static final int CONFIG_A = ConfigManager.getInstance().getConfig().getConfigA();

    public static final String CONFIG_B = ConfigManager.getInstance().getConfig().getConfigB();

    public static final String CONFIG_C = ConfigManager.getInstance().getConfig().getConfigC();

    public static final String CONFIG_D = ConfigManager.getInstance().getConfig().getConfigD();

    public static final String CONFIG_E = ConfigManager.getInstance().getConfig().getConfigE();


    public static final String CONFIG_F = ConfigManager.getInstance().getConfig().getConfigF();

    public static final String CONFIG_G = ConfigManager.getInstance().getConfig().getConfigG();

    public static final String CONFIG_H = ConfigManager.getInstance().getConfig().getConfigH();

    public static final String CONFIG_I = ConfigManager.getInstance().getConfig().getConfigI();

    public static final String CONFIG_J = ConfigManager.getInstance().getConfig().getConfigJ();

    public static final String CONFIG_K = ConfigManager.getInstance().getConfig().getConfigK();

    public static final String CONFIG_L = ConfigManager.getInstance().getConfig().getConfigL();

    public static final String CONFIG_M = ConfigManager.getInstance().getConfig().getConfigM();

    public static final String CONFIG_N = ConfigManager.getInstance().getConfig().getConfigN();

    public static final String CONFIG_O = ConfigManager.getInstance().getConfig().getConfigO();

    public static final String CONFIG_P = ConfigManager.getInstance().getConfig().getConfigP();

    public static final String CONFIG_Q = ConfigManager.getInstance().getConfig().getConfigQ();

    public static final String CONFIG_Y = ConfigManager.getInstance().getConfig().getConfigY();
    public static final String CONFIG_Z = ConfigManager.getInstance().getConfig().getConfigZ();
    public static final String CONFIG_A_2 = ConfigManager.getInstance().getConfig().getConfigA2();

    public static final String CONFIG_C_2 = ConfigManager.getInstance().getConfig().getConfigC2();

    public static final String CONFIG_D_2 = ConfigManager.getInstance().getConfig().getConfigD2();

    public static final String CONFIG_E_2 = ConfigManager.getInstance().getConfig().getConfigE2();

    public static final String CONFIG_F_2 = ConfigManager.getInstance().getConfig().getConfigF2();

    public static final String CONFIG_G_2 = ConfigManager.getInstance().getConfig().getConfigG2();

    public static final String CONFIG_H_2 = ConfigManager.getInstance().getConfig().getConfigH2();

    /**
     * The only getter-sourced long in this class, so callers must not narrow it to int without
     * checking its range.
     */
    public static final long CONFIG_I_2 = ConfigManager.getInstance().getConfig().getConfigI2();

    public static final String CONFIG_J_2 = ConfigManager.getInstance().getConfig().getConfigJ2();

    public static final String CONFIG_K_2 = ConfigManager.getInstance().getConfig().getConfigK2();

    public static final String CONFIG_L_2 = ConfigManager.getInstance().getConfig().getConfigL2();

    public static final String CONFIG_M_2 = ConfigManager.getInstance().getConfig().getConfigM2();

    public static final String CONFIG_N_2 = ConfigManager.getInstance().getConfig().getConfigN2();

    public static final String CONFIG_O_2 = ConfigManager.getInstance().getConfig().getConfigO2();

    public static final String CONFIG_P_2 = ConfigManager.getInstance().getConfig().getConfigP2();

    /**
     * One of the three int getters read by the outer class, along with CONFIG_A and CONFIG_AP.
     */
    public static final int CONFIG_Q_2 = ConfigManager.getInstance().getConfig().getConfigQ2();

    public static final String CONFIG_R_2 = ConfigManager.getInstance().getConfig().getConfigR2();

    public static final String CONFIG_S_2 = ConfigManager.getInstance().getConfig().getConfigS2();

    public static final String CONFIG_T_2 = ConfigManager.getInstance().getConfig().getConfigT2();

    public static final String CONFIG_U_2 = ConfigManager.getInstance().getConfig().getConfigU2();

    /**
     * No getter-based CONFIG_V_2 appears here, because that name already holds the decoded value
     * near the top.
     */
    public static final String CONFIG_W_2 = ConfigManager.getInstance().getConfig().getConfigW2();
    public static final String CONFIG_X_2 = ConfigManager.getInstance().getConfig().getConfigX2();
    public static final String CONFIG_Y_2 = ConfigManager.getInstance().getConfig().getConfigY2();

    public static final String CONFIG_Z_2 = ConfigManager.getInstance().getConfig().getConfigZ2();

    public static final String CONFIG_AA = ConfigManager.getInstance().getConfig().getConfigAA();
    public static final String CONFIG_AB = ConfigManager.getInstance().getConfig().getConfigAB();

    public static final String CONFIG_AC = ConfigManager.getInstance().getConfig().getConfigAC();

    public static final String CONFIG_AD = ConfigManager.getInstance().getConfig().getConfigAD();

    public static final String CONFIG_AE = ConfigManager.getInstance().getConfig().getConfigAE();

    public static final String CONFIG_AF = ConfigManager.getInstance().getConfig().getConfigAF();

    public static final String CONFIG_AG = ConfigManager.getInstance().getConfig().getConfigAG();

    public static final String CONFIG_AH = ConfigManager.getInstance().getConfig().getConfigAH();

    public static final String CONFIG_AI = ConfigManager.getInstance().getConfig().getConfigAI();

    public static final String CONFIG_AJ = ConfigManager.getInstance().getConfig().getConfigAJ();

    public static final String CONFIG_AK = ConfigManager.getInstance().getConfig().getConfigAK();

    public static final String CONFIG_AL = ConfigManager.getInstance().getConfig().getConfigAL();

    public static final String CONFIG_AM = ConfigManager.getInstance().getConfig().getConfigAM();

    public static final String CONFIG_AN = ConfigManager.getInstance().getConfig().getConfigAN();

    public static final String CONFIG_AO = ConfigManager.getInstance().getConfig().getConfigAO();
    public static final int CONFIG_AP = ConfigManager.getInstance().getConfig().getConfigAP();
    /**
     * The last field of the outer class, so it is the final read of AppConfig's initialization;
     * ExtraConfig's fields are not read as part of this sequence.
     */
    public static final String CONFIG_AQ = ConfigManager.getInstance().getConfig().getConfigAQ();

    /**
     * As a nested static class, this is initialized on its own, so SUB_KEY and SUB_CODE are read
     * only when ExtraConfig is first used. A failure in these reads leaves AppConfig itself
     * usable.
     */
    public static class ExtraConfig {

        public static final String SUB_KEY = ConfigManager.getInstance().getConfig().getSubKey();

        public static final int SUB_CODE = ConfigManager.getInstance().getConfig().getSubCode();
    }
}
