/*
 * Holds one shared instance whose two groups, Components and Provider, each create their members
 * once and hand out the same objects on every call. Some members reach one another back through
 * INSTANCE: StatsComponent.sync reads the user id from UserComponent, and AdComponent reads
 * SdkComponent's enabled flag. DeviceConfig's agreement flag gates both Sensors data collection
 * and whether ads are blocked. UserComponent reads the token and id lazily from SharedPrefs and
 * keeps them in memory.
 */
package com.syvetor.basis.componentprovider;

import android.app.Application;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.syvetor.basis.componentprovider.syh.bean.SdkInitParams;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.DeviceConfig;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.SharedPrefs;
import com.syvetor.syhsdk.AdSdkManager;

import org.json.JSONObject;

import unnamed.AppConfig;

/**
 * The registry through which the app shell reaches its components (privacy, ad SDK, user, statistics, ad, push,
 * log, update) and the provider's settings and services.
 */
public class ComponentProvider {
    /**
     * This is the one instance that the nested components use to find their siblings, such as
     * StatsComponent reaching the user component through INSTANCE.components.user.
     */
    public static final ComponentProvider INSTANCE = new ComponentProvider();

    private static final String TAG = "ComponentProvider";

    private final Components components = new Components();
    private final Provider provider = new Provider();

    public Components getComponents() {
        return components;
    }

    public Provider getProvider() {
        return provider;
    }

    public static class Components {
        private final PrivacyComponent privacy = new PrivacyComponent();
        private final SdkComponent sdk = new SdkComponent();
        private final UserComponent user = new UserComponent();
        private final StatsComponent stats = new StatsComponent();
        private final AdComponent ad = new AdComponent();
        private final PushComponent push = new PushComponent();
        private final LogComponent log = new LogComponent();
        private final UpdateComponent update = new UpdateComponent();

        public PrivacyComponent privacy() { return privacy; }
        public SdkComponent sdk() { return sdk; }
        public UserComponent user() { return user; }
        public StatsComponent stats() { return stats; }
        public AdComponent ad() { return ad; }
        public PushComponent push() { return push; }
        public LogComponent log() { return log; }
        public UpdateComponent update() { return update; }
    }

    /** The user's privacy agreement: data collection starts only once it is given. */
    public static class PrivacyComponent {
        /**
         * This only turns collection on and never turns it off. Calling it before agreement does
         * nothing, so it must be called again after the user agrees.
         */
        public void refresh() {
            if (DeviceConfig.getInstance().isAgreed()) {
                SensorsDataAPI.sharedInstance().enableDataCollect();
            }
        }

        /**
         * This only sets the privacy-granted flag in DeviceConfig. It starts no collection;
         * refresh() decides that, from isAgreed().
         */
        public void apply() {
            DeviceConfig.getInstance().setPrivacyGranted(true);
        }
    }

    /** The ad SDK: builds its parameters and starts the ad core. */
    public static class SdkComponent {
        private boolean enabled;

        public String getCompanyId() {
            return AppConfig.APP_ID;
        }

        public String getProductId() {
            return AppConfig.PRODUCT_ID;
        }

        public void setEnabled(Application application, boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }

        /**
         * Puts the application into params.context before the syhsdk AdSdkManager builds the SDK
         * setup from params. That result and params.activityClass then start the telmeno ad core.
         * params must not be null.
         */
        public void init(Application application, SdkInitParams params) {
            params.context = application;
            com.telmeno.core.adcore.core.AdSdkManager.init(application, AdSdkManager.getInstance().initSdk(params),
                    params.activityClass);
        }

        /**
         * Only params.activityClass reaches the ad core here. No other field of params is applied
         * again.
         */
        public void updateConfig(Application application, SdkInitParams params) {
            com.telmeno.core.adcore.core.AdSdkManager.setLaunchActivityClass(params.activityClass);
        }

        public void setDeviceId(String deviceId) {
            LogUtils.debug(TAG, "debug device id " + deviceId);
        }
    }

    /** The signed-in user, kept in the app's preferences. */
    public static class UserComponent {
        private static final String KEY_TOKEN = "user_token";
        private static final String KEY_USER_ID = "user_id";

        private String token;
        private String userId;

        /**
         * Missing keys read as "", so after load() both fields are non-null and the getters stop
         * reloading.
         */
        public void load() {
            SharedPrefs prefs = SharedPrefs.getInstance(AppContext.getContext());
            token = prefs.getString(KEY_TOKEN, "");
            userId = prefs.getString(KEY_USER_ID, "");
        }

        public String getToken() {
            // null means not read yet. "" means read but signed out, and it does not cause another
            // read.
            if (token == null) load();
            return token;
        }

        public String getUserId() {
            if (userId == null) load();
            return userId;
        }

        /** Signs the user out: the kept token and id are dropped. */
        public void logout() {
            // Both the kept values and the in-memory copies are set to "". A later getToken()
            // therefore returns "" without reading again, and so does a later load().
            SharedPrefs.getInstance(AppContext.getContext()).putString(KEY_TOKEN, "").putString(KEY_USER_ID, "").apply();
            token = "";
            userId = "";
        }
    }

    /** The app's statistics: the super properties that every later event carries. */
    public static class StatsComponent {
        /**
         * Registers super properties, so every later Sensors event carries the user id ("" when
         * signed out) and the privacy flag. Any exception, such as a JSON failure, is only logged,
         * and nothing is registered.
         */
        public void sync() {
            try {
                JSONObject properties = new JSONObject();
                properties.put("user_id", INSTANCE.components.user.getUserId());
                properties.put("privacy_granted", DeviceConfig.getInstance().isPrivacyGranted());
                SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
            } catch (Exception e) {
                LogUtils.warn(TAG, "stats sync: " + e);
            }
        }
    }

    public static class AdComponent {
        public void init(Application application) {
            // This only logs whether the SDK was enabled through SdkComponent.setEnabled. It
            // changes no state.
            LogUtils.info(TAG, "ad component ready, sdk enabled " + INSTANCE.components.sdk.isEnabled());
        }
    }

    public static class PushComponent implements IPushService {
        private boolean registered;

        public void register(Application application) {
            registered = true;
        }

        public void start() {
            LogUtils.info(TAG, "push " + (registered ? "started" : "not registered"));
        }
    }

    public static class LogComponent {
        public void start(Application application) {
            LogUtils.info(TAG, "log started for " + application.getPackageName());
        }
    }

    public static class UpdateComponent {
        public void start() {
            LogUtils.info(TAG, "update check against " + AppConfig.HOST);
        }
    }

    public static class Provider {
        private final Settings settings = new Settings();
        private final AdService adService = new AdService();
        private final Statistics statistics = new Statistics();

        public Settings getSettings() { return settings; }
        public AdService getAdService() { return adService; }
        public Statistics getStatistics() { return statistics; }
    }

    public static class Settings {
        /** The settings screen, which the foreground monitor leaves untracked. */
        public String getPageName() {
            return "com.syvetor.syhsdk.activity.PrivacySettingActivity";
        }
    }

    /** The app's side of ads: whether ads may show now, and the core's and the foreground's notices. */
    public static class AdService {
        /**
         * Ads stay blocked until the user agrees. DeviceConfig is read on each call, so an
         * agreement takes effect at the next check.
         */
        public boolean isBlocked() {
            return !DeviceConfig.getInstance().isAgreed();
        }

        public void onAppForeground() {
            LogUtils.debug(TAG, "app in the foreground");
        }

        public void onAppBackground() {
            LogUtils.debug(TAG, "app in the background");
        }

        public void onAdCallback() {
            LogUtils.debug(TAG, "the ad core started an ad");
        }
    }

    public static class Statistics {
        /**
         * An event name that is null or empty is dropped without tracking. Otherwise the
         * properties go to Sensors unchanged.
         */
        public void upload(String event, JSONObject properties) {
            if (!TextUtils.isEmpty(event)) {
                SensorsDataAPI.sharedInstance().track(event, properties);
            }
        }
    }
}
