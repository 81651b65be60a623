package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.adcore.ad.loader.cache.AdCacheManager;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.data.PositionConfigController;
import com.telmeno.core.adcore.ad.data.b;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.AdLoaderStratifyGroup;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.ExtraReward;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.base.services.SdkConfigService;
import com.telmeno.core.statistics.StatisticsManager;

import unnamed.AdEventHandler;
import unnamed.AdPositionCallback;
import unnamed.AdRecordStore;
import unnamed.AdStatisticsReporter;
import unnamed.EventReporter;
import unnamed.PendingAd;
import unnamed.ReportManager;
import unnamed.SplashTimeoutConfig;

/**
 * Drives one ad position for its caller. {@link #load()} asks the app's server for the position's config, hands its
 * loader switches to {@link AdLoaderConfig}, its splash timeouts to {@link SplashTimeoutConfig} and its show limits
 * to {@link EventReporter}, and tries the position's
 * ads through their networks' loaders ({@link AdLoaderStratifyGroup}); {@link #show(Activity)} shows the ad that
 * loaded unless the show limits hold it back. Each step reaches the caller's listener and the statistics.
 */
public class AdWorker {

    /** The result under which the show limits record a shown ad. */
    private static final int SHOWN = 20001;

    private final Context context;
    private final SceneAdRequest request;
    private final AdWorkerParams params;
    private final IAdListener2 listener;
    private AdLoaderStratifyGroup group;
    private boolean destroyed;
    /** When the loaded ad was asked to show, from which the statistics time its show, click, close and reward. */
    private long showTime;

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener2 listener) {
        this.context = context;
        this.request = request;
        this.params = params != null ? params : new AdWorkerParams();
        this.listener = listener;
    }

    /** Loads an ad for the position; a load before ends the ad it loaded. */
    public void load() {
        Q();
        new PositionConfigController(context).request(O(), new AdPositionCallback() {
            @Override
            public void onPositionLoaded(PositionConfigBean config) {
                if (destroyed || group != null) {
                    return;
                }
                AdLoaderConfig.update(config.getLoaderConfig());
                if (config.getSplashTimeout() != null) {
                    SplashTimeoutConfig.getInstance().saveJson(config.getSplashTimeout().toJSONString());
                }
                EventReporter.reportBatch(config.getShowWindow(), config.getShowCount(), config.getShowChance(),
                        config.getShowLimitIds());
                group = new AdLoaderStratifyGroup(context, config, params, O(), new Relay());
                group.start();
            }

            @Override
            public void onError(int code, String message) {
                StatisticsManager.getInstance(context).reportAdError(3, null, O(), null, message);
                if (!destroyed) {
                    listener.onAdFailed(message);
                }
            }
        });
    }

    /** Loads as {@link #load()} does; a load that can't start ends in {@code onAdFailed}. */
    public void loadPushCacheSafe() {
        try {
            load();
        } catch (RuntimeException e) {
            listener.onAdFailed(O() + ": " + e);
        }
    }

    /** Shows the ad that loaded, once; without one, or held back by the show limits, the show fails. */
    public void show(Activity activity) {
        AdLoader loader = N();
        if (loader == null || loader.isShow()) {
            showFailed(loader, new ErrorInfo(-1, (loader == null ? "no ad loaded at " : "ad shown already at ") + O()));
            return;
        }
        int held = EventReporter.check(O(), AdEventHandler.TAG, loader.getSource().getSourceType(), false, false);
        if (held > 0) {
            showFailed(loader, new ErrorInfo(held, "show limited at " + O()));
            return;
        }
        EventReporter.add(request.getRequestId(), O(), AdEventHandler.TAG);
        showTime = System.currentTimeMillis();
        loader.show(activity);
    }

    /** The show that did not start goes to the statistics as an error and to the caller. */
    private void showFailed(AdLoader loader, ErrorInfo errorInfo) {
        StatisticsManager.getInstance(context).reportAdError(2, loader != null ? loader.getSource().getSourceType() : null,
                O(), loader != null ? loader.getPositionId() : null, errorInfo.getMessage());
        if (!destroyed) listener.onAdShowFailed(errorInfo);
    }

    /** The loaded ad as json; empty before an ad loaded. */
    public String getAdInfo() {
        b data = U();
        return data != null ? data.toString() : "";
    }

    /** The caller took the loaded ad. */
    public void trackMGet() {
        AdCacheManager.getInstance().putStatisticsAdBean(O(), bean());
        AdStatisticsReporter.reportAdCache(bean());
    }

    /** The caller is about to show the loaded ad. */
    public void trackMPrepare() {
        AdStatisticsReporter.reportAdExpose(bean());
    }

    /** The position's id. */
    public String O() {
        return request.getPositionId();
    }

    public AdWorkerParams P() {
        return params;
    }

    /** The loader of the ad that loaded; null before. */
    public AdLoader N() {
        return group != null ? group.getWinner() : null;
    }

    /** Ends the loaded ad and its load, so that the position can load again. */
    public void Q() {
        if (group != null) {
            group.destroy();
            group = null;
        }
    }

    /** The loaded ad; null before. */
    public b U() {
        AdLoader loader = N();
        return loader == null ? null
                : new b(O(), loader.getSource().getSourceType(), loader.getPositionId(), loader.getEcpm());
    }

    /** Ends the worker: its ad, and every later call to its listener. */
    public void V() {
        destroyed = true;
        Q();
    }

    /** The statistics of the loaded ad; null before. */
    private StatisticsAdBean bean() {
        AdLoader loader = N();
        return loader != null ? loader.getStatisticsAdBean() : null;
    }

    /** Milliseconds since the ad was asked to show. */
    private long sinceShow() {
        return System.currentTimeMillis() - showTime;
    }

    private void confirmShow(int result) {
        AdLoader loader = N();
        if (loader != null) {
            EventReporter.confirm(request.getRequestId(), O(), AdEventHandler.TAG, result, loader.getSource().getSourceType());
        }
    }

    /** Passes the loaded ad's events on to the caller, reporting each step and each show's result. */
    private class Relay implements IAdListener2 {

        @Override
        public void onAdLoaded() {
            StatisticsAdBean bean = bean();
            if (bean != null) {
                bean.setFillCount(1);
                AdStatisticsReporter.reportRequestResult(bean, 200);
            }
            if (!destroyed) listener.onAdLoaded();
        }

        @Override
        public void onAdFailed(String message) {
            StatisticsManager.getInstance(context).reportAdError(1, null, O(), null, message);
            if (!destroyed) listener.onAdFailed(message);
        }

        @Override
        public void onAdShowed() {
            confirmShow(SHOWN);
            SdkConfigService.countShow(context);
            StatisticsAdBean bean = bean();
            if (bean != null) {
                bean.setAdImpressionTake(sinceShow());
                AdStatisticsReporter.reportAdShow(bean, null, 200, null);
                ReportManager.getInstance().report(N());
            }
            if (!destroyed) listener.onAdShowed();
        }

        @Override
        public void onAdShowFailed() {
            onAdShowFailed(new ErrorInfo(-1, "show failed at " + O()));
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            confirmShow(errorInfo.getCode());
            if (!destroyed) listener.onAdShowFailed(errorInfo);
        }

        @Override
        public void onAdClicked() {
            SdkConfigService.countClick(context);
            StatisticsAdBean bean = bean();
            if (bean != null) {
                bean.setAdClickTake(sinceShow());
                AdStatisticsReporter.reportAdClick(bean);
                AdRecordStore.getInstance().add(PendingAd.create(bean));
            }
            if (!destroyed) listener.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            StatisticsAdBean bean = bean();
            if (bean != null) {
                bean.setAdCloseTake(sinceShow());
                AdStatisticsReporter.reportAdClose(bean);
            }
            if (!destroyed) listener.onAdClosed();
        }

        @Override
        public void onVideoFinish() {
            if (!destroyed) listener.onVideoFinish();
        }

        @Override
        public void onRewardFinish() {
            StatisticsAdBean bean = bean();
            if (bean != null) {
                bean.setAdRewardTake(sinceShow());
                AdStatisticsReporter.reportAdReward(bean);
            }
            if (!destroyed) listener.onRewardFinish();
        }

        @Override
        public void onSkippedVideo() {
            AdStatisticsReporter.reportAdSkip(bean());
            if (!destroyed) listener.onSkippedVideo();
        }

        @Override
        public void onStimulateSuccess() {
            if (!destroyed) listener.onStimulateSuccess();
        }

        @Override
        public void onStimulateFail(ErrorInfo errorInfo) {
            AdStatisticsReporter.reportAdFailure(bean(), errorInfo);
            if (!destroyed) listener.onStimulateFail(errorInfo);
        }

        @Override
        public void onAdExtraReward(ExtraReward extraReward) {
            if (!destroyed) listener.onAdExtraReward(extraReward);
        }
    }
}
