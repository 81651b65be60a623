/*
 * Loads reward-video ads from the GDT SDK within the bidding flow of BiddingAdLoader, choosing
 * between a server-to-server (s2s) bid and a direct load. When property is 5 and biddingMode is 1,
 * loadAfterInit gets a buyer id, asks BiddingRequester for a bid, converts the price and hands it
 * to onS2sBidSuccess. Any failure on that path moves on with loadNext and fires a loss tracking
 * request. Otherwise the stored s2s token and price are cleared and loadAd runs at once. After
 * ranking, c2s results go out through the abstract reportBiddingWin and reportBiddingLoss, and s2s
 * results through the inherited win and loss notice URLs once their placeholders are filled.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.AdSourceTypeHelper;
import com.telmeno.core.adcore.ad.loader.BiddingAdLoader;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.IInteractionAdRender;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.gdtcore.GDTSource;
import com.telmeno.core.gdtcore.bidding.pb.GDTS2SBiddingBean;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class GdtRewardVideoLoader extends BiddingAdLoader {
    /**
     * Substituted in the notice URLs: POS_PLACEHOLDER takes a price (secondPrice in the win URL,
     * code in the loss URL), SOURCE_PLACEHOLDER the hashed source type, and CODE_PLACEHOLDER the
     * event number.
     */
    private final static String POS_PLACEHOLDER = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String SOURCE_PLACEHOLDER = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String CODE_PLACEHOLDER = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read once at construction, so a later change in AdLoaderConfig does not reach an existing
     * loader; 1 selects the s2s path, and any other value the c2s path.
     */
    protected final int biddingMode;
    /**
     * Held weakly so the loader does not keep an Activity alive; getActivity refills it once the
     * referent is gone.
     */
    protected WeakReference<Activity> activityRef;

    public GdtRewardVideoLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem configItem, IAdListener adListener, AdWorkerParams params, String moduleName) {
        super(context, source, configItem, adListener, params, moduleName);
        biddingMode = AdLoaderConfig.getInstance().getBiddingMode();
        // Resolves the Activity early so that isSupportCache can answer from the cached reference.
        getActivity();
    }

    /**
     * Returns the cached Activity while it is alive; otherwise it looks one up from the loader's
     * context, then falls back to the top activity. A null result is cached too, so the next call
     * tries both lookups again.
     */
    protected Activity getActivity() {
        if (activityRef != null && activityRef.get() != null) {
            return activityRef.get();
        }

        Activity activity = ActivityUtils.getActivityByContext(context);
        if(activity == null){
            activity = ActivityUtils.getTopActivity();
        }
        activityRef = new WeakReference<>(activity);
        return activityRef.get();
    }

    @Override
    protected boolean isBiddingModeS2s() {
        return biddingMode == 1;
    }


    protected abstract void reportBiddingWin();

    protected abstract void reportBiddingLoss(String winSDK, int winPrice);

    @Override
    protected void loadAfterInit() {
        // Only property 5 with biddingMode 1 takes the asynchronous bid path; every other
        // combination clears the s2s values and loads directly.
        if (property == 5) {
            if (biddingMode == 1) {
                //初始化成功后走s2s模式，ecpm的值需要在请求接口后获取
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                // Without a buyer id no bid request can be built, so the load is recorded as
                // failed and the chain moves on; the return keeps loadAd from running.
                if (TextUtils.isEmpty(buyerId)) {
                    String error = StringDecoder.decode(new byte[]{}, new byte[]{});
                    loadFailStat(error);
                    loadNext();
                    return;
                }
                BiddingRequester.getInstance().requestBid(getAppId(), positionId,
                        buyerId, ip, new NetCallback<GDTS2SBiddingBean.Resp>() {
                            @Override
                            public void onSuccess(GDTS2SBiddingBean.Resp resp) {
                                // Whatever thread the callback arrives on, the response is handled
                                // on the main thread, where loadNext and the loader state are
                                // touched.
                                ThreadHelper.runOnMainThread(() -> handleBidResponse(resp));
                            }

                            // Only the first bid of the first seat is used. Success returns early
                            // after onS2sBidSuccess; an empty seat or bid list, or an exception
                            // while reading the bid, falls through to the failure report.
                            private void handleBidResponse(GDTS2SBiddingBean.Resp resp) {
                                String requestId = resp.getToken();
                                List<GDTS2SBiddingBean.SeatBid> seatBidList = resp.getSeatbidList();
                                if (!seatBidList.isEmpty()) {
                                    List<GDTS2SBiddingBean.Bid> bidList = seatBidList.get(0).getBidList();
                                    if (!bidList.isEmpty()) {
                                        GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                        String temp = String.valueOf(bid.getPrice());
                                        if (temp != null) {
                                            // 返回的价格单位是分，内部使用元，在此转换
                                            try {
                                                // The price arrives in fen and is kept in yuan, e.g.
                                                // 1234 becomes 12.34; this yuan value is what
                                                // applyEcpmPrice later applies as s2sBidPrice.
                                                double price = bid.getPrice() / 100.0;
                                                String nurl = bid.getNurl();
                                                String lurl = bid.getLurl();
                                                GdtRewardVideoLoader.this.onS2sBidSuccess(requestId, price, nurl, lurl);
                                                return;
                                            } catch (Exception e) {
                                                // falls through to the failure report below
                                            }
                                        }
                                    }
                                }
                                // 512 is the code when the response carries no nbr; a non-empty
                                // nbr replaces it and picks a suffix appended to the message from
                                // the chain below. An nbr that matches no branch keeps the base
                                // message.
                                String errorid = String.valueOf(512);
                                String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                                if (!TextUtils.isEmpty(resp.getNbr())) {
                                    errorid = resp.getNbr();
                                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorid)) {
                                        errMsg = errMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorid)) {
                                        errMsg = errMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorid)) {
                                        errMsg = errMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorid)) {
                                        errMsg = errMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorid)) {
                                        errMsg = errMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorid)) {
                                        errMsg = errMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorid)) {
                                        errMsg = errMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorid)) {
                                        errMsg = errMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorid)) {
                                        errMsg = errMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorid)) {
                                        errMsg = errMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorid)) {
                                        errMsg = errMsg + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    }
                                }
                                postFailure(errorid, errMsg);
                            }

                            @Override
                            public void onFail(String errorMsg) {
                                // Transport failures are reported with code 510 and the network
                                // error text.
                                String errorCode = String.valueOf(510);
                                postFailure(errorCode, errorMsg);
                            }

                            // Both failure paths end here, so onFail is also moved to the main
                            // thread before any loader state changes.
                            private void postFailure(String errorCode, String errorMsg) {
                                ThreadHelper.runOnMainThread(() -> handleFailure(errorCode, errorMsg));
                            }

                            // Moves to the next loader first, then records the failure, then sends
                            // a loss notice with an empty source type, code 0 (its price
                            // placeholder becomes an empty string) and event 4.
                            private void handleFailure(String errorCode, String errorMsg) {
                                loadNext();
                                loadFailStat(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                                sendTrackingRequest("", 0, 4);
                            }
                        });
            } else {
                // Clears values left by an earlier s2s bid so they are not applied to this direct
                // load.
                s2sBidToken = null;
                s2sBidPrice = null;
                loadAd();
            }
        } else {
            s2sBidToken = null;
            s2sBidPrice = null;
            loadAd();
        }
    }


    /**
     * With property 5 and s2s mode, the stored s2s price (already in yuan) is used and ecpm is
     * ignored; a null price leaves the price unset. In c2s mode ecpm is in fen, so 350 becomes
     * 3.5, and -1 is skipped. Any other property parses ecpmlevel as a double, and a null or
     * unparsable value is silently ignored.
     */
    protected void applyEcpmPrice(int ecpm, String ecpmlevel) {
        if (property == 5) {
            //s2s
            if (biddingMode == 1) {
                if (s2sBidPrice != null) {
                    setCurADSourceEcpmPrice(s2sBidPrice);
                }
            }
            //c2s
            else if (ecpm != -1) {
                setCurADSourceEcpmPrice(ecpm / 100.0);
            }
        } else {
            try {
                setCurADSourceEcpmPrice(Double.valueOf(ecpmlevel));
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceTypeHelper.fromLoader(this);
    }


    /**
     * Casts the source to GDTSource, so a source of another type throws ClassCastException here.
     */
    public String getAppId() {
        return ((GDTSource) getSource()).getAppId();
    }

    @Override
    public boolean isSupportCache() {
        // Caching is offered only when an Activity can be resolved at the time of the call.
        return getActivity() != null;
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        return new NativeAdRenderWrapper(render);
    }

    @Override
    protected IInteractionAdRender wrapperRender(IInteractionAdRender render) {
        return new InteractionRenderWrapper(render);
    }

    /**
     * A mutedConfig of 0 passes no volume flag; 1 passes false and any other value passes true.
     * With a payload but mutedConfig 0, true is passed because that constructor needs a flag.
     * Every ad gets server-side verification options built from makeRewardCallbackUserid and
     * makeRewardCallbackExtraData.
     */
    protected RewardVideoAD createRewardVideoAd(Context context, String pos, RewardVideoADListener listener, String payLoad) {
        Boolean muteVolume = null;
        if (mutedConfig != 0) {
            muteVolume = !(mutedConfig == 1);
        }
        RewardVideoAD rewardVideoAD;
        if (TextUtils.isEmpty(payLoad)) {
            if (muteVolume == null) {
                rewardVideoAD = new RewardVideoAD(context, pos, listener);
            } else {
                rewardVideoAD = new RewardVideoAD(context, pos, listener, muteVolume);
            }
        } else if (muteVolume != null) {
            rewardVideoAD = new RewardVideoAD(context, pos, listener, muteVolume, payLoad);
        } else {
            rewardVideoAD = new RewardVideoAD(context, pos, listener, true, payLoad);
        }

        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setUserId(makeRewardCallbackUserid())
                .setCustomData(makeRewardCallbackExtraData())
                .build();
        rewardVideoAD.setServerSideVerificationOptions(options);
        return rewardVideoAD;
    }

    protected void applyRequestId(Map<String, Object> extra) {
        if (extra != null) {
            // The request id is applied only when the value is a String; a missing key or another
            // type leaves the statistics bean unchanged.
            Object requestId = extra.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (requestId instanceof String) {
                mStatisticsAdBean.setPlacementRequestId((String) requestId);
            }
        }
    }

    @Override
    protected void setAdvertisersEvent() {
        // Copies advertiser fields into a temporary JSONObject, then into mStatisticsAdBean in the
        // finally block. So fields put before an exception, such as a failed parse of the nested
        // permission JSON, are still applied, and fields never put come through as null.
        JSONObject source = null;
        try {
            JSONObject advertisersInformation = (JSONObject) getAdvertisersInformation();
            if (advertisersInformation != null) {
                source = new JSONObject();
                source.put(StringDecoder.decode(new byte[]{}, new byte[]{}), advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                source.put(StringDecoder.decode(new byte[]{}, new byte[]{}), advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                source.put(StringDecoder.decode(new byte[]{}, new byte[]{}), advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                // The nested value is a JSON string parsed on its own; a malformed one throws into
                // the catch below.
                JSONObject permissionInfo = new JSONObject(advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                source.put(StringDecoder.decode(new byte[]{}, new byte[]{}), permissionInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                source.put(StringDecoder.decode(new byte[]{}, new byte[]{}), permissionInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            if (source != null) {
                mStatisticsAdBean.setAdAppName(source.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdAppDeveloperName(source.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdAppPackageName(source.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdDesc(source.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdTitle(source.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
    }

    @Override
    protected void biddingECPMWin(final AdLoader adLoader) {
        // The superclass runs first. Only c2s bidding reports the win here; in s2s mode the win
        // notice goes out through requestGdtBidding.
        super.biddingECPMWin(adLoader);
        if (isBiddingMode() && (!isBiddingModeS2s())) {
            reportBiddingWin();
        }
    }

    @Override
    protected void biddingECPMLoss(final AdLoader adLoader) {
        super.biddingECPMLoss(adLoader);
        if (isBiddingMode() && (!isBiddingModeS2s())) {
            // Compares the winner's source type with a fixed value to choose which of two labels
            // to report, along with winningPrice.
            reportBiddingLoss(adLoader.getSource().getSourceType().equals(
                    StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}), winningPrice);
        }
    }

    @Override
    protected boolean isSupportC2s() {
        return true;
    }

    @Override
    protected void requestGdtBidding() {
        // Runs only when a win notice URL exists, property is 5 and s2s mode is on. A secondPrice
        // of 0 fills the placeholder with an empty string, and 300 fills "300". The filled URL
        // overwrites the field, and the request's result is only logged.
        if (s2sWinNoticeUrl != null && property == 5) {
            if (biddingMode == 1) {
                s2sWinNoticeUrl = s2sWinNoticeUrl.replace(POS_PLACEHOLDER, secondPrice == 0 ? "" : String.valueOf(secondPrice));
                ((NetRequest) NetRequest.builder(AdSdkManager.getApplication()).url(s2sWinNoticeUrl)
                        .success((Response.Listener<String>) response -> onBidSuccess(response))
                        .fail((Response.ErrorListener) error -> onBidError(error)).build())
                        .request();
            }
        }
    }

    private void onBidSuccess(String response) {
        LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onBidError(VolleyError volleyError) {
        LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected void reportSourceStat() {
        // Reports the winning loader with its hashed source type, winningPrice in the price slot,
        // and event 1.
        sendTrackingRequest(HashUtils.hashString(winnerLoader.getSource().getSourceType()), winningPrice, 1);
    }

    /**
     * Fills the loss URL's placeholders and fires it without waiting for the result. A code of 0
     * gives an empty price slot. The field is overwritten with the filled URL, so a later call
     * finds those placeholders already replaced.
     */
    protected void sendTrackingRequest(String sourceType, int code, int eventName) {
        if (s2sLossNoticeUrl != null && property == 5) {
            if (biddingMode == 1) {
                s2sLossNoticeUrl = s2sLossNoticeUrl.replace(POS_PLACEHOLDER, code == 0 ? "" : String.valueOf(code))
                        .replace(SOURCE_PLACEHOLDER, sourceType)
                        .replace(CODE_PLACEHOLDER, String.valueOf(eventName));
                LogUtils2.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + s2sLossNoticeUrl);
                ((NetRequest) NetRequest.builder(AdSdkManager.getApplication()).url(s2sLossNoticeUrl)
                        .success((Response.Listener<String>) response -> onTrackingSuccess(response))
                        .fail((Response.ErrorListener) error -> onTrackingError(error)).build())
                        .request();
            }
        }
    }

    private void onTrackingSuccess(String response) {
        LogUtils2.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onTrackingError(VolleyError volleyError) {
        LogUtils2.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * An IAdListener2 gets the code and message in an ErrorInfo; a plain IAdListener only hears
     * that showing failed, and a null listener is skipped.
     */
    protected void notifyAdShowFailed(int errCode, String errMessage) {
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(errCode, errMessage));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }

    /**
     * Named integer constants for 1 to 5 and -1; the shown code compares property and ecpm against
     * literals instead.
     */
    public interface PropertyCode {
        int ONE = 1;
        int TWO = 2;
        int THREE = 3;
        int FOUR = 4;
        int FIVE = 5;

        int MINUS_ONE = -1;
    }
}
