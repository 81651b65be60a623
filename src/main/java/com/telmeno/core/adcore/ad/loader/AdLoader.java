package com.telmeno.core.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.syvetor.basis.componentprovider.ComponentProvider;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.ad.view.style.IInteractionAdRender;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.NativeAdLayFactory;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.statistics.StatisticsManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import unnamed.AdStatisticsReporter;
import unnamed.BaseAdPresenter;
import unnamed.LogUtils2;

/**
 * Loads one ad of a position through its network's SDK and shows it. The position's {@link AdLoaderStratifyGroup}
 * starts it with {@link #load()}; the network's loader asks its SDK in {@link #loadAd()} (or in
 * {@link #loadAfterInit()} where it needs more than one step), tells {@link #adListener} what happens, and calls
 * {@link #loadNext()} when its ad failed, so that the position goes on with its next ad. A bidding ad
 * ({@link #isBiddingMode()}) gets its price from a bid first ({@link #onS2sBidSuccess}) and hears whether it won.
 */
public abstract class AdLoader {

    /** The config property of an ad whose price is bid for. */
    static final int PROPERTY_BIDDING = 5;

    protected final String AD_LOG_TAG;
    protected final Context context;
    protected final Application application;
    protected final IAdListener adListener;
    protected final AdWorkerParams params;
    /** The position the ad is asked for. */
    protected final String sceneAdId;
    /** The network's id of the ad. */
    protected final String positionId;
    protected int adStyle;
    protected final int positionType;
    protected final int property;
    protected final int mutedConfig;
    /** How long the ad may take to load, in milliseconds; it is {@link #isTimeOut} after that. */
    protected long bestWaiting;
    protected String ip;
    protected boolean isTimeOut;
    /** The bid's ad token, which the network loads the won ad with. */
    protected String bidToken;
    protected String winNoticeUrl;
    protected String lossNoticeUrl;
    /** The ad's own price as bid, in cents. */
    protected int biddingPrice;
    /** On a loss: the ad that won and its price in cents; on a win: the best other price in cents. */
    protected AdLoader winnerLoader;
    protected int winningPrice;
    protected int secondPrice;
    /** The native ad that {@link #renderNativeView()} shows. */
    protected BaseAdPresenter<?> nativeAdData;
    protected final StatisticsAdBean mStatisticsAdBean;

    private final AdSource source;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdLoaderStratifyGroup group;
    private double ecpm;
    private String failReason;
    private boolean shown;

    public AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                    AdWorkerParams params, String sceneAdId) {
        this.context = context;
        this.application = AdSdkManager.getApplication();
        this.source = source;
        this.adListener = listener;
        this.params = params;
        this.sceneAdId = sceneAdId;
        this.positionId = item.getAdId();
        this.adStyle = item.getAdStyle();
        this.positionType = item.getAdPositionType();
        this.property = item.getProperty();
        this.mutedConfig = item.getMutedConfig();
        this.AD_LOG_TAG = "ad_" + source.getSourceType() + "_" + getClass().getSimpleName();
        this.mStatisticsAdBean = new StatisticsAdBean(sceneAdId, positionType, source.getSourceType(), positionId, null);
        mStatisticsAdBean.setAdType(item.getAdType());
        mStatisticsAdBean.setAdStyle(adStyle);
    }

    void setParentAdLoaderStratifyGroup(AdLoaderStratifyGroup group, long bestWaiting, String ip) {
        this.group = group;
        this.bestWaiting = bestWaiting;
        this.ip = ip;
        mStatisticsAdBean.setStratifyBestWaiting(bestWaiting);
    }

    protected AdLoaderStratifyGroup getParentAdLoaderStratifyGroup() {
        return group;
    }

    /** Starts loading the ad. */
    public void load() {
        LogUtils2.info(AD_LOG_TAG, "load " + sceneAdId + " / " + positionId);
        mStatisticsAdBean.setStartRequestTime(System.currentTimeMillis());
        AdStatisticsReporter.reportRequest(mStatisticsAdBean);
        loadAfterInit();
    }

    /** Loads the ad once the network is ready; a bidding network bids here first. */
    protected void loadAfterInit() {
        loadAd();
    }

    /** Asks the network's SDK for the ad. */
    protected void loadAd() {
    }

    /**
     * The ad failed to load: once the loader has said why ({@link #loadFailStat}), the position goes on; a loader
     * started on its own, outside a position's group, tells its listener.
     */
    protected void loadNext() {
        mainHandler.post(() -> {
            if (group != null) {
                group.onLoaderFailed(this);
            } else if (adListener != null) {
                adListener.onAdFailed(failReason);
            }
        });
    }

    protected void loadFailStat(String message) {
        loadFailStat(-1, message, message);
    }

    protected void loadFailStat(int code, String message) {
        loadFailStat(code, message, code + " " + message);
    }

    /** The ad failed to load with the network's code and message: the statistics keep why. */
    private void loadFailStat(int code, String message, String reason) {
        failReason = reason;
        LogUtils2.error(AD_LOG_TAG, "load failed: " + reason);
        if (bidToken != null) {
            biddingS2sHadLoadGetNoAD();
        }
        StatisticsManager.getInstance(context).reportAdError(1, source.getSourceType(), sceneAdId, positionId, reason);
        markRequestEnd();
        mStatisticsAdBean.setAdError(message);
        AdStatisticsReporter.reportRequestResult(mStatisticsAdBean, code);
    }

    /** The network answered the ad's request: the statistics keep when, and how long it took. */
    void markRequestEnd() {
        long now = System.currentTimeMillis();
        mStatisticsAdBean.setFinishRequestTime(now);
        mStatisticsAdBean.setAdRequestTake(now - mStatisticsAdBean.getStartRequestTime());
    }

    protected void showFailStat(String message) {
        LogUtils2.error(AD_LOG_TAG, "show failed: " + message);
        StatisticsManager.getInstance(context).reportAdError(2, source.getSourceType(), sceneAdId, positionId, message);
        AdStatisticsReporter.reportAdShow(mStatisticsAdBean, null, -1, message);
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return mStatisticsAdBean;
    }

    /** Why the ad failed to load, as its loader said; null while it has not. */
    public String getFailReason() {
        return failReason;
    }

    /** Shows the ad; an ad shows once. */
    public void show(Activity activity) {
        shown = true;
        doShow(activity);
    }

    /** Whether the ad was shown. */
    public boolean isShow() {
        return shown;
    }

    protected abstract void doShow(Activity activity);

    public void destroy() {
        onDestroy();
    }

    protected void onDestroy() {
    }

    protected void onResume() {
    }

    protected void onStop() {
    }

    /** The kind of ad, by the position's type; a loader that knows its kind says so. */
    protected AdSourceType getAdSourceType() {
        return AdSourceTypeHelper.fromLoader(this);
    }

    /** What the network tells of the ad's advertiser, where it does. */
    protected Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    /** Puts what the network tells of the advertiser into the statistics. */
    protected void setAdvertisersEvent() {
    }

    protected boolean isSupportC2s() {
        return false;
    }

    protected boolean isSupportCache() {
        return false;
    }

    protected boolean isSupportCalculateECPM() {
        return false;
    }

    protected boolean isVideo() {
        return false;
    }

    protected boolean isBiddingMode() {
        return property == PROPERTY_BIDDING;
    }

    /**
     * The bid is won at {@code price} (yuan): the ad is loaded with the bid's token, and the win and loss notice
     * urls are kept for the end of the bidding.
     */
    protected void onS2sBidSuccess(String adToken, double price, String winUrl, String lossUrl) {
        bidToken = adToken;
        winNoticeUrl = winUrl;
        lossNoticeUrl = lossUrl;
        setCurADSourceEcpmPrice(price);
        applyBiddingPrice();
        loadAd();
    }

    /** The ad's price is known: the statistics keep it. */
    protected void applyBiddingPrice() {
        mStatisticsAdBean.setTrueEcpm(ecpm);
    }

    /** The bid was won but the network had no ad for its token. */
    protected void biddingS2sHadLoadGetNoAD() {
        LogUtils2.info(AD_LOG_TAG, "bid won, no ad for " + positionId);
    }

    /** This ad won; {@code loser} is the best other ad, if any. */
    protected void biddingECPMWin(AdLoader loser) {
        secondPrice = loser != null ? toCents(loser.getEcpm()) : 0;
        reportBidWin();
    }

    /** This ad lost to {@code winner}. */
    protected void biddingECPMLoss(AdLoader winner) {
        winnerLoader = winner;
        winningPrice = toCents(winner.getEcpm());
        reportBidLoss();
    }

    /** Tells the network that its ad won. */
    protected void reportBidWin() {
    }

    /** Tells the network that its ad lost. */
    protected void reportBidLoss() {
    }

    /** The ad's price in yuan per thousand shows; 0 while unknown. */
    public double getEcpm() {
        return ecpm;
    }

    protected void setCurADSourceEcpmPrice(double ecpm) {
        this.ecpm = ecpm;
        this.biddingPrice = toCents(ecpm);
        mStatisticsAdBean.setAdEcpm(ecpm);
    }

    private static int toCents(double yuan) {
        return (int) Math.round(yuan * 100);
    }

    public String getPositionId() {
        return positionId;
    }

    public int getPositionType() {
        return positionType;
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    public AdSource getSource() {
        return source;
    }

    /** The user a reward is granted to, whom the network's reward callback names. */
    protected String makeRewardCallbackUserid() {
        return ComponentProvider.INSTANCE.getComponents().user().getUserId();
    }

    /** The extra data of the network's reward callback: the position and the ad; url-encoded if asked. */
    protected String makeRewardCallbackExtraData(boolean encode) {
        String data = makeRewardCallbackExtraData();
        try {
            return encode ? URLEncoder.encode(data, "UTF-8") : data;
        } catch (UnsupportedEncodingException e) {
            return data;
        }
    }

    protected String makeRewardCallbackExtraData() {
        try {
            return new JSONObject().put("positionId", sceneAdId).put("adId", positionId)
                    .put("source", source.getSourceType()).toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /** Shows {@link #nativeAdData} in the caller's container, in the ad's render style. */
    protected void renderNativeView() {
        ViewGroup container = params != null ? params.getBannerContainer() : null;
        if (nativeAdData == null || container == null) {
            return;
        }
        INativeAdRender render = wrapperRender(NativeAdLayFactory.getNativeAdRender(adStyle, context, container, nativeAdData));
        container.removeAllViews();
        attach(render, container);
    }

    /** Shows {@link #nativeAdData} as an interstitial over the activity, in the ad's render style; its close button takes it away. */
    protected void renderNativeInteraction(Activity activity) {
        ViewGroup container = activity != null ? activity.findViewById(android.R.id.content) : null;
        if (nativeAdData == null || container == null) {
            return;
        }
        IInteractionAdRender render = wrapperRender(NativeAdLayFactory.getInteractionRender(adStyle, activity, container, nativeAdData));
        attach(render, container);
        View closeBtn = render.getCloseBtn();
        if (closeBtn != null) {
            closeBtn.setOnClickListener(view -> {
                container.removeView(render.getAdContainer());
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            });
        }
    }

    private void attach(INativeAdRender render, ViewGroup container) {
        nativeAdData.setRender(render);
        container.addView(render.getAdContainer());
        render.setNativeDate(nativeAdData);
    }

    /** The render that shows the native ad; a network wraps it where it shows more. */
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        return render;
    }

    protected IInteractionAdRender wrapperRender(IInteractionAdRender render) {
        return render;
    }

    protected void debugToast(String message) {
        if (AdSdkManager.isDebug()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
