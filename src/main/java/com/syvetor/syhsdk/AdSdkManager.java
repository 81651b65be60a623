/*
 * Builds the ad SDK core once and hands back the same instance on every later call. AdSdkManager
 * is a singleton created through a static holder. initSdk feeds a long builder chain with app
 * config constants, channel and brand labels, device values and the caller's SdkInitParams. The
 * chain also gets two callbacks: one notifies the app's ad service when an ad starts, the other
 * builds device JSON for requests. toLogConfigs turns the caller's log switches into the SDK's log
 * categories, with a fixed default when no switches are given.
 */
package com.syvetor.syhsdk;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.syh.bean.AdLogSwitches;
import com.syvetor.basis.componentprovider.syh.bean.SdkInitParams;
import com.syvetor.basis.net.NetUtils;
import com.syvetor.basis.utils.DeviceUtils;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.c;
import com.telmeno.core.adcore.core.i;
import com.telmeno.core.adcore.core.j;
import com.telmeno.core.base.log.LogConfigE;
import com.telmeno.core.deviceActivate.g;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.ApkChannelReader;
import unnamed.ChannelChecker;
import unnamed.NatureChecker;

/**
 * 初始化广告SDK
 */
public class AdSdkManager {
    /**
     * Set when this class initializes, by reading the holder's static field; class initialization
     * runs once, so every caller sees this same object.
     */
    private static final AdSdkManager instance = SingletonHolder.INSTANCE;

    private AdSdkManager() {
    }

    public static AdSdkManager getInstance() {
        return instance;
    }

    /**
     * The built core, cached across calls; it stays null until the first initSdk call.
     */
    private i adCore;

    /**
     * Only the first call's params reach the SDK; later calls return the cached core and ignore
     * their params.
     */
    public i initSdk(SdkInitParams params) {
        // The environment value works out as 0 when isOverseas() is true, otherwise 2 when
        // useOverseasBudget() is true, otherwise 1. The two lambdas in the chain are only stored
        // here; they run when the SDK calls them, not during setup.
        if (adCore == null) {
            // network environment: 0, 2 or 1 depending on the NetUtils checks
            adCore = i.N().a(params.context)
                    .a(NetUtils.isOverseas() ? 0 : NetUtils.useOverseasBudget() ? 2 : 1)
                    .a(AppConfig.APP_ID)
                    .b(AppConfig.HOST)
                    .c(AppConfig.HOST_BACKUP)
                    .d(AppConfig.HOST_BACKUP)
                    .Q(AppConfig.HOST_EXTRA)
                    .ak(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .m(AppConfig.PRODUCT_ID)
                    .p(ApkChannelReader.getChannel(AppContext.getContext()))
                    .u(AppConfig.ADT_ID)
                    .b(AppConfig.URL_PLANS)
                    .c(AppConfig.STAT_HOST_ID)
                    .s(AppContext.getContext().getResources().getString(R.string.app_name))
                    .r("")
                    .a((j.a) () -> notifyAdStart())
                    .g(AppConfig.PRIMARY_KEY)
                    .h(AppConfig.SECONDARY_KEY)
                    .v(AppConfig.EXTRA_CONFIG)
                    .a((c) () -> buildDeviceJson())
                    .a((com.telmeno.core.adcore.core.b) null)
                    .aj(AppContext.getContext().getResources().getString(R.string.app_name))
                    .h(false)
                    .G(AppConfig.ALL_CHANNEL_TAGS)
                    .A(AppConfig.CUSTOM_CHANNEL)
                    .B(AppConfig.NATIVE_CHANNEL)
                    .H(AppConfig.XSDK_CHANNEL)
                    .j(AppConfig.MOB_CHANNEL)
                    .k(AppConfig.SCAN_CHANNEL)
                    .l(AppConfig.SHAKE_CHANNEL)
                    .K(AppConfig.YINGQI_CHANNEL)
                    .L(AppConfig.GDT_CHANNEL)
                    .M(AppConfig.CSJ_CHANNEL)
                    .P(AppConfig.WANGMENG_CHANNEL)
                    .O(AppConfig.KUAISHOU_CHANNEL)
                    .ai(AppConfig.LIANGMENG_CHANNEL)
                    .ah(AppConfig.DUOMENG_CHANNEL)
                    .C(AppConfig.SIGMOB_CHANNEL)
                    .f(AppConfig.GDT_ENABLED)
                    .S(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .T(AppConfig.AGGREGATION_ENABLED)
                    .t(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .c(params.videoFlowMode)
                    .z(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .i(AppContext.get())
                    .b(true)
                    .a(AdStatistics.class)
                    .k(DeviceUtils.getDeviceValue())
                    .f(DeviceUtils.isDeviceFlagOn() ? 1 : 0)
                    .g(0)
                    .c(DeviceUtils.getDeviceExtra())
                    .a(new NatureChecker())
                    .p(params.activateAfterInstall)
                    .Z(ChannelChecker.getChannelLabel(AppContext.getContext()))
                    .Y(ChannelChecker.getBrandLabel())
                    .a(ChannelChecker.getChannelCandidates())
                    .a(toLogConfigs(params.logSwitches))
                    .a();

        }
        // Returns the cached core, the same object for every caller after the first build.
        return adCore;

    }

    /**
     * Passes the SDK's ad-start callback on to the app's ad service through the component
     * provider.
     */
    private static void notifyAdStart() {
        ComponentProvider.INSTANCE.getProvider().getAdService().onAdCallback();
    }

    /**
     * Builds the request JSON that the SDK asks for. The second flag is always false, and the
     * third is the inverse of g.a().c().
     */
    private static JSONObject buildDeviceJson() {
        return NetUtils.buildRequestJson(AppContext.getContext(),
                false,
                !g.a().c());
    }

    // Without switches only the ad load and ad source logs are enabled
    private LogConfigE[] toLogConfigs(AdLogSwitches adLogSwitches) {
        // Null switches give exactly two categories, whereas a non-null object with every switch
        // off gives an empty array.
        if (adLogSwitches == null) {
            return new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};
        }else {
            // Entries are appended in the fixed order of the checks below. For example, if only
            // the push and ad-load switches are on, the result is [AD_LOAD, PUSH].
            List<LogConfigE> logConfigE = new ArrayList<>();
            if (adLogSwitches.isUserTagOn()) {
                logConfigE.add(LogConfigE.USER_TAG);
            }
            if (adLogSwitches.isAdStatUploadOn()) {
                logConfigE.add(LogConfigE.AD_STAT_UPLOAD_TAG);
            }
            if (adLogSwitches.isAdStatistLogOn()) {
                logConfigE.add(LogConfigE.AD_STATIST_LOG);
            }
            if (adLogSwitches.isRecordAdShowCountOn()) {
                logConfigE.add(LogConfigE.RECORD_AD_SHOW_COUNT);
            }
            if (adLogSwitches.isAdLoadOn()) {
                logConfigE.add(LogConfigE.AD_LOAD);
            }
            if (adLogSwitches.isHighEcpmOn()) {
                logConfigE.add(LogConfigE.HIGH_ECPM);
            }
            if (adLogSwitches.isNetRequestOn()) {
                logConfigE.add(LogConfigE.NET_REQUEST);
            }
            if (adLogSwitches.isInnerSensorsDataOn()) {
                logConfigE.add(LogConfigE.INNER_SENSORS_DATA);
            }
            if (adLogSwitches.isWindControlOn()) {
                logConfigE.add(LogConfigE.WIND_CONTROL);
            }
            if (adLogSwitches.isBehaviorOn()) {
                logConfigE.add(LogConfigE.BEHAVIOR);
            }
            if (adLogSwitches.isAdSourceOn()) {
                logConfigE.add(LogConfigE.AD_SOURCE);
            }
            if (adLogSwitches.isPushOn()) {
                logConfigE.add(LogConfigE.PUSH);
            }
            if (adLogSwitches.isAdLoaderInterceptOn()) {
                logConfigE.add(LogConfigE.AD_LOADER_INTERCEPT);
            }
            // Passing a zero-length array lets toArray allocate a new array of exactly the list's
            // size.
            return logConfigE.toArray(new LogConfigE[0]);
        }
    }

    /**
     * Holds the single instance; its static field is created when the holder class is first
     * initialized.
     */
    private static class SingletonHolder {
        private static final AdSdkManager INSTANCE = new AdSdkManager();
    }
}
