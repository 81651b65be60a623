package com.telmeno.core.adcore.ad.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.ExtraReward;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdStatisticsReporter;
import unnamed.LogUtils2;
import unnamed.SplashTimeoutConfig;

/**
 * The ads of one position, tried in the config's order until one loads; the ads in bidding mode that stand next to
 * each other in the config are asked together. Each ad's loader comes from its network's factory and has the
 * position's {@code bestWaiting} to load (a splash ad the user group's timeout, where {@link SplashTimeoutConfig} has
 * one); an ad that makes no loader, fails or runs out of time is out. Once each ad asked has loaded or is out, the
 * one with the highest price wins, and every other one that loaded, or ran out of time before, lost to it; with
 * none loaded the next ads are tried. The group tells the position's listener that an ad loaded or, once every ad
 * failed, why the last one failed; after the load only the winner's events reach it.
 */
public class AdLoaderStratifyGroup {

    private static final long DEFAULT_BEST_WAITING = 5000;
    private static final String TAG = "AdLoaderStratifyGroup";

    private final Context context;
    private final PositionConfigBean config;
    private final AdWorkerParams params;
    private final String sceneAdId;
    private final IAdListener2 listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AdLoader> tried = new ArrayList<>();
    /** The ads asked together that have neither loaded nor are out yet, and the ones that loaded. */
    private final List<AdLoader> pending = new ArrayList<>();
    private final List<AdLoader> loaded = new ArrayList<>();
    private int next;
    private AdLoader winner;
    private String failReason;
    private boolean finished;

    public AdLoaderStratifyGroup(Context context, PositionConfigBean config, AdWorkerParams params, String sceneAdId,
                                 IAdListener2 listener) {
        this.context = context;
        this.config = config;
        this.params = params;
        this.sceneAdId = sceneAdId;
        this.listener = listener;
    }

    public void start() {
        loadNextItem();
    }

    /** Whether the group is done: an ad won, or every ad failed. */
    public boolean isFinished() {
        return finished;
    }

    public AdLoader getWinner() {
        return winner;
    }

    public void destroy() {
        finished = true;
        mainHandler.removeCallbacksAndMessages(null);
        for (AdLoader loader : tried) {
            loader.destroy();
        }
    }

    private void loadNextItem() {
        List<PositionConfigBean.PositionConfigItem> items = config.getAdConfig();
        List<AdLoader> asked = new ArrayList<>();
        while (!finished && items != null && next < items.size()
                && (asked.isEmpty() || items.get(next).getProperty() == AdLoader.PROPERTY_BIDDING)) {
            PositionConfigBean.PositionConfigItem item = items.get(next++);
            LoaderListener loaderListener = new LoaderListener();
            AdLoader current;
            try {
                current = AdSource.of(item).createLoader(context, item, loaderListener, params, sceneAdId);
            } catch (IllegalStateException e) {
                failReason = e.getMessage();
                LogUtils2.warn(TAG, sceneAdId + ": " + failReason);
                continue;
            }
            loaderListener.loader = current;
            tried.add(current);
            asked.add(current);
            current.getStatisticsAdBean().setPriority(next);
            current.getStatisticsAdBean().setUnitRequestNum(tried.size());
            AdStatisticsReporter.applyPositionConfig(current.getStatisticsAdBean(), config);
            long bestWaiting = config.getBestWaiting() > 0 ? config.getBestWaiting() : DEFAULT_BEST_WAITING;
            SplashTimeoutConfig splashTimeout = SplashTimeoutConfig.getInstance();
            if (current.getAdSourceType() == AdSourceType.SPLASH && splashTimeout.hasTimeout()) {
                bestWaiting = splashTimeout.getTimeout() * 1000L;
            }
            current.setParentAdLoaderStratifyGroup(this, bestWaiting, config.getIp());
            AdLoader started = current;
            mainHandler.postDelayed(() -> onTimeout(started), bestWaiting);
            if (!started.isBiddingMode()) {
                break;
            }
        }
        if (asked.isEmpty() && !finished) {
            finished = true;
            listener.onAdFailed(failReason != null ? failReason : "no ads at position " + sceneAdId);
        }
        pending.addAll(asked);
        for (AdLoader loader : asked) {
            loader.load();
        }
    }

    private void onTimeout(AdLoader loader) {
        if (pending.contains(loader) && !finished) {
            loader.isTimeOut = true;
            loader.loadFailStat("timed out after " + loader.bestWaiting + " ms");
            onLoaderFailed(loader);
        }
    }

    /** The loader's ad failed: it is out. */
    void onLoaderFailed(AdLoader loader) {
        if (finished || !pending.remove(loader)) {
            return;
        }
        if (loader.getFailReason() != null) {
            failReason = loader.getSource().getSourceType() + " " + loader.getPositionId() + ": " + loader.getFailReason();
        }
        if (pending.isEmpty()) {
            decide();
        }
    }

    private void onLoaderLoaded(AdLoader loader) {
        if (finished || !pending.remove(loader)) {
            return;
        }
        loader.markRequestEnd();
        loaded.add(loader);
        if (pending.isEmpty()) {
            decide();
        }
    }

    /**
     * Each ad asked has loaded or is out: the highest price wins, the others that loaded or ran out of time hear
     * their loss while the group still runs, and the winner's second price is the best of theirs; with none loaded
     * the next ads are tried.
     */
    private void decide() {
        AdLoader best = null;
        for (AdLoader loader : loaded) {
            if (best == null || loader.getEcpm() > best.getEcpm()) {
                best = loader;
            }
        }
        if (best == null) {
            loadNextItem();
            return;
        }
        AdLoader bestLoser = null;
        for (AdLoader other : tried) {
            if (other != best && (other.isTimeOut || loaded.contains(other))) {
                other.biddingECPMLoss(best);
                if (bestLoser == null || other.getEcpm() > bestLoser.getEcpm()) {
                    bestLoser = other;
                }
            }
        }
        finished = true;
        winner = best;
        best.biddingECPMWin(bestLoser);
        best.setAdvertisersEvent();
        listener.onAdLoaded();
    }

    /** Hears one loader: its load decides the group; later events pass on only from the winner. */
    private class LoaderListener implements IAdListener2 {
        AdLoader loader;

        private boolean isWinner() {
            return loader != null && loader == winner;
        }

        @Override
        public void onAdLoaded() {
            if (loader != null) {
                onLoaderLoaded(loader);
            }
        }

        @Override
        public void onAdFailed(String message) {
            if (loader != null && pending.contains(loader)) {
                loader.loadFailStat(message);
                onLoaderFailed(loader);
            }
        }

        @Override
        public void onAdClicked() {
            if (isWinner()) listener.onAdClicked();
        }

        @Override
        public void onAdShowed() {
            if (isWinner()) listener.onAdShowed();
        }

        @Override
        public void onAdShowFailed() {
            if (isWinner()) listener.onAdShowFailed();
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            if (isWinner()) listener.onAdShowFailed(errorInfo);
        }

        @Override
        public void onAdClosed() {
            if (isWinner()) listener.onAdClosed();
        }

        @Override
        public void onVideoFinish() {
            if (isWinner()) listener.onVideoFinish();
        }

        @Override
        public void onRewardFinish() {
            if (isWinner()) listener.onRewardFinish();
        }

        @Override
        public void onSkippedVideo() {
            if (isWinner()) listener.onSkippedVideo();
        }

        @Override
        public void onStimulateSuccess() {
            if (isWinner()) listener.onStimulateSuccess();
        }

        @Override
        public void onStimulateFail(ErrorInfo errorInfo) {
            if (isWinner()) listener.onStimulateFail(errorInfo);
        }

        @Override
        public void onAdExtraReward(ExtraReward extraReward) {
            if (isWinner()) listener.onAdExtraReward(extraReward);
        }
    }
}
