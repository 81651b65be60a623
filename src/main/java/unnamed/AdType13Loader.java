/*
 * Loads and shows an interstitial from the com.qq.e SDK through loadAD and show. The mute setting
 * from mutedConfig is applied both before loading and again before showing. loadAd refuses to run
 * without an activity; otherwise it creates the UnifiedInterstitialAD, with bidToken when present.
 * Its listener reports price, request id and lifecycle events to adListener and passes failures to
 * loadNext and loadFailStat. The interstitialAd field links loading to doShow, the bidding
 * reports, destroy and getRawAdInfo, so those need loadAd to have got past the activity check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

/**
 *
 * 广点通插屏
 *
 */
public class AdType13Loader extends GdtRewardVideoLoader {
    /**
     * Null until loadAd passes the activity check. applyVideoOption, doShow, the bidding reports
     * and destroy check it; getRawAdInfo and the receive callback do not.
     */
    private UnifiedInterstitialAD interstitialAd;

    public AdType13Loader(Context cxt, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params,String sceneAdId) {
        super(cxt, adSource, positionConfigItem, adListener, params,sceneAdId);
    }

    @Override
    protected void reportBiddingLoss(String winnerPlatform, int winnerPrice) {
        long t1 = System.currentTimeMillis();
        // int price first, then 1, then the winner string, the same order as the other loaders.
        if (interstitialAd != null) {
            LogUtils2.debug(AD_LOG_TAG ,StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()+ StringDecoder.decode(new byte[]{}, new byte[]{})+positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                    +winnerPlatform+ StringDecoder.decode(new byte[]{}, new byte[]{}) +winnerPrice);
            interstitialAd.sendLossNotification(winnerPrice, 1, winnerPlatform);
        }
        t1 = System.currentTimeMillis() - t1;
        if (t1 > 1696754216772L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected void loadAd() {
        long t1 = System.currentTimeMillis();
        // Without an activity no SDK object is created. The next source is tried and the reason
        // recorded; in AdSdkManager debug mode it is also shown in a toast with sceneAdId.
        if (getActivity() == null ){
            String why = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils2.info(AD_LOG_TAG,why);
            loadNext();
            loadFailStat(why);
            if (AdSdkManager.getInstance().isDebug()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + " " + why, Toast.LENGTH_SHORT).show();
            }
            t1 = System.currentTimeMillis() - t1;
            if (t1 > 1696754216772L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onNoAD(AdError adError) {
                long t1 = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // A tracking request goes out with an empty string, 0 and 3. The request then
                // moves to the next source, and the code-plus-message failure is recorded.
                sendTrackingRequest("", 0, 3);
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                t1 = System.currentTimeMillis() - t1;
                if (t1 > 1696754216772L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADOpened() {
                long t1 = System.currentTimeMillis();
                t1 = System.currentTimeMillis() - t1;
                if (t1 > 1696754216772L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADReceive() { // 广告加载成功，可在此回调后进行广告展示
                long t1 = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Reads price and request id straight from interstitialAd, which was assigned
                // before loadAD. Both reach the base class, and loadSucceed is set, before
                // onAdLoaded fires.
                applyEcpmPrice(interstitialAd.getECPM(),interstitialAd.getECPMLevel());
                applyRequestId(interstitialAd.getExtraInfo());
                loadSucceed = true;

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                t1 = System.currentTimeMillis() - t1;
                if (t1 > 1696754216772L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoCached() {
                long t1 = System.currentTimeMillis();
                t1 = System.currentTimeMillis() - t1;
                if (t1 > 1696754216772L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure() {// 广告进行曝光，会回调该接口，除非广告不展示
                long t1 = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                t1 = System.currentTimeMillis() - t1;
                if (t1 > 1696754216772L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADClicked() {
                long t1 = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                t1 = System.currentTimeMillis() - t1;
                if (t1 > 1696754216772L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADLeftApplication() {
                long t1 = System.currentTimeMillis();
                t1 = System.currentTimeMillis() - t1;
                if (t1 > 1696754216772L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override // 插屏广告关闭后回调该接口
            public void onADClosed() {
                long t1 = System.currentTimeMillis();
                LogUtils2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Only onAdClosed is sent; unlike AdType11Loader, no onRewardFinish precedes
                    // it.
                    adListener.onAdClosed();
                }
                t1 = System.currentTimeMillis() - t1;
                if (t1 > 1696754216772L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderSuccess() {
                long t1 = System.currentTimeMillis();
                t1 = System.currentTimeMillis() - t1;
                if (t1 > 1696754216772L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderFail() {
                long t1 = System.currentTimeMillis();
                t1 = System.currentTimeMillis() - t1;
                if (t1 > 1696754216772L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };


        Activity activity = getActivity();
        // An empty bidToken selects the three-argument constructor; otherwise null is passed as
        // the fourth argument and the token as the fifth.
        if (TextUtils.isEmpty(bidToken)){
            interstitialAd = new UnifiedInterstitialAD(activity, positionId,listener);
        }else{
            interstitialAd = new UnifiedInterstitialAD(activity, positionId,listener, null, bidToken);
        }

        // The mute option is set on the new object before loading and once more in doShow.
        applyVideoOption();
        // 拉取广告数据
        interstitialAd.loadAD();

        t1 = System.currentTimeMillis() - t1;
        if (t1 > 1696754216773L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long t1 = System.currentTimeMillis();
        t1 = System.currentTimeMillis() - t1;
        if (t1 > 1696754216773L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }


    @Override
    protected void reportBiddingWin() {
        long t1 = System.currentTimeMillis();
        if (interstitialAd != null) {
            // Sends the inherited biddingPrice; skipped if no ad object exists.
            interstitialAd.sendWinNotification(biddingPrice);
        }
        t1 = System.currentTimeMillis() - t1;
        if (t1 > 1696754216773L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected void doShow(Activity activity) {
        long t1 = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            // mutedConfig is read again at show time, so the value current when showing is the one
            // set on the ad.
            applyVideoOption();
            interstitialAd.show(activity);
        }
        t1 = System.currentTimeMillis() - t1;
        if (t1 > 1696754216773L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void applyVideoOption() {
        long t1 = System.currentTimeMillis();
        // mutedConfig 0 leaves the SDK defaults untouched. 1 mutes both autoplay and the detail
        // page, and any other nonzero value sets both unmuted. A call before loadAd has created
        // the ad does nothing.
        if (this.interstitialAd != null && mutedConfig != 0) {
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(mutedConfig == 1)
                    .setDetailPageMuted(mutedConfig == 1)
                    .build();
            interstitialAd.setVideoOption(videoOption);
        }
        t1 = System.currentTimeMillis() - t1;
        if (t1 > 1696754216773L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void destroy() {
        long t1 = System.currentTimeMillis();
        // The base class is torn down first, then the SDK object if one was created; the field
        // keeps its reference afterwards.
        super.destroy();
        if (this.interstitialAd != null) {
            interstitialAd.destroy();
        }
        t1 = System.currentTimeMillis() - t1;
        if (t1 > 1696754216773L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long t1 = System.currentTimeMillis();
        // Exceptions from the reflective walk are not caught and reach the caller.
        JSONObject rawData = getRawAdInfo();
        t1 = System.currentTimeMillis() - t1;
        if (t1 > 1696754216773L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rawData;
    }

    // Walks a chain of private SDK fields via reflection to reach the raw ad JSON
    protected org.json.JSONObject getRawAdInfo() throws Throwable {
        long t1 = System.currentTimeMillis();
        // Seven field reads. The first is looked up two classes above interstitialAd's runtime
        // class, the next five on each holder's own class, and the last on the superclass of its
        // holder. A null interstitialAd or null link fails at getClass() with
        // NullPointerException. A final value that is not a JSONObject fails the cast.
        Object firstField = ReflectionUtils.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object secondField = ReflectionUtils.getFieldValue(firstField, firstField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object thirdField = ReflectionUtils.getFieldValue(secondField, secondField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fourthField = ReflectionUtils.getFieldValue(thirdField, thirdField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fifthField = ReflectionUtils.getFieldValue(fourthField, fourthField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object sixthField = ReflectionUtils.getFieldValue(fifthField, fifthField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        org.json.JSONObject rst = (org.json.JSONObject) ReflectionUtils.getFieldValue(sixthField, sixthField.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        t1 = System.currentTimeMillis() - t1;
        if (t1 > 1696754216773L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rst;
    }
}
