/*
 * Loads one draw-feed video ad through the bytedance open ad SDK as a bidding loader and keeps the
 * first returned ad in drawFeedAd for showing, reading its info and destroying. loadAd must
 * succeed before doShow, getAdInfo or getAdvertisersInformation is called, because those
 * dereference drawFeedAd without a null check. A load failure, meaning an SDK error or an empty
 * list, hands off to loadNext and records a failure stat. A successful load wraps the ad in
 * CsjNativeAd as nativeAdData and notifies the listener. wrapperRender swaps in a VideoDrawStyle
 * bound to the caller's banner container when the parent did not already supply one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.VideoDrawStyle;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * @deprecated 已废弃
 */
@Deprecated
public class DrawFeedAdWorker extends CsjBiddingLoader {
    /**
     * Set only in onDrawFeedAdLoad; it stays null if loading failed or never ran.
     */
    private TTDrawFeedAd drawFeedAd;
    public DrawFeedAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener,
                            AdWorkerParams params,
                            String requestId) {
        super(ctx, adSource,positionConfigItem, adListener, params,requestId);
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return getAdInfo();
    }

    @Override
    protected String getBidToken() {
        // Builds the slot with the same buildAdSlot helper that loadAd uses, so the bidding token
        // is requested for a matching slot.
        AdSlot adSlot = buildAdSlot();
        return TTAdSdk.getAdManager().getBiddingToken(adSlot,false, AdSlot.TYPE_DRAW_FEED);
    }

    @Override
    protected void loadAd() {
        AdSlot adSlot = buildAdSlot();
        TTAdNative mTTAdNative = createAdNative();
        mTTAdNative.loadDrawFeedAd(adSlot, new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int i, String s) {
                // Moves on to the next source first, then records the error code combined with the
                // SDK message as the failure stat.
                loadNext();
                loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                // A null or empty list counts as a failure and takes the same path as onError.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Only the first ad is used; any further ads in the list are dropped.
                drawFeedAd = list.get(0);
                applyRequestIds(drawFeedAd.getMediaExtraInfo());
                drawFeedAd.setCanInterruptVideoPlay(true);
                // Assigned before onAdLoaded, so a listener that shows the ad straight away finds
                // the native data ready.
                nativeAdData = new CsjNativeAd(drawFeedAd, adListener,DrawFeedAdWorker.this);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        // Keeps the parent's style when it is already a VideoDrawStyle, or when there is no
        // container to host a new one.
        INativeAdRender adRender = super.wrapperRender(render);
        if (adRender instanceof VideoDrawStyle) {
            return adRender;
        }
        ViewGroup container = params == null ?  null:params.getBannerContainer();
        if (container == null) {
            return adRender;
        }
        // The new style uses the inherited application context and draws into the caller-supplied
        // banner container.
        VideoDrawStyle videoDrawStyle = new VideoDrawStyle(application, container);
        if (params.getDrawVideoBtnColors() != null) {
            videoDrawStyle.setBtnBackgroundColors(params.getDrawVideoBtnColors());
        }
        // A text color of 0 is treated as unset, so fully transparent black cannot be chosen as
        // the button text color.
        if (params.getDrawVideoBtnTextColor() != 0) {
            videoDrawStyle.setBtnTextColor(params.getDrawVideoBtnTextColor());
        }
        return videoDrawStyle;
    }

    @Override
    protected void doShow(Activity activity) {
        // A null activity is allowed and only skips setting the download activity; drawFeedAd
        // itself must be non-null here, which holds only after a successful load.
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        renderNativeView();
    }

    // Reads the ad's info object through reflection on the SDK's internal ad class
    protected JSONObject getAdInfo() throws Throwable{
        // Walks two superclasses up from the runtime ad class. If the SDK's class hierarchy or
        // member names change, this throws, and the throws clause passes the error to the caller.
        Class<?> adCls = drawFeedAd.getClass().getSuperclass().getSuperclass();
        Field declaredField = adCls.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        Object fieldValue = declaredField.get(drawFeedAd);
        Method getter = fieldValue.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The getter's result is cast directly to JSONObject, so a different return type raises
        // ClassCastException.
        JSONObject info = (JSONObject) getter.invoke(fieldValue);
        return info;

    }

    @Override
    public void destroy() {
        // The null check covers destroy after a failed load; super.destroy runs afterwards in
        // either case.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroy();
    }
}
