package com.telmeno.core.adcore.core;

import android.content.Context;

import com.telmeno.core.base.log.LogConfigE;

import java.util.List;

import unnamed.PrejudgeListener;

/**
 * The ad SDK's start parameters, built once by the host app through {@link #N()}.
 */
public class i {
    Context context;
    int netMode;
    String appId;
    String host;
    String hostBackup;
    String hostBackupSecond;
    String hostExtra;
    String launchSource;
    String productId;
    String channel;
    String adtId;
    int urlPlans;
    int statHostId;
    String appName;
    String wxAppId;
    j.a adStartCallback;
    String primaryKey;
    String secondaryKey;
    String extraConfig;
    c requestHeadProvider;
    b activateHandler;
    String appTitle;
    boolean writeLogFile;
    String allChannelTags;
    String customChannel;
    String nativeChannel;
    String xsdkChannel;
    String mobChannel;
    String scanChannel;
    String shakeChannel;
    String yingqiChannel;
    String gdtChannel;
    String csjChannel;
    String wangmengChannel;
    String kuaishouChannel;
    String liangmengChannel;
    String duomengChannel;
    String sigmobChannel;
    boolean gdtEnabled;
    String umengKey;
    boolean aggregationEnabled;
    String flavor;
    boolean videoFlowMode;
    String userAgentSuffix;
    Context appContext;
    boolean debug;
    Class<?> statisticsClass;
    int deviceValue;
    int deviceFlag;
    int testMode;
    long deviceExtra;
    PrejudgeListener prejudgeListener;
    boolean activateAfterInstall;
    String channelLabel;
    String brandLabel;
    List<String> channelCandidates;
    LogConfigE[] logConfigs;

    public static Builder N() {
        return new Builder();
    }

    public String getProductId() {
        return productId;
    }

    public String getChannelName() {
        return channel;
    }

    public String getHost() {
        return host;
    }

    /** The app's key, under which the bodies that the app's server takes encrypted are encrypted. */
    public String getPrimaryKey() {
        return primaryKey;
    }

    public boolean isWriteLogFile() {
        return writeLogFile;
    }

    /** The device's OAID; none, as no OAID provider (the MSA SDK) is in this app. */
    public String getOaid() {
        return null;
    }

    /** The host app's own statistics, an {@code IThirdPartyStatistics} class; null for none. */
    public Class<?> getStatisticsClass() {
        return statisticsClass;
    }

    public static class Builder {
        private final i p = new i();

        public Builder a(Context v) { p.context = v; return this; }
        public Builder a(int v) { p.netMode = v; return this; }
        public Builder a(String v) { p.appId = v; return this; }
        public Builder b(String v) { p.host = v; return this; }
        public Builder c(String v) { p.hostBackup = v; return this; }
        public Builder d(String v) { p.hostBackupSecond = v; return this; }
        public Builder Q(String v) { p.hostExtra = v; return this; }
        public Builder ak(String v) { p.launchSource = v; return this; }
        public Builder m(String v) { p.productId = v; return this; }
        public Builder p(String v) { p.channel = v; return this; }
        public Builder u(String v) { p.adtId = v; return this; }
        public Builder b(int v) { p.urlPlans = v; return this; }
        public Builder c(int v) { p.statHostId = v; return this; }
        public Builder s(String v) { p.appName = v; return this; }
        public Builder r(String v) { p.wxAppId = v; return this; }
        public Builder a(j.a v) { p.adStartCallback = v; return this; }
        public Builder g(String v) { p.primaryKey = v; return this; }
        public Builder h(String v) { p.secondaryKey = v; return this; }
        public Builder v(String v) { p.extraConfig = v; return this; }
        public Builder a(c v) { p.requestHeadProvider = v; return this; }
        public Builder a(b v) { p.activateHandler = v; return this; }
        public Builder aj(String v) { p.appTitle = v; return this; }
        public Builder h(boolean v) { p.writeLogFile = v; return this; }
        public Builder G(String v) { p.allChannelTags = v; return this; }
        public Builder A(String v) { p.customChannel = v; return this; }
        public Builder B(String v) { p.nativeChannel = v; return this; }
        public Builder H(String v) { p.xsdkChannel = v; return this; }
        public Builder j(String v) { p.mobChannel = v; return this; }
        public Builder k(String v) { p.scanChannel = v; return this; }
        public Builder l(String v) { p.shakeChannel = v; return this; }
        public Builder K(String v) { p.yingqiChannel = v; return this; }
        public Builder L(String v) { p.gdtChannel = v; return this; }
        public Builder M(String v) { p.csjChannel = v; return this; }
        public Builder P(String v) { p.wangmengChannel = v; return this; }
        public Builder O(String v) { p.kuaishouChannel = v; return this; }
        public Builder ai(String v) { p.liangmengChannel = v; return this; }
        public Builder ah(String v) { p.duomengChannel = v; return this; }
        public Builder C(String v) { p.sigmobChannel = v; return this; }
        public Builder f(boolean v) { p.gdtEnabled = v; return this; }
        public Builder S(String v) { p.umengKey = v; return this; }
        public Builder T(boolean v) { p.aggregationEnabled = v; return this; }
        public Builder t(String v) { p.flavor = v; return this; }
        public Builder c(boolean v) { p.videoFlowMode = v; return this; }
        public Builder z(String v) { p.userAgentSuffix = v; return this; }
        public Builder i(Context v) { p.appContext = v; return this; }
        public Builder b(boolean v) { p.debug = v; return this; }
        public Builder a(Class<?> v) { p.statisticsClass = v; return this; }
        public Builder k(int v) { p.deviceValue = v; return this; }
        public Builder f(int v) { p.deviceFlag = v; return this; }
        public Builder g(int v) { p.testMode = v; return this; }
        public Builder c(long v) { p.deviceExtra = v; return this; }
        public Builder a(PrejudgeListener v) { p.prejudgeListener = v; return this; }
        public Builder p(boolean v) { p.activateAfterInstall = v; return this; }
        public Builder Z(String v) { p.channelLabel = v; return this; }
        public Builder Y(String v) { p.brandLabel = v; return this; }
        public Builder a(List<String> v) { p.channelCandidates = v; return this; }
        public Builder a(LogConfigE[] v) { p.logConfigs = v; return this; }

        public i a() {
            return p;
        }
    }
}
