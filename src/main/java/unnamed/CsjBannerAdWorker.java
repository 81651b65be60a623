/*
 * Requests one banner express ad from TTAdSdk, renders it, and attaches its view to the banner
 * container given in the worker params. loadAd builds an AdSlot sized to the container, calls
 * loadBannerExpressAd and keeps the first ad returned. It sets the download and interaction
 * listeners and then calls render. Only a successful render reports onAdLoaded; load errors and
 * render failures hand off to loadNext. doShow later sets the listeners again, installs a dislike
 * callback that removes the view, and adds the view to the container. The expressAd field is
 * shared by loading, showing, the reflection lookup and onDestroy, which clears it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class CsjBannerAdWorker extends CsjBiddingLoader {
    /**
     * The one ad kept from the last load. It is null before a load succeeds and after onDestroy;
     * doShow and onDestroy both check for that.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Created in onNativeExpressAdLoad and stored so doShow can set the same callbacks again
     * before it attaches the view.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;

    /**
     * Height in dp passed to setExpressViewAcceptedSize. This class leaves it at 0, so only the
     * width shapes the request.
     */
    protected int expressHeight = 0;
    private boolean mIsClick;
    private boolean mIsNotifyShowEvent;

    /**
     * Feeds the base class's setAdvertisersEvent with the ad's info JSON. Any failure in the
     * reflection lookup propagates as a Throwable, which that caller catches.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return getExtraInfo();
    }

    public CsjBannerAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params,String innerAdPositionId) {
        super(ctx, adSource, positionConfigItem, adListener, params,innerAdPositionId);
    }

    @Override
    protected String getBidToken() {
        // Builds its slot with createAdSlot, the same shape the later load uses. loadAfterInit
        // fails the load with code 504 when this token is empty.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 1);
    }

    @Override
    protected void loadAd() {

        // Built fresh for each load, because the width depends on the container's current size and
        // withBid depends on whatever bidAdm holds now.
        AdSlot adSlot = createAdSlot();
        createAdNative().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                // Records the SDK's error code and message as the failure reason, then lets the
                // loader chain try its next source.
                loadFailStat(i + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list counts as a failure, just like onError, so the chain still
                // advances.
                if (list == null || list.size() == 0) {
                    loadFailStat("ad list is empty");
                    loadNext();
                    return;
                }
                // Only the first ad is used; the slot asks for a count of one.
                CsjBannerAdWorker.this.expressAd = list.get(0);

                // Copies request ids from the ad's media extra map into the statistics bean;
                // applyRequestIds ignores a null map.
                CsjBannerAdWorker.this.applyRequestIds(expressAd.getMediaExtraInfo());

                expressAd.setDownloadListener(new AdDownloadListener(CsjBannerAdWorker.this) );
                // Loading is reported late: onRenderSuccess fires onAdLoaded, while a render
                // failure moves to the next source instead.
                expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        LogUtils2.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        mIsClick = false;
                        mIsNotifyShowEvent = false;
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        LogUtils2.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        // A render failure is treated as this source failing, and no failure stat
                        // is recorded for it.
                        loadNext();
                        LogUtils2.error(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        LogUtils2.info(AD_LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                };
                // The listener is set before render so that this render's success or failure
                // reaches the callbacks above.
                expressAd.setExpressInteractionListener(expressInteractionListener);
                expressAd.render();
            }
        });

    }

    /**
     * Width defaults to 320 dp. When the container is measured, the width becomes the container's
     * width minus its start and end padding, converted from px to dp. For example, a 1080 px
     * container with 24 px padding on each side gives 1032 px before conversion.
     */
    private AdSlot createAdSlot() {
        //默认宽度
        int width = 320;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup rootView = params.getBannerContainer();
            int viewWidth = rootView.getWidth() - rootView.getPaddingStart() - rootView.getPaddingEnd();
            // An unmeasured container, or one whose padding is at least its width, keeps the 320
            // default.
            if (viewWidth > 0) {
                //直接使用最大宽度,让sdk自己计算高度
                width = DensityUtil.pxToDp(viewWidth);
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, expressHeight)//期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320);

        // Set only when a bid has filled bidAdm; otherwise no bid is attached to the slot.
        if(!TextUtils.isEmpty(bidAdm)){
            builder.withBid(bidAdm);
        }
        configureBuilder(builder);
        return builder.build();
    }

    @Override
    protected void doShow(Activity act) {
        // Does nothing unless an ad exists, its view has no parent yet and a container is
        // supplied. Repeated calls therefore never add the view twice.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (params != null && params.getBannerContainer() != null) {
                expressAd.setDownloadListener(new AdDownloadListener(this) );
                expressAd.setExpressInteractionListener(expressInteractionListener);
                // dislike设置
                expressAd.setDislikeCallback(act, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        // Removing the view also clears its parent, so a later doShow passes the
                        // parent check and can add it again.
                        if (expressAd != null) {
                            ViewVisibilityUtils.removeFromParent(expressAd.getExpressAdView());
                        }
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                params.getBannerContainer().addView(expressAd.getExpressAdView());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Runs the base teardown first, then releases the SDK ad and clears the field so a later
        // doShow does nothing.
        super.onDestroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    // Reads the ad's info object from the SDK's internal field via reflection
    protected JSONObject getExtraInfo() throws Throwable {
        JSONObject adInfo = null;
        // getDeclaredField looks only at the ad's runtime class, not its superclasses. A missing
        // field or method, a null ad, or a result that is not a JSONObject throws;
        // setAdvertisersEvent catches that throw.
        Field declaredField = expressAd.getClass().getDeclaredField(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        Object target = declaredField.get(expressAd);
        Method method = target.getClass().getDeclaredMethod(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        adInfo = (JSONObject) method.invoke(target);
        return adInfo;
    }
}
