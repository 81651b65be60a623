/*
 * Runs app startup in two phases. init() sets up app status, Umeng pre-initialisation, a
 * debug-only request interceptor and foreground monitoring. start(config) keeps the SDK
 * parameters, initialises shared utilities, queues background work, brings up components and
 * registers Sensors super properties. The analytics path in setupAnalytics runs from start when
 * consent is already recorded, or later from enableTracking, and the static initialized flag stops
 * enableTracking from running it a second time. trackLaunch writes to config, so start must have
 * run before enableTracking.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.syh.bean.AdLogSwitches;
import com.syvetor.basis.componentprovider.syh.bean.SdkInitParams;
import com.syvetor.basis.net.NetUtils;
import com.syvetor.basis.utils.AnalyticsUtils;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppStatus;
import com.syvetor.basis.utils.DeviceConfig;
import com.syvetor.basis.utils.InitUtils;
import com.syvetor.basis.utils.PackageUtils;
import com.syvetor.basis.utils.SharedPrefs;
import com.syvetor.main.MainActivity;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用统一初始化类
 */
public class AppInitializer {

    /**
     * Taken from Holder, so both fields refer to the same single object.
     */
    private static final AppInitializer INSTANCE = Holder.INSTANCE;
    /**
     * Static and shared by start and enableTracking; once true, enableTracking returns at once.
     */
    private static boolean initialized = false;

    private final Application application;
    /**
     * Set only by start; initComponents and trackLaunch both write activityClass into it, so it
     * must be non-null before either runs.
     */
    private SdkInitParams config;

    public static AppInitializer getInstance(){
        return INSTANCE;
    }

    private static class Holder {
        private static final AppInitializer INSTANCE = new AppInitializer();
    }

    private AppInitializer(){
        // The Application is captured once here, so AppContext must already hold it when
        // getInstance is first called.
        application = AppContext.getApplication();
    }

    /**
     * Umeng only gets preInit here; the full UMConfigure.init waits for initUmengCrash, which runs
     * only after consent.
     */
    public void init(){
        AppStatus.getInstance().init();
        //初始化友盟
        initUmeng();

        initRequestQueue();

        AppForegroundMonitor.getInstance().register(application);
    }

    /**
     * Order matters: config is stored first because initComponents reads it, and privacy state is
     * refreshed before utilities and components start.
     */
    public void start(SdkInitParams config){
        this.config = config;
        ComponentProvider.INSTANCE.getComponents().privacy().refresh();

        InitUtils.init(application);

        AnalyticsUtils.init(application);

        // initBackgroundTasks runs off the main thread; it posts the user preload back to the main
        // thread while SharedPrefs.init stays on the worker.
        ThreadHelper.runInBackground(() -> {
            initBackgroundTasks();
        });

        initComponents();

        //神策注册全局属性
        try {
            JSONObject properties = new JSONObject();
            // Company and product IDs become super properties, so Sensors attaches them to every
            // later event; a JSONException is ignored and start carries on.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ComponentProvider.INSTANCE.getComponents().sdk().getCompanyId());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ComponentProvider.INSTANCE.getComponents().sdk().getProductId());
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
        }
        //如果用户已经同意协议，那么则进行所有的上报初始化等操作
        if (DeviceConfig.getInstance().isAgreedPrivacy()) {
            // Set before setupAnalytics so that a later enableTracking call returns early instead
            // of repeating it.
            initialized = true;
            setupAnalytics();
        }

        // The update component starts whether or not consent has been given.
        startBackgroundWork();
    }

    private static void initBackgroundTasks() {
        ThreadHelper.runOnMainThread(() -> preloadServices());
        SharedPrefs.init();
    }

    private static void preloadServices() {
        ComponentProvider.INSTANCE.getComponents().user().load();
    }

    /**
     * Runs the consent-gated steps in order: launch tracking, full Umeng and crash setup, privacy
     * apply and refresh, stats sync, Sensors identity, the udid event and finally ad init.
     */
    private void setupAnalytics() {
        trackLaunch();

        //初始化友盟崩溃
        initUmengCrash();

        // Applies privacy only for a logged-in user (non-empty token) whose device has not yet
        // recorded the grant.
        if(!TextUtils.isEmpty(ComponentProvider.INSTANCE.getComponents().user().getToken())
                && !DeviceConfig.getInstance().isPrivacyGranted()){
            ComponentProvider.INSTANCE.getComponents().privacy().apply();
        }

        ComponentProvider.INSTANCE.getComponents().privacy().refresh();

        ComponentProvider.INSTANCE.getComponents().stats().sync();

        // 神策设置用户ID
        String uid = NetUtils.getUdid(AppContext.getApplication());
        SensorsDataAPI.sharedInstance()
                .identify(AppConfig.APP_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{}) + uid);

        // 上传udid特定字段用于统计
        try {
            JSONObject eventParams = new JSONObject();
            // An empty or null uid skips the three udid-derived fields, but the manufacturer is
            // still sent.
            if (!TextUtils.isEmpty(uid)) {
                char lastChar = uid.charAt(uid.length() - 1);
                // Lowercasing makes ids ending in 'F' and 'f' produce the same value, e.g. "…9F"
                // gives lastChar 'f'.
                lastChar = Character.toLowerCase(lastChar);
                int lastCharNum = TokenCodec.charToDigit(lastChar);
                int group = TokenCodec.extractGroupNumber(uid);
                eventParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lastChar);
                eventParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lastCharNum);
                eventParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), group);
            }
            eventParams.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), Build.MANUFACTURER);
            // Any exception here, including from TokenCodec, drops the event without a trace.
            AnalyticsUtils.trackEvent(eventParams, true);
        } catch(Exception e){
        }

        ComponentProvider.INSTANCE.getComponents().ad().init(application);
    }

    private void initUmeng(){
        //初始化友盟
        UMConfigure.setLogEnabled(AppContext.isDebug());
        // String.valueOf turns a null channel into the text "null" rather than passing null to
        // Umeng.
        String secretKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String umengChannel = String.valueOf(ApkChannelReader.getChannel(application));
        UMConfigure.preInit(application, secretKey, umengChannel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initUmengCrash(){
        String umengChannel = String.valueOf(ApkChannelReader.getChannel(AppContext.getApplication()));
        String appVersionCode = Integer.toString(PackageUtils.getVersionCode(AppContext.getApplication(), AppContext.getApplication().getPackageName()));
        String appVersionName = PackageUtils.getVersionName(AppContext.getApplication(), AppContext.getApplication().getPackageName());
        // Debug builds report the build version from DeviceConfig; other builds report the fixed
        // AppConfig.DEFAULT_VERSION.
        String string_versionCode = Integer.toString(AppContext.isDebug() ? DeviceConfig.getInstance().getBuildVersion() : AppConfig.DEFAULT_VERSION);
        String secretKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UMConfigure.init(AppContext.getApplication(), secretKey, umengChannel, UMConfigure.DEVICE_TYPE_PHONE, AppConfig.APP_KEY);
        UMCrash.setAppVersion(appVersionName, string_versionCode, appVersionCode);
        // The callback returns a decoded prefix joined to that same version code each time UMCrash
        // asks for it.
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                return StringDecoder.decode(new byte[]{},
                        new byte[]{}) + string_versionCode;
            }
        });
        //自定义Bugly
        CrashLogger.getInstance().uploadCrash(umengChannel, appVersionName, string_versionCode);
    }

    /**
     * Requests get no caching and no retries, a timeout of 7 in RequestConfig's units, and a
     * decoded tag.
     */
    private void initRequestQueue(){

        RequestConfig config = RequestConfig.builder()
                .setCacheEnabled(false)
                .setRetryCount(0)
                .setTimeout(7)
                .setTag(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();

        // 仅在调试模式下放行
        Interceptor logInterceptor = new Interceptor(config) {
            @Override
            public boolean intercept(int cmd, String message) {
                // Returns true only in debug builds, so release builds get false for every cmd and
                // message.
                return AppContext.isDebug();
            }
        };
        InterceptorRegistry.register(logInterceptor);
    }

    private void initComponents(){
        // The SDK is enabled before init; trackLaunch later disables it and pushes an updated
        // config.
        ComponentProvider.INSTANCE.getComponents().sdk().setEnabled(application, true);
        new AdLogSwitches().configure();
        config.activityClass = MainActivity.class;
        ComponentProvider.INSTANCE.getComponents().sdk().init(application, config);
        if(AppContext.isDebug()) {
            // Only debug builds set the SDK device id, using the same udid that Sensors identifies
            // with.
            ComponentProvider.INSTANCE.getComponents().sdk().setDeviceId(NetUtils.getUdid(application));
        }
        ComponentProvider.INSTANCE.getComponents().push().register(application);

    }

    private void trackLaunch() {
        String userId = ComponentProvider.INSTANCE.getComponents().user().getUserId();
        // Uses the user id when present; otherwise falls back to the APK channel.
        String winner = TextUtils.isEmpty(userId) ? ApkChannelReader.getChannel(AppContext.getApplication()) : userId;
        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), winner);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},
                    new byte[]{}), props);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Disabling comes before updateConfig, so the SDK sees the new config in its disabled
        // state.
        ComponentProvider.INSTANCE.getComponents().sdk().setEnabled(application, false);
        config.activityClass = MainActivity.class;
        ComponentProvider.INSTANCE.getComponents().sdk().updateConfig(application, config);
        ComponentProvider.INSTANCE.getComponents().log().start(AppContext.getApplication());

        refreshStatus();
    }

    /**
     * Public so callers can restart push; trackLaunch also calls it.
     */
    public void refreshStatus(){
        ComponentProvider.INSTANCE.getComponents().push().start();
    }

    private void startBackgroundWork(){
        ComponentProvider.INSTANCE.getComponents().update().start();
    }

    /**
     * Called once consent is given. markAgreed records the consent before setupAnalytics runs, and
     * Sensors collection is turned on only after that.
     */
    public void enableTracking() {
        if(initialized){
            return;
        }
        initialized = true;
        DeviceConfig.getInstance().markAgreed();
        setupAnalytics();
        //神策开启上报
        SensorsDataAPI.sharedInstance().enableDataCollect();
        //神策设置用户ID
        SensorsDataAPI.sharedInstance()
                .identify(AppConfig.APP_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + NetUtils.getUdid(AppContext.getApplication()));
    }
}
