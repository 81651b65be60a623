/*
 * Requests and shows one rewarded video ad through the ad SDK as a bidding loader, adding show and
 * click monitoring through AdActionControl. The constructor builds a per-instance monitorKey and
 * id list. doShow starts monitoring under that key just before showRewardVideoAd, and onAdShow or
 * onVideoError stops it. getBidToken and loadAd both use buildAdSlot, and a successful load stores
 * rewardVideoAd and builds rewardInteractionListener. That listener forwards show, click, close,
 * completion, skip and reward-verify events to adListener and records flags on mStatisticsAdBean,
 * while video errors become a show failure through notifyShowFailed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.AdShowController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.manager.AdActionControl;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 激励视频请求适配器
 */
public class CsjAdType7Loader extends CsjBiddingLoader {

    /**
     * Set only in onRewardVideoAdLoad; doShow checks it for null, but getReflectedExtraInfo
     * dereferences it directly.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Built per successful load and set on the ad both at load time and again in doShow.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;
    /**
     * Built in the constructor from a StringDecoder string, the position type and this object's
     * hashCode, so two loaders for the same position type get different keys unless their hash
     * codes collide.
     */
    private String monitorKey;
    /**
     * Holds a single fixed id, passed with monitorKey to startMonitor in doShow.
     */
    private ArrayList<String> monitorIds;
    public CsjAdType7Loader(Context ctx, AdSource adResource, PositionConfigBean.PositionConfigItem adPositionInfo,
                         IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(ctx, adResource, adPositionInfo, adListener, params, sceneAdId);
        // adPositionInfo is dereferenced here, so a null position config throws
        // NullPointerException during construction.
        monitorKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionInfo.getAdPositionType() + hashCode();
        monitorIds = new ArrayList<>();
        monitorIds.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the reflected JSON unchanged; reflection errors reach the caller as a Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject json = getReflectedExtraInfo();
        long endTime = System.currentTimeMillis();
        long _cost = endTime - startTime;
        if (_cost > 1696754217142L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Builds a fresh slot with buildAdSlot and requests a token with the flag true and the literal
     * 7; the variable mediaExtra holds that token.
     */
    @Override
    protected String getBidToken() {
        long startTime = System.currentTimeMillis();
        String mediaExtra = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        long endTime = System.currentTimeMillis();
        long _cost = endTime - startTime;
        if (_cost > 1696754217141L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaExtra;
    }

    /**
     * Issues the load and returns at once; all results arrive in the listener callbacks.
     */
    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();

        createAdNative().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            /*
                      请求广告失败的回调
                     */
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // The prefix uses CsjAdType7Loader.this, so the log names the loader rather than
                // the anonymous listener.
                LogUtils2.error(AD_LOG_TAG, CsjAdType7Loader.this.toString() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The fallback runs before the failure statistic records code plus separator plus
                // message.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long endTime = System.currentTimeMillis();
                long _cost = endTime - startTime;
                if (_cost > 1696754217141L) {
                    System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Both cached callbacks do no work; the ad is kept from onRewardVideoAdLoad instead.
            @Override
            public void onRewardVideoCached() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long _cost = endTime - startTime;
                if (_cost > 1696754217141L) {
                    System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            /*
                      激励视频广告缓存成功
             */
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long _cost = endTime - startTime;
                if (_cost > 1696754217141L) {
                    System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, CsjAdType7Loader.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);

                // The ad is stored before request ids are applied and listeners are built, so
                // every callback below reads this same instance.
                rewardVideoAd = ad;
                applyRequestIds(rewardVideoAd.getMediaExtraInfo());
                rewardVideoAd.setDownloadListener(new AdDownloadListener(CsjAdType7Loader.this));


                rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

                    // Does no work; the reward outcome is forwarded through onRewardVerify
                    // instead.
                    @Override
                    public void onRewardArrived(boolean b, int i, Bundle bundle) {
                        long startTime = System.currentTimeMillis();
                        long endTime = System.currentTimeMillis();
                        long _cost = endTime - startTime;
                        if (_cost > 1696754217141L) {
                            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                positionId);
                        // The result of stopMonitor for monitorKey becomes the show-with-view
                        // flag; it pairs with the startMonitor call that doShow makes under the
                        // same key.
                        boolean isSameResource = AdActionControl.getInstance().stopMonitor(monitorKey);
                        mStatisticsAdBean.setIsShowWithView(isSameResource);
                        // The request id from the statistics bean is saved under a fixed resource
                        // id, and the returned flag is stored before onAdShowed fires.
                        boolean csjIsReplace = AdActionControl.getInstance().saveResuourceId(StringDecoder.decode(new byte[]{}, new byte[]{}),mStatisticsAdBean.getCsjRequestId());//穿山甲自己判断是否为同一资源位
                        mStatisticsAdBean.setIsSameResource(csjIsReplace);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        AdShowController.getInstance(application).showVideoTips(params!= null?params.getVideoTips():"");
                        long endTime = System.currentTimeMillis();
                        long _cost = endTime - startTime;
                        if (_cost > 1696754217141L) {
                            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // The click-same flag is read only when a listener exists, and before
                            // onAdClicked, so the bean is already updated when the click is
                            // forwarded.
                            mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                            adListener.onAdClicked();
                        }
                        long endTime = System.currentTimeMillis();
                        long _cost = endTime - startTime;
                        if (_cost > 1696754217141L) {
                            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, CsjAdType7Loader.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // The order is onRewardFinish, then a fresh click-same flag, then
                            // onAdClosed.
                            adListener.onRewardFinish();
                            mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                            adListener.onAdClosed();
                        }
                        long endTime = System.currentTimeMillis();
                        long _cost = endTime - startTime;
                        if (_cost > 1696754217141L) {
                            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, CsjAdType7Loader.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // The controller is told the video completed even when adListener is null.
                        AdShowController.getInstance(application).onVideoComplete();
                        long endTime = System.currentTimeMillis();
                        long _cost = endTime - startTime;
                        if (_cost > 1696754217141L) {
                            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError() {
                        long startTime = System.currentTimeMillis();
                        // Monitoring is stopped first, so an error does not leave the key that
                        // doShow started active.
                        AdActionControl.getInstance().stopMonitor(monitorKey);
                        LogUtils2.info(AD_LOG_TAG, CsjAdType7Loader.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                        AdShowController.getInstance(application).onVideoComplete();
                        // Expired means the ad exists and the current time is past its expiration
                        // timestamp: with an expiration of 1000 and a current time of 1001 the
                        // flag is true and a suffix is added to the show-failure text; a null ad
                        // counts as not expired.
                        boolean isExpire = rewardVideoAd != null && System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp();
                        showFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}) + (isExpire ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));
                        // Reports code -500 through notifyShowFailed after the controller has been
                        // told the video ended.
                        notifyShowFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long endTime = System.currentTimeMillis();
                        long _cost = endTime - startTime;
                        if (_cost > 1696754217141L) {
                            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A true rewardVerify calls onStimulateSuccess; a false one reaches
                    // onStimulateFail with code and msg only for IAdListener2 listeners, and plain
                    // listeners hear nothing.
                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                        long startTime = System.currentTimeMillis();
                        /**
                         * 激励视频服务端校验回调校验
                         */
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            if(rewardVerify){
                                adListener.onStimulateSuccess();
                            }else if (adListener instanceof IAdListener2) {
                                ((IAdListener2) adListener).onStimulateFail(new ErrorInfo(code,msg));
                            }
                        }
                        long endTime = System.currentTimeMillis();
                        long _cost = endTime - startTime;
                        if (_cost > 1696754217141L) {
                            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Skips are forwarded without logging or statistics.
                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long endTime = System.currentTimeMillis();
                        long _cost = endTime - startTime;
                        if (_cost > 1696754217141L) {
                            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // onAdLoaded fires only after the interaction listener is attached to the stored
                // ad.
                rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                long _cost = endTime - startTime;
                if (_cost > 1696754217141L) {
                    System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long _cost = endTime - startTime;
        if (_cost > 1696754217141L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With no listener nothing happens; an IAdListener2 gets an ErrorInfo built from code and msg,
     * while other listeners get the no-argument onAdShowFailed and lose both values.
     */
    private void notifyShowFailed(int code, String msg) {
        long startTime = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(code,msg));
            } else {
                adListener.onAdShowFailed();
            }
        }
        long endTime = System.currentTimeMillis();
        long _cost = endTime - startTime;
        if (_cost > 1696754217142L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns true unconditionally.
     */
    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long _cost = endTime - startTime;
        if (_cost > 1696754217142L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Needs both a loaded ad and a non-null activity, or nothing is shown and no failure is
     * reported. Monitoring starts after the listener is attached and just before
     * showRewardVideoAd, so onAdShow's stopMonitor finds the key.
     */
    @Override
    protected void doShow(Activity act) {
        long startTime = System.currentTimeMillis();
        if (rewardVideoAd != null && act != null) {
            rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
            AdActionControl.getInstance().startMonitor(monitorKey, monitorIds);
            rewardVideoAd.showRewardVideoAd(act);
        }
        long endTime = System.currentTimeMillis();
        long _cost = endTime - startTime;
        if (_cost > 1696754217142L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // Reads the extra info from the SDK's internal ad object by reflection
    protected JSONObject getReflectedExtraInfo() throws Throwable {
        // The field is looked up on the ad's own class, then a no-argument declared method on its
        // value is invoked and cast to JSONObject; a renamed field or method gives
        // NoSuchFieldException or NoSuchMethodException, and rewardVideoAd must already be set.
        long startTime = System.currentTimeMillis();
        Field mAdFiled = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mAdFiled.setAccessible(true);
        Object mAdNativeApp = mAdFiled.get(rewardVideoAd);
        Method adnativeMethod = mAdNativeApp.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject ob = (JSONObject) adnativeMethod.invoke(mAdNativeApp);
        long endTime = System.currentTimeMillis();
        long _cost = endTime - startTime;
        if (_cost > 1696754217142L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ob;
    }
}
