package com.syvetor.basis.utils;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.net.NetUtils;
import com.syvetor.syhsdk.SdkConfig;

/**
 * This install's state and switches, kept in the app's preferences.
 */
public class DeviceConfig {
    private static final String KEY_AGREED = "device_config_agreed";
    private static final String KEY_PRIVACY_GRANTED = "device_config_privacy_granted";
    private static final String KEY_REMINDER = "device_config_reminder";
    private static final String KEY_INTERVAL = "device_config_interval_seconds";
    private static final String KEY_AD_SHOWN = "device_config_ad_shown";
    private static final String KEY_BUILD_VERSION = "device_config_build_version";
    private static final String KEY_RUNNING = "device_config_running";
    private static final String KEY_NEWS_SWITCH = "device_config_news_switch";
    private static final String KEY_IMEI_RESTRICTED = "device_config_imei_restricted";
    private static final String KEY_VIP = "device_config_vip";

    private static final DeviceConfig INSTANCE = new DeviceConfig();

    public static DeviceConfig getInstance() {
        return INSTANCE;
    }

    private SharedPrefs prefs() {
        return SharedPrefs.getInstance(AppContext.getContext());
    }

    /** The signed-in user's id; 0 while no one is signed in. */
    public int getUserId() {
        String userId = ComponentProvider.INSTANCE.getComponents().user().getUserId();
        return TextUtils.isDigitsOnly(userId) && !userId.isEmpty() ? Integer.parseInt(userId) : 0;
    }

    /** This device's id, as the app's server knows it. */
    public String getDeviceId() {
        return NetUtils.getUdid(AppContext.getContext());
    }

    /** Whether the user has agreed to the privacy policy. */
    public boolean isAgreed() {
        return prefs().getBoolean(KEY_AGREED, false);
    }

    public boolean isAgreedPrivacy() {
        return isAgreed();
    }

    public void markAgreed() {
        prefs().putBoolean(KEY_AGREED, true).apply();
    }

    /** Whether the agreement has been handed to the privacy component. */
    public boolean isPrivacyGranted() {
        return prefs().getBoolean(KEY_PRIVACY_GRANTED, false);
    }

    public void setPrivacyGranted(boolean granted) {
        prefs().putBoolean(KEY_PRIVACY_GRANTED, granted).apply();
    }

    /** The first run is over once the user has agreed. */
    public boolean isInitialized() {
        return isAgreed();
    }

    public boolean isReminderEnabled() {
        return prefs().getBoolean(KEY_REMINDER, false);
    }

    /** Seconds in the background after which a return shows the reminder; negative for the default. */
    public int getIntervalSeconds() {
        return prefs().getInt(KEY_INTERVAL, -1);
    }

    public boolean isAdShown() {
        return prefs().getBoolean(KEY_AD_SHOWN, false);
    }

    public int getBuildVersion() {
        return prefs().getInt(KEY_BUILD_VERSION, SdkConfig.VERSION_CODE);
    }

    public boolean isRunning() {
        return prefs().getBoolean(KEY_RUNNING, false);
    }

    /** Whether the news feed is on; the settings screen switches it. */
    public boolean isNewsSwitchOpen() {
        return prefs().getBoolean(KEY_NEWS_SWITCH, true);
    }

    public void setNewsSwitchOpen(boolean open) {
        prefs().putBoolean(KEY_NEWS_SWITCH, open).apply();
    }

    /** Whether this device's IMEI is read only with the phone-state permission. */
    public boolean isImeiRestricted() {
        return prefs().getBoolean(KEY_IMEI_RESTRICTED, false);
    }

    public boolean isVip() {
        return prefs().getBoolean(KEY_VIP, false);
    }
}
