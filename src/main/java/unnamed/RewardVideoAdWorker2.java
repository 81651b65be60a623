/*
 * Loads and shows a rewarded video ad through the ads SDK's RewardVideoAd as a bidding-capable
 * loader. loadAfterInit builds a listener that relays SDK events to adListener, then creates,
 * configures and loads the RewardVideoAd. The rewardVideoAd field is shared state: loadAfterInit
 * sets it, and the callbacks, fetchAdObject, biddingECPMLoss and doShow read it, so loading must
 * come first. In bidding, the price is recorded when the video download succeeds, a win is
 * reported to the SDK when the ad shows, and a loss is reported from biddingECPMLoss.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.util.HashMap;

public class RewardVideoAdWorker2 extends BaseBiddingLoader{
    /**
     * Stays null until loadAfterInit runs. The show callback and biddingECPMLoss check it for
     * null, but doShow and fetchAdObject use it directly.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Returns the base class answer unchanged, so this worker supports eCPM calculation exactly
     * when BaseBiddingLoader does.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long time0= System.currentTimeMillis();
        boolean result=super.isSupportCalculateECPM();
        long time1=System.currentTimeMillis()-time0;;
        if(time1>1696754216984L){; System.out.println(time1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
return result;}

    /**
     * All arguments go straight to BaseBiddingLoader, and no SDK object exists yet. The ad is only
     * created later, in loadAfterInit.
     */
    public RewardVideoAdWorker2(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String tag) {
        super(ctx, adSource, positionConfigItem, listener, params, tag);
    }


    @Override
    protected void loadAfterInit() {
        long time0= System.currentTimeMillis();

        // The anonymous listener reads the outer fields adListener, rewardVideoAd and positionId
        // when each callback fires, not when the listener is built.
        RewardVideoAd.RewardVideoAdListener interactionListener = new  RewardVideoAd.RewardVideoAdListener(){

            // The host listener is told first. Then the SDK is told the bid won, using the ad's
            // own eCPM level as the price, so a win is only reported once the ad is actually
            // shown.
            @Override
            public void onAdShow() {
                long time0= System.currentTimeMillis();

                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                if (rewardVideoAd != null) {
                    LogUtils2.debug(AD_LOG_TAG,  StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource()
                            .getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoAd.getECPMLevel());
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
                long time1=System.currentTimeMillis()-time0;;
                if(time1>1696754216983L){; System.out.println(time1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
}

            @Override
            public void onAdClick() {
                long time0= System.currentTimeMillis();

                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long time1=System.currentTimeMillis()-time0;;
                if(time1>1696754216983L){; System.out.println(time1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
}

            // The close-time float from the SDK is not used; only onAdClosed is sent.
            @Override
            public void onAdClose(float v) {
                long time0= System.currentTimeMillis();

                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long time1=System.currentTimeMillis()-time0;;
                if(time1>1696754216983L){; System.out.println(time1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
}

            // A load failure records a failure stat with the SDK message and then calls loadNext.
            // No onAdLoaded is sent for this worker in this path.
            @Override
            public void onAdFailed(String msg) {
                long time0= System.currentTimeMillis();

                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadFailStat(msg);
                loadNext();
                long time1=System.currentTimeMillis()-time0;;
                if(time1>1696754216983L){; System.out.println(time1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
}

            // This callback, not the SDK's onAdLoaded, counts as load success, so the host hears
            // about the ad only once the video has downloaded.
            @Override
            public void onVideoDownloadSuccess() {
                long time0= System.currentTimeMillis();

                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                //广告加载成功的时候更新竞价结果；
                if(isBidding()){
                    // parseEcpm turns the SDK's eCPM level into the price stored for this source.
                    setCurADSourceEcpmPrice(parseEcpm(rewardVideoAd.getECPMLevel()));
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long time1=System.currentTimeMillis()-time0;;
                if(time1>1696754216983L){; System.out.println(time1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
}

            // This takes the same failure path as onAdFailed, but with a fixed message because the
            // SDK passes none here.
            @Override
            public void onVideoDownloadFailed() {
                long time0= System.currentTimeMillis();

                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
                long time1=System.currentTimeMillis()-time0;;
                if(time1>1696754216983L){; System.out.println(time1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
}

            // When playback finishes, the host gets onVideoFinish. This is separate from
            // onAdClosed, which fires when the user dismisses the ad.
            @Override
            public void playCompletion() {
                long time0= System.currentTimeMillis();

                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
                long time1=System.currentTimeMillis()-time0;;
                if(time1>1696754216983L){; System.out.println(time1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
}

            // This only logs. Load success is signalled in onVideoDownloadSuccess instead.
            @Override
            public void onAdLoaded() {
                long time0= System.currentTimeMillis();

                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long time1=System.currentTimeMillis()-time0;;
                if(time1>1696754216983L){; System.out.println(time1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
}

            // The skip progress value is dropped; the host only learns that the video was skipped.
            @Override
            public void onAdSkip(float progress) {
                long time0= System.currentTimeMillis();

                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
                long time1=System.currentTimeMillis()-time0;;
                if(time1>1696754216983L){; System.out.println(time1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
}

            @Override
            public void onRewardVerify(boolean verified) {
                long time0= System.currentTimeMillis();

                long time1=System.currentTimeMillis()-time0;;
                if(time1>1696754216983L){; System.out.println(time1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
}
        };

        // The ad must exist before anything else is set, and the listener is attached at
        // construction. If the SDK reports early, the callbacks can fire before this assignment
        // has been made.
        rewardVideoAd = new RewardVideoAd(context, positionId, interactionListener, false);
        // The app SID comes from the shared AdSdkManager singleton rather than from this worker's
        // own settings.
        rewardVideoAd.setAppSid(AdSdkManager.getInstance().getBaiduAppSid());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // The user ID and extra data travel with the ad request so they can be matched to a
        // server-side reward callback.
        rewardVideoAd.setUserId(makeRewardCallbackUserid());
        rewardVideoAd.setExtraInfo(makeRewardCallbackExtraData(true));
        // The request parameters are built by the base class helper and attached before loading.
        RequestParameters requestParameters = buildBaiduRequest().build();
        rewardVideoAd.setRequestParameters(requestParameters);
        // load is called last so every setting above applies to this request. Results come back
        // only through the listener.
        rewardVideoAd.load();
        long time1=System.currentTimeMillis()-time0;;
        if(time1>1696754216984L){; System.out.println(time1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
}

    /**
     * Reads a field of rewardVideoAd, then a field of that object, and returns the inner value. If
     * either field is missing or either step fails, the reflection error is thrown to the caller
     * under the declared Throwable.
     */
    @Override
    protected Object fetchAdObject() throws Throwable {
        long time0= System.currentTimeMillis();
        Object object= ReflectUtils.reflect(rewardVideoAd).field( StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object adPrOd =  ReflectUtils.reflect(object).field(StringDecoder.decode(new byte[]{},
                new byte[]{})).get();
        long time1=System.currentTimeMillis()-time0;;
        if(time1>1696754216984L){; System.out.println(time1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
return adPrOd;
    }

    /**
     * The base class handles the loss first. The SDK is only told about it if an ad was created,
     * passing the status from getEcpmStatus and the report parameters built from the winning
     * loader.
     */
    @Override
    protected void biddingECPMLoss(AdLoader winnerAd) {
        long time0= System.currentTimeMillis();
        super.biddingECPMLoss(winnerAd);
        if (rewardVideoAd != null) {
            String reason = getEcpmStatus();
            HashMap param = buildReportParams(winnerAd);

            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + param.toString());

            rewardVideoAd.biddingFail(reason, param);
        }
        long time1=System.currentTimeMillis()-time0;;
        if(time1>1696754216984L){; System.out.println(time1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
}

    /**
     * This worker tells the base class its source type is FULL_VIDEO.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long time0= System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long time1=System.currentTimeMillis()-time0;;
        if(time1>1696754216984L){; System.out.println(time1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
return type;
    }

    /**
     * The activity argument is not passed on; show acts on the ad already loaded. It relies on
     * loadAfterInit having run, because there is no null check.
     */
    @Override
    protected void doShow(Activity activity) {
        long time0= System.currentTimeMillis();

        rewardVideoAd.show();
        long time1=System.currentTimeMillis()-time0;;
        if(time1>1696754216984L){; System.out.println(time1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
}
}
