/*
 * Loads a native express ad from the com.qq.e SDK and shows it inside the banner container
 * supplied in params. loadAd sizes the request to the container's usable width, falls back to the
 * application context when there is no activity, and asks for one ad. Its listener keeps the first
 * returned view in expressView, records price and request id, and drives loadNext and loadFailStat
 * on failure. doShow, the bidding reports and readExtraInfo all work on that stored view, so they
 * do nothing, or in the reflection case throw, until a load has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.ViewLifecycleBinder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

public class AdType12Loader extends GdtRewardVideoLoader {
    /**
     * Set only when onADLoaded receives a non-empty list; stays null after a failed load.
     */
    private NativeExpressADView expressView;

    public AdType12Loader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem adPosItem, IAdListener adListener, AdWorkerParams adWorkerParams, String extra) {
        super(ctx, adSource, adPosItem, adListener, adWorkerParams, extra);

    }

    @Override
    protected void loadAd() {
        NativeExpressAD.NativeExpressADListener expressListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as no fill and the next source is tried. Unlike
                // onNoAD, no tracking request or fail statistic is sent.
                if (list != null && !list.isEmpty()) {
                    expressView = list.get(0);

                    AdData adData = expressView.getBoundData();
                    // getBoundData may return null; then no price is applied, but the load still
                    // counts as succeeded.
                    if (adData != null) {
                        applyEcpmPrice(adData.getECPM(), adData.getECPMLevel());
                    }
                    applyRequestId(expressView.getExtraInfo());
                    loadSucceed = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only onAdClosed is forwarded; no reward event is raised on close.
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                sendTrackingRequest("", 0, 3);
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }
        };
        ContextWrapper activity = getActivity();
        // Fall back to the application context when no activity is available
        ContextWrapper ctx = activity != null ? activity : application;
        // Width is in dp: 320 unless the banner container has a positive width after padding.
        // Example: a container 1080 px wide with 30 px padding on each side leaves 1020 px, which
        // px2dp turns into 340 dp at a density of 3. A container not yet laid out reports 0 and
        // keeps 320.
        int width = 320;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup viewGroup = params.getBannerContainer();
            int viewWidth = viewGroup.getWidth() - viewGroup.getPaddingLeft() - viewGroup.getPaddingRight();
            if (viewWidth > 0) {
                width = SizeUtils.px2dp(viewWidth);
            }
        }
        NativeExpressAD nad;
        if (TextUtils.isEmpty(bidToken)) {
            // ADSize.AUTO_HEIGHT leaves the height to the SDK for the chosen width.
            nad = new NativeExpressAD(ctx,
                    new ADSize(width, ADSize.AUTO_HEIGHT),
                    positionId, expressListener);
        } else {
            nad = new NativeExpressAD(ctx,
                    new ADSize(width, ADSize.AUTO_HEIGHT),
                    positionId, expressListener, bidToken);
        }
        // Videos in this format always autoplay muted, whatever mutedConfig holds, unlike
        // AdType13Loader and AdType22Loader.
        nad.setVideoOption(new VideoOption.Builder()
                        .setAutoPlayPolicy(0)
                        .setAutoPlayMuted(true)
                        .build());
        // Requests a single ad; results arrive only through expressListener.
        nad.loadAD(1);
    }

    @Override
    protected void reportBiddingWin() {
        if (expressView != null) {
            expressView.sendWinNotification(biddingPrice);
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void reportBiddingLoss(String winEcpm, int lossReason) {
        if (expressView != null) {
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winEcpm
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossReason);
            // Argument order is int, 1, string, as in the other loaders.
            expressView.sendLossNotification(lossReason, 1, winEcpm);
        }
    }

    @Override
    protected void doShow(Activity activity) {
        // The getParent() check stops a second doShow from re-adding a view, which Android rejects
        // once a view has a parent. Nothing is shown without a banner container.
        if (expressView != null && expressView.getParent() == null && params != null) {
            ViewGroup bannerContainer = params.getBannerContainer();
            if (bannerContainer != null) {
                expressView.render();
                // From here on, the local params (layout params) hides the params field, which has
                // already been read above.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // The ad sits centred in a wrapper FrameLayout that takes the container's full
                // width and wraps its height.
                FrameLayout container = new FrameLayout(activity);
                params.gravity = Gravity.CENTER;
                bannerContainer.addView(container, params);
                FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                videoParams.gravity = Gravity.CENTER;
                container.addView(expressView, videoParams);
                // destroyView is handed to ViewLifecycleBinder with the wrapper and the ad view.
                // This class has no destroy override of its own, so destroying the native view
                // rests on that callback.
                ViewLifecycleBinder.bind(container, expressView, this::destroyView);
            }

        }
    }

    /**
     * Null-safe; the view is destroyed, but expressView keeps its reference.
     */
    private void destroyView() {
        if (expressView != null) expressView.destroy();
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return readExtraInfo();
    }

    // Walks the SDK's internal fields by reflection to reach the advertiser info JSON
    protected JSONObject readExtraInfo() throws Throwable {
        // Four field reads start from expressView's own class; the last is looked up on its
        // holder's superclass. A null expressView or link raises NullPointerException at
        // getClass(), and a non-JSON result raises ClassCastException.
        Object pathLoader = ReflectionUtils.getFieldValue(expressView, expressView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object loader = ReflectionUtils.getFieldValue(pathLoader, pathLoader.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adLoader = ReflectionUtils.getFieldValue(loader, loader.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject extInfo = (JSONObject) ReflectionUtils.getFieldValue(adLoader, adLoader.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return extInfo;
    }
}
