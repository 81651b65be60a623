/*
 * Loads a native unified ad from the com.qq.e SDK and wraps it for self-rendered display. loadAd
 * asks for one ad on the application context. The listener keeps the first item in unifiedAdData,
 * records price and request id, and builds a TencentNativeAd into the inherited nativeAdData with
 * an optional mute option. It then signals onAdLoaded, while failures go to loadNext and
 * loadFailStat. doShow attaches a listener to nativeAdData and calls renderNativeInteraction.
 * onResume, onDestroy, the bidding reports and getRawAdData forward to the stored SDK item.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

public class AdType22Loader extends GdtRewardVideoLoader {

    /**
     * Set only by onADLoaded with a non-empty list; the TencentNativeAd in nativeAdData wraps this
     * same object.
     */
    private NativeUnifiedADData unifiedAdData;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reflection errors from getRawAdData propagate unchanged to the caller.
        Object rawAdData = getRawAdData();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1696754216764L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawAdData;
    }

    public AdType22Loader(Context context, AdSource source, PositionConfigBean.PositionConfigItem info, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, source, info, adListener, adWorkerParams,sceneAdId);
    }

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        final NativeADUnifiedListener adUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                // Sends the tracking request with an empty string, 0 and 3 before moving to the
                // next source and recording code and message.
                sendTrackingRequest("",0,3);
                LogUtils2.error(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() +StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
    
                long l = System.currentTimeMillis() - currentTimeMillis;
                if(l > 1696754216764L){
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
    
            }
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // Only the first item is used. A null or empty list falls through to loadNext with
                // no tracking request or fail statistic.
                if(list!=null && !list.isEmpty()){
                    unifiedAdData = list.get(0);
                    applyEcpmPrice(unifiedAdData.getECPM(), unifiedAdData.getECPMLevel());
                    applyRequestId(unifiedAdData.getExtraInfo());
                    VideoOption videoOption = null;
                    // mutedConfig 0 leaves videoOption null, and null is what the wrapper
                    // receives. 1 mutes autoplay and the detail page; any other nonzero value
                    // unmutes both.
                    if(mutedConfig != 0) {
                        boolean audioMuted = mutedConfig == 1;
                        videoOption = new VideoOption.Builder()
                                .setAutoPlayMuted(audioMuted)
                                .setDetailPageMuted(audioMuted)
                                .build();
                    }
                    // nativeAdData is filled before loadSucceed and onAdLoaded, so anything
                    // reacting to the load finds the wrapper in place for doShow.
                    nativeAdData = new TencentNativeAd(unifiedAdData,videoOption,sceneAdId,getSource().getSourceType(),positionId,adListener);
                    loadSucceed = true;
                    if(adListener != null){
                        adListener.onAdLoaded();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if(l > 1696754216764L){
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                loadNext();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if(l > 1696754216764L){
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        NativeUnifiedAD nativeAd = null;
        if(TextUtils.isEmpty(bidToken)){
            // Unlike the other loaders this one needs no activity: the SDK object is built on
            // application, and a non-empty bidToken is passed as the fourth argument.
            nativeAd = new NativeUnifiedAD(application, positionId, adUnifiedListener);
        }else{
            nativeAd = new NativeUnifiedAD(application, positionId, adUnifiedListener,bidToken);
        }
        // Asks for a single item; results arrive only through adUnifiedListener.
        nativeAd.loadData(1);
    
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1696754216764L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public boolean isSupportCache() {
        long currentTimeMillis = System.currentTimeMillis();

        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1696754216764L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();

        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1696754216764L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if(nativeAdData!=null){
            // The listener is set only when nativeAdData exists, and its onAdShowed only forwards
            // to super; renderNativeInteraction is called either way.
            nativeAdData.setListener(new CompositeAdListener(adListener,null){
                @Override
                public void onAdShowed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdShowed();
    
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if(l > 1696754216764L){
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        renderNativeInteraction(activity);
    
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1696754216764L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void reportBiddingWin() {
        long currentTimeMillis = System.currentTimeMillis();
        if(unifiedAdData != null){
            unifiedAdData.sendWinNotification(biddingPrice);
        }
    
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1696754216764L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onResume() {
        long currentTimeMillis = System.currentTimeMillis();
        super.onResume();
        if(unifiedAdData != null){
            // After the base resume handling, the SDK item is resumed if a load succeeded.
            unifiedAdData.resume();
        }
    
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1696754216764L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onDestroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.onDestroy();
        if(unifiedAdData != null){
            // After the base teardown, the SDK item is destroyed if one was loaded; the field
            // keeps its reference.
            unifiedAdData.destroy();
        }
    
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1696754216764L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    protected void reportBiddingLoss(String adnId, int price) {
        long currentTimeMillis = System.currentTimeMillis();
        if(unifiedAdData != null){
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{})+positionId+StringDecoder.decode(new byte[]{}, new byte[]{})+adnId+StringDecoder.decode(new byte[]{}, new byte[]{})+price);
            // int price first, then 1, then adnId, matching the other loaders.
            unifiedAdData.sendLossNotification(price, 1 , adnId);
        }
    
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1696754216764L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 获取广点通原始广告数据
     */
    protected JSONObject getRawAdData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        NativeUnifiedADData nativeUnifiedADData = unifiedAdData;
        // Three field reads from unifiedAdData: the first two on each holder's own class, the last
        // on its holder's superclass. A null unifiedAdData (no successful load) or null link
        // throws NullPointerException at getClass(). A non-JSON value fails the cast.
        Object nativeAdognImpl = ReflectionUtils.getFieldValue(nativeUnifiedADData, nativeUnifiedADData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object nativeAdDataRef = ReflectionUtils.getFieldValue(nativeAdognImpl, nativeAdognImpl.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject adData = (JSONObject) ReflectionUtils.getFieldValue(nativeAdDataRef, nativeAdDataRef.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    
        long l = System.currentTimeMillis() - currentTimeMillis;
        if(l > 1696754216764L){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adData;
    }


}
