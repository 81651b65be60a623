package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthCallback;
import com.syvetor.vipgift.VipGiftConfig;
import com.telmeno.core.base.log.LogSwitchManager;
import com.telmeno.core.base.beans.ali.AliLoginResult;
import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.beans.wx.IWxCallback;
import com.telmeno.core.base.beans.wx.WxLoginResult;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.base.services.ISupportService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ModuleSceneAdService;
import com.telmeno.core.base.services.ModuleSupportService;
import com.telmeno.core.base.services.ModuleUserService;
import com.telmeno.core.base.services.SdkConfigService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.support.functions.SupportFunctions;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.json.JSONObject;

import unnamed.AccountLoginManager;
import unnamed.AdRecordStore;
import unnamed.AdStatisticsReporter;
import unnamed.DeviceIdManager;
import unnamed.FingerprintManager;
import unnamed.EventFilterFactory;
import unnamed.LoadListener;
import unnamed.LogUtils2;
import unnamed.OrderRequest;
import unnamed.StatManager;

/**
 * The ad core: started once by the host app with its parameters, then reached by every loader.
 */
public class AdSdkManager {
    private static final AdSdkManager INSTANCE = new AdSdkManager();

    private static Application application;
    private static i params;
    private static Class<?> launchActivityClass;
    private static volatile String launchParam;
    private static long startElapsed = SystemClock.elapsedRealtime();
    private static final UserInfo USER_INFO = new UserInfo();
    private static final DeviceIdentifiers DEVICE_IDENTIFIERS = new DeviceIdentifiers();
    private static ModuleUserService userService;

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    public static void init(Application app, i sdkParams, Class<?> launchActivity) {
        application = app;
        params = sdkParams;
        launchActivityClass = launchActivity;
        LogUtils2.setEnabled(sdkParams.debug);
        LogSwitchManager.getInstance().updateEnabledConfigs(sdkParams.logConfigs);
        ServiceLocator.register(IModuleSceneAdService.class, new ModuleSceneAdService());
        userService = new ModuleUserService();
        ServiceLocator.register(IUserService.class, userService);
        ServiceLocator.register(ISdkConfigService.class, new SdkConfigService());
        ServiceLocator.register(ISupportService.class, new ModuleSupportService());
        StatManager.getInstance(app).startTracking(new EventFilterFactory().createFilter());
        AdRecordStore.getInstance().start();
        startElapsed = SystemClock.elapsedRealtime();
        DeviceIdManager.getInstance().init(app, sdkParams);
        FingerprintManager.start(app);
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static i getParams() {
        return params;
    }

    public static boolean isDebug() {
        return params != null && params.debug;
    }

    public static void setLaunchActivityClass(Class<?> activityClass) {
        launchActivityClass = activityClass;
    }

    public Class<?> getLaunchActivityClass() {
        return launchActivityClass;
    }

    /** The value that a pushed message asks the app to be opened with; the last one counts. */
    public static void setLaunchParam(String value) {
        launchParam = value;
    }

    /** Opens the page on which the user withdraws the privacy agreement. */
    public static void openRollback(Activity activity) {
        SupportFunctions.openPage(activity, "rollback");
    }

    /** Signs the user out: the token and id that the app keeps for the user are dropped. */
    public static void logoutAccount(Activity activity) {
        ComponentProvider.INSTANCE.getComponents().user().logout();
    }

    /**
     * Asks for a WeChat sign-in, the app's own ({@link AccountLoginManager#loginWeixin}): 0 where the user signed in,
     * which the core's user keeps, else WeChat's code of the error or the cancel.
     */
    public static void callWxLogin(Context context, IWxCallback callback) {
        AccountLoginManager.getInstance().loginWeixin(context, new LoadListener() {
            @Override
            public void onResult(OrderRequest request) {
                userService.onWxSignedIn();
                callback.onWxLoginAuthorizeResult(new WxLoginResult(BaseResp.ErrCode.ERR_OK));
            }

            @Override
            public void onError(String err) {
                callback.onWxLoginAuthorizeResult(new WxLoginResult(BaseResp.ErrCode.ERR_COMM));
            }

            @Override
            public void onReady() {
                callback.onWxLoginAuthorizeResult(new WxLoginResult(BaseResp.ErrCode.ERR_USER_CANCEL));
            }
        });
    }

    /**
     * Asks for an Alipay sign-in, the app's own ({@link AccountLoginManager#loginAlipay}): its user, which the core's
     * user keeps, or its error.
     */
    public static void callAliLogin(Activity activity, IAliCallback callback) {
        AccountLoginManager.getInstance().loginAlipay(activity, new AlipayAuthCallback() {
            @Override
            public void onAuthSuccess(AlipayAuthBean authResult) {
                userService.onAliSignedIn();
                callback.onLoginSuccessful(new AliLoginResult());
            }

            @Override
            public void onAuthError(String msg) {
                callback.onLoginFailure(msg);
            }

            @Override
            public void onAuthCancel() {
                callback.onLoginFailure("cancelled");
            }
        });
    }

    /** The channel the host app names besides its own, if any. */
    public static String getCustomChannel() {
        return params != null ? params.customChannel : null;
    }

    /** The host app's own channel. */
    public static String getDefaultChannel() {
        return params != null ? params.channel : null;
    }

    /** Whether the core was started. */
    public boolean isEnabled() {
        return params != null;
    }

    /** The SDK's build flavor as the host app named it, which the statistics carry. */
    public String getSdkFlag() {
        return params != null ? params.flavor : null;
    }

    /** The head that the core's requests carry, which the statistics of a position's request carry too. */
    public JSONObject getReportParam() {
        return params != null && params.requestHeadProvider != null ? params.requestHeadProvider.a() : null;
    }

    /** The host app's product, as the statistics name it. */
    public static String getAppIdentifier() {
        return params != null ? params.getProductId() : null;
    }

    /** The app's id with Baidu's ad SDK, as the app's config names it. */
    public String getBaiduAppSid() {
        return VipGiftConfig.BAIDU_APP_ID;
    }

    /** The host app's id with the ad SDK. */
    public static String getAppId() {
        return params != null ? params.appId : null;
    }

    /** The channel that the app runs under: the host app's custom channel where it names one, else its own. */
    public static String getChannel() {
        String custom = getCustomChannel();
        return !TextUtils.isEmpty(custom) ? custom : getDefaultChannel();
    }

    public static String getChannel(Context context) {
        return getChannel();
    }

    /** The host app's key with the ad core: its product id. */
    public static String getAppKey() {
        return params != null ? params.getProductId() : null;
    }

    /** A numeric value as the core sends it, in hexadecimal; throws NumberFormatException for a value that is none. */
    public static String encodeValue(String value) {
        return Long.toHexString(Long.parseLong(value));
    }

    public static UserInfo getUserInfo() {
        return USER_INFO;
    }

    /** The ids that the core gathered for this device. */
    public static DeviceIdentifiers getDeviceIdentifiers() {
        return DEVICE_IDENTIFIERS;
    }

    /** The device id that the device-id SDK gave (see {@code DeviceIdManager}). */
    public static void setCdid(String cdid) {
        DEVICE_IDENTIFIERS.cdid = cdid;
    }

    /** The device fingerprint (see {@code FingerprintManager}); null until it came. */
    public static String getIdentifier() {
        return FingerprintManager.getCachedValue();
    }

    /** How long the app has run since the core started, in milliseconds. */
    public static long getResidenceTime() {
        return SystemClock.elapsedRealtime() - startElapsed;
    }

    /** The device's maker, model, Android release and processor count. */
    public static String getHardwareInfo(Application app) {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE + ", "
                + Runtime.getRuntime().availableProcessors() + " cpus";
    }

    /** An event of the core's own (a device id's arrival and delay, ...) into the ad statistics. */
    public static void trackEvent(String eventName, JSONObject properties) {
        AdStatisticsReporter.report(eventName, properties);
    }

    /** The app's user as the core knows it. */
    public static class UserInfo {
        private volatile String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    public static class DeviceIdentifiers {
        private volatile String cdid;

        public String getOaid() {
            return params != null ? params.getOaid() : null;
        }

        public String getCdid() {
            return cdid;
        }
    }
}
