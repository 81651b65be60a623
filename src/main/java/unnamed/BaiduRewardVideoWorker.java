/*
 * Loads and shows a rewarded video ad through the SDK's RewardVideoAd, relaying its callbacks to
 * the framework's IAdListener. loadAfterInit builds the ad with an anonymous listener, applies the
 * app sid, user id, extra data and request parameters, then starts the load. Load and
 * video-download failures go to loadFailStat and then loadNext. In bidding mode a successful load
 * stores the parsed eCPM price. A show reports a bidding win, and biddingECPMLoss reports a loss.
 * doShow and fetchAdObject use the ad object that loadAfterInit creates, so they depend on it
 * having run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduRewardVideoWorker extends BaseBiddingLoader{

    /**
     * Assigned only in loadAfterInit. The callbacks and biddingECPMLoss check it for null, but
     * doShow and fetchAdObject dereference it directly.
     */
    private RewardVideoAd rewardVideoAd ;

    @Override
    public boolean isSupportCalculateECPM() {
        long lg = System.currentTimeMillis();
        // The result comes straight from BaseBiddingLoader; this override does not change the
        // answer.
        boolean flag= super.isSupportCalculateECPM();
        long mSupportCalculateECPM = System.currentTimeMillis() - lg;
        if (mSupportCalculateECPM > 1696754216993L){
            System.out.println(mSupportCalculateECPM + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }


    /**
     * All arguments go to BaseBiddingLoader unchanged; positionId is later passed to the SDK as
     * the placement id for the load.
     */
    public BaiduRewardVideoWorker(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem adConfig, IAdListener adListener, AdWorkerParams params,String positionId) {
        super(context,sourceConfig, adConfig, adListener,params,positionId);
    }

    @Override
    protected void loadAfterInit() {
        final long lb = System.currentTimeMillis();
        // The anonymous listener reads the rewardVideoAd and adListener fields when each callback
        // fires, not when it is created, so it sees the ad object assigned by this statement.
        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {
            /**
             * 广告展示成功
             */
            @Override
            public void onAdShow() {
                final long la = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                // adListener may be null, and every callback checks it before forwarding an event.
                if (adListener != null){
                    adListener.onAdShowed();
                }
                if(rewardVideoAd != null){
                    LogUtils2.debug(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoAd.getECPMLevel());
                    // A win is reported at the ad's own ECPM level at the moment it is shown, so
                    // the reported winning price always equals the level the SDK returns.
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
                final long lc = System.currentTimeMillis() - la;
                if (lc > 1696754216993L){
                    System.out.println(lc + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告点击
             */
            @Override
            public void onAdClick() {
                final long la = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null){
                    adListener.onAdClicked();
                }
                final long lc = System.currentTimeMillis() - la;
                if (lc > 1696754216993L){
                    System.out.println(lc + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float v) {
                final long la = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Closing always sends onRewardFinish first and then onAdClosed. This happens
                // whatever the float argument is and whether or not the reward was verified.
                if (adListener != null){
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                final long lc = System.currentTimeMillis() - la;
                if (lc > 1696754216993L){
                    System.out.println(lc + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String s) {
                final long la = System.currentTimeMillis();
                LogUtils2.error(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // The failure is recorded before loadNext hands the request on, so the stat
                // carries this source's error message s.
                loadFailStat(s);
                loadNext();
                final long lc = System.currentTimeMillis() - la;
                if (lc > 1696754216993L){
                    System.out.println(lc + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                final long la = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG,com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long lc = System.currentTimeMillis() - la;
                if (lc > 1696754216993L){
                    System.out.println(lc + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                final long la = System.currentTimeMillis();
                LogUtils2.error(AD_LOG_TAG,com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A failed video download follows the same stat-then-loadNext path as onAdFailed,
                // so the framework treats it as a load failure.
                loadFailStat(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
                final long lc = System.currentTimeMillis() - la;
                if (lc > 1696754216993L){
                    System.out.println(lc + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                final long la = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null){
                    adListener.onVideoFinish();
                }
                final long lc = System.currentTimeMillis() - la;
                if (lc > 1696754216993L){
                    System.out.println(lc + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                final long la = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The ECPM level is parsed into a price only when bidding. It is stored before
                // adListener.onAdLoaded runs.
                if (isBidding()){
                    double price = parseEcpm(rewardVideoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }
                if (adListener != null){
                    adListener.onAdLoaded();
                }

                final long lc = System.currentTimeMillis() - la;
                if (lc > 1696754216993L){
                    System.out.println(lc + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float v) {
                final long la = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null){
                    adListener.onSkippedVideo();
                }
                final long lc = System.currentTimeMillis() - la;
                if (lc > 1696754216993L){
                    System.out.println(lc + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                final long la = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerify);
                if (adListener != null){
                    // A verified reward calls onStimulateSuccess. An unverified one reports error
                    // code -500 through onStimulateFail. That path needs adListener to also
                    // implement IAdListener2, because the cast is unchecked and would throw a
                    // ClassCastException otherwise.
                    if (rewardVerify){
                        LogUtils2.info(AD_LOG_TAG,com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adListener.onStimulateSuccess();
                    }else{
                        ((IAdListener2) adListener).onStimulateFail(new ErrorInfo(-500,com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
                final long lc = System.currentTimeMillis() - la;
                if (lc > 1696754216993L){
                    System.out.println(lc + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }, false);
        // The app sid comes from the AdSdkManager singleton and is shared by every worker of this
        // SDK.
        rewardVideoAd.setAppSid(AdSdkManager.getInstance().getBaiduAppSid());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);// 设置下载类广告在使用非wifi网络时确定框的弹出策略
        rewardVideoAd.setUserId(makeRewardCallbackUserid()); // 设置激励视频回调中的用户id信息
        rewardVideoAd.setExtraInfo(makeRewardCallbackExtraData(true)); // 设置激励视频回调中的自定义字段信息
        // The request parameters come from the base class's buildBaiduRequest builder, which is
        // built here at load time.
        rewardVideoAd.setRequestParameters(buildBaiduRequest().build());
        // load is called only after every setter above, so the request goes out with the full
        // configuration. Its outcome arrives later through the listener's onAdLoaded or
        // onAdFailed.
        rewardVideoAd.load();
        final long sW = System.currentTimeMillis() - lb;
        if (sW > 1696754216993L){
            System.out.println(sW + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader lowerLevelAdLoader) {
        final long la = System.currentTimeMillis();
        super.biddingECPMLoss(lowerLevelAdLoader);
        if(rewardVideoAd != null){
            String loseReason = getEcpmStatus();
            HashMap map = buildReportParams(lowerLevelAdLoader);

            LogUtils2.debug(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + loseReason+ com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            // The raw HashMap from buildReportParams is passed to the SDK as-is, after its
            // contents have been logged through map.toString().
            rewardVideoAd.biddingFail(loseReason,map);
        }
        final long sW = System.currentTimeMillis() - la;
        if (sW > 1696754216993L){
            System.out.println(sW + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object fetchAdObject() throws Throwable {
        final long lb = System.currentTimeMillis();
        Object adObject;
        // The first step gives the intermediate object held inside rewardVideoAd; the second step
        // reads the returned ad object out of it.
        Object proxy = ReflectUtils.reflect(rewardVideoAd).field(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        adObject = ReflectUtils.reflect(proxy).field(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        final long sW = System.currentTimeMillis() - lb;
        if (sW > 1696754216993L){
            System.out.println(sW + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        final long lb = System.currentTimeMillis();
        AdSourceType rett = AdSourceType.REWARD_VIDEO;
        final long sW = System.currentTimeMillis() - lb;
        if (sW > 1696754216993L){
            System.out.println(sW + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rett;
    }

    @Override
    protected boolean isVideo() {
        final long lb = System.currentTimeMillis();
        final long sW = System.currentTimeMillis() - lb;
        if (sW > 1696754216993L){
            System.out.println(sW + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void doShow(Activity activity){
        final long lb = System.currentTimeMillis();
        rewardVideoAd.show();
        final long sW = System.currentTimeMillis() - lb;
        if (sW > 1696754216993L){
            System.out.println(sW + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
