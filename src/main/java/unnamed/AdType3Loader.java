/*
 * Loads one native unified ad from the qq.e SDK and exposes it as a TencentNativeAd for rendering
 * and bidding. loadAd builds a listener and asks the SDK for a single ad. On success the first ad
 * is stored in unifiedAd, its ECPM and request id are applied, and nativeAdData and loadSucceed
 * are set before adListener is told. An empty result or an error moves on through loadNext.
 * unifiedAd is the state shared by the bidding reports, app-info filling, resume, destroy and the
 * reflective JSON read, so each of these does nothing or fails until a load has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.NativeAdStyle29;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.syvetor.vipgift.StringDecoder;

import java.util.List;

import org.json.JSONObject;

public class AdType3Loader extends GdtRewardVideoLoader {
    /**
     * SDK ad from the last successful load; it stays null until onADLoaded receives a non-empty
     * list.
     */
    private NativeUnifiedADData unifiedAd;

    public AdType3Loader(Context context,
        AdSource adPlatformConfig,
        PositionConfigBean.PositionConfigItem positionConfigBean,
        IAdListener adListener,
        AdWorkerParams adWorkerParams,
        String requestType) {
      super(context, adPlatformConfig, positionConfigBean, adListener, adWorkerParams, requestType);
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // The advertiser data is the raw JSON reached by extractJsonInfo, returned as a plain
        // Object.
        return extractJsonInfo();
    }

    @Override
    protected void loadAd() {
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // A null or empty list counts as no fill, but unlike onNoAD it only moves to the
                // next source, with no tracking request or fail stat.
                if (list == null || list.isEmpty()){
                    loadNext();
                   return;
                }
                // Only the first entry is used, matching the count of 1 passed to loadData.
                unifiedAd = list.get(0);
                applyEcpmPrice(unifiedAd.getECPM(), unifiedAd.getECPMLevel());
                applyRequestId(unifiedAd.getExtraInfo());
                // nativeAdData and loadSucceed are set before onAdLoaded so a listener reacting to
                // the load already sees a ready ad.
                nativeAdData = new TencentNativeAd(unifiedAd,sceneAdId,getSource().getSourceType(),positionId, adListener);
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

            }

            @Override
            public void onNoAD(AdError adError) {
                // The failed request is tracked and logged, then the next source is tried, and the
                // failure is recorded with the code and message joined.
                sendTrackingRequest("",0,3);
                LogUtils2.error(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+adError.getErrorCode()
                        +StringDecoder.decode(new byte[]{}, new byte[]{})+adError.getErrorMsg());
                loadNext();
                loadFailStat(adError.getErrorCode()+StringDecoder.decode(new byte[]{}, new byte[]{})+adError.getErrorMsg());
            }
        };

        // With no bid token the plain constructor is used; otherwise the token is passed so the
        // SDK loads the ad tied to that bid.
        NativeUnifiedAD nativeAD = TextUtils.isEmpty(bidToken) ?
                new NativeUnifiedAD(application,
                positionId,listener) : new NativeUnifiedAD(application, positionId, listener, bidToken);
        nativeAD.loadData(1);
    }

    @Override
    public boolean isSupportCache() {
        return true;
    }

    @Override
    protected void reportBiddingWin() {
        if (unifiedAd != null){
            // biddingPrice comes from the parent loader; nothing is sent if no ad has loaded.
            unifiedAd.sendWinNotification(biddingPrice);
        }
    }

    @Override
    protected void reportBiddingLoss(String biddingError, int ipwEcpmLevel) {
        // The loss is reported only for a loaded ad; the log line and the notification both use
        // the winner id and price given by the caller.
        if (unifiedAd != null){
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingError
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ipwEcpmLevel);
            //sendLossNotification第一个参数是竞胜ecpm，第二个参数lossReason传1，第三个参数winnerAdnId表示竞胜方ADN
            unifiedAd.sendLossNotification(ipwEcpmLevel, 1, biddingError);
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        if (nativeAdData != null){
            // The listener is replaced before rendering so that show events pass through a
            // CompositeAdListener around adListener. Its onAdShowed override adds nothing beyond
            // the parent call.
            nativeAdData.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                }
            });
        }
      // Rendering runs even when nativeAdData is null.
      renderNativeView();
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender nativeAdRender) {
        // Only NativeAdStyle29 renders get the app details; every render then goes through the
        // parent's wrapping.
        if(nativeAdRender instanceof NativeAdStyle29){
            fillAppMiitInfo((NativeAdStyle29) nativeAdRender);
        }
        return super.wrapperRender(nativeAdRender);
    }

    public void fillAppMiitInfo(NativeAdStyle29 nativeAdRender){
        // If there is no loaded ad or it has no app info, nothing is set and the render keeps its
        // existing values.
        if (unifiedAd != null && unifiedAd.getAppMiitInfo() != null) {
            nativeAdRender.setAdAppVersionName(unifiedAd.getAppMiitInfo().getVersionName());
            nativeAdRender.setAdAppAuthorName(unifiedAd.getAppMiitInfo().getAuthorName());
            nativeAdRender.setAdAppPrivacyAgreement(unifiedAd.getAppMiitInfo().getPrivacyAgreement());
            nativeAdRender.setAdAppPermissions(unifiedAd.getAppMiitInfo().getPermissionsUrl());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The parent resumes first, then the SDK ad is resumed if one was loaded.
        if (unifiedAd != null){
            unifiedAd.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The SDK ad is destroyed but the field is not cleared, so later calls still see the
        // destroyed object.
        if (unifiedAd != null){
            unifiedAd.destroy();
        }
    }

    // Reads nested private fields of the SDK ad object by reflection
    protected JSONObject extractJsonInfo() throws Throwable {
        // Three hops: the first two read a field declared on the object's own class, and the last
        // reads one declared on the superclass. A null unifiedAd or a null intermediate value
        // throws at getClass(), and the error reaches the caller of getAdvertisersInformation.
        Object source = ReflectionUtils.getFieldValue(unifiedAd,
            unifiedAd.getClass(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object info = ReflectionUtils.getFieldValue(source,
            source.getClass(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectionUtils.getFieldValue(info,
            info.getClass().getSuperclass(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
