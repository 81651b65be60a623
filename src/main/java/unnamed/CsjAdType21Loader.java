/*
 * Loads one full-screen style express ad through loadExpressDrawFeedAd on top of
 * CsjBiddingLoader's bidding flow. The bidding token and the load share buildAdSlot5, which sizes
 * the slot to the banner container or the screen. A load registers listeners and calls render, and
 * render success only reports onAdLoaded. doShow later takes the SDK's view and adds it straight
 * into the container. Each method times itself and prints the elapsed milliseconds only past the
 * fixed threshold in its condition.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲banner
 */
public class CsjAdType21Loader extends CsjBiddingLoader {

    /**
     * The first ad from the last load, null before loading and after destroy. readMediaExtraInfo
     * reads it without a null check, so it needs a completed load.
     */
    TTNativeExpressAd expressAd;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Times the reflective read, and prints the duration only when it exceeds the threshold.
        long startTime = System.currentTimeMillis();
        {
            JSONObject jsonObject = readMediaExtraInfo();
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1696754217140L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonObject;
        }
    }

    public CsjAdType21Loader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String key) {
        super(context, source, positionConfigItem, adListener, params, key);
    }

    @Override
    protected String getBidToken() {
        long startTime = System.currentTimeMillis();
        {
            // Uses the same slot as loadAd, so the token matches the later load.
            String result = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), true, 9);
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1696754217140L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        {
            AdSlot adSlot = buildAdSlot5();
            TTAdNative adNativeLoader = createAdNative();
            // Requests a draw feed express ad, as opposed to the plain express call used by the
            // banner loaders.
            adNativeLoader.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int i, String s) {
                    long startTime = System.currentTimeMillis();
                    {
                        // Logs the code and message, records them as a failure, then hands over to
                        // the next source.
                        LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        loadNext();
                        long endTime = System.currentTimeMillis();
                        long costTime = endTime - startTime;
                        if (costTime > 1696754217140L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                    long startTime = System.currentTimeMillis();
                    {
                        // A null or empty list hands over with loadNext and records no failure
                        // stat.
                        if (list == null || list.size() == 0) {
                            loadNext();
                            long endTime = System.currentTimeMillis();
                            long costTime = endTime - startTime;
                            if (costTime > 1696754217140L) {
                                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        expressAd = list.get(0);
                        applyRequestIds(expressAd.getMediaExtraInfo());
                        // Lets the ad interrupt video playback, then sets the download listener
                        // before render.
                        expressAd.setCanInterruptVideoPlay(true);
                        expressAd.setDownloadListener(new AdDownloadListener(CsjAdType21Loader.this));
                        // Registered inline and not stored, so doShow cannot register it again.
                        expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int i) {
                                long startTime = System.currentTimeMillis();
                                {
                                    if (adListener != null) {
                                        adListener.onAdClicked();
                                    }
                                    long endTime = System.currentTimeMillis();
                                    long costTime = endTime - startTime;
                                    if (costTime > 1696754217140L) {
                                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            }

                            @Override
                            public void onAdShow(View view, int i) {
                                long startTime = System.currentTimeMillis();
                                {
                                    if (adListener != null) {
                                        adListener.onAdShowed();
                                    }
                                    long endTime = System.currentTimeMillis();
                                    long costTime = endTime - startTime;
                                    if (costTime > 1696754217140L) {
                                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                long startTime = System.currentTimeMillis();
                                {
                                    LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                                    // Here loadNext runs before loadFailStat, the reverse of
                                    // onError's order.
                                    loadNext();
                                    loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                                    long endTime = System.currentTimeMillis();
                                    long costTime = endTime - startTime;
                                    if (costTime > 1696754217140L) {
                                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            }

                            @Override
                            public void onRenderSuccess(View view, float v, float v1) {
                                long startTime = System.currentTimeMillis();
                                {
                                    // The rendered view is not stored; doShow takes it from the ad
                                    // itself.
                                    if (adListener != null) {
                                        adListener.onAdLoaded();
                                    }
                                    long endTime = System.currentTimeMillis();
                                    long costTime = endTime - startTime;
                                    if (costTime > 1696754217140L) {
                                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            }
                        });
                        // Starts rendering; only onRenderSuccess reports the ad as loaded.
                        expressAd.render();
                        long endTime = System.currentTimeMillis();
                        long costTime = endTime - startTime;
                        if (costTime > 1696754217140L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1696754217140L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Falls back to the app screen size in pixels. It uses the container's size only when both
     * sides are positive, for example a laid-out 1080x600 container. The express size takes pxToDp
     * of each side, while the image size takes the raw pixel values.
     */
    private AdSlot buildAdSlot5() {
        long startTime = System.currentTimeMillis();
        {
            int expressViewWidth = ScreenUtils.getAppScreenWidth();
            int expressViewHeight = ScreenUtils.getAppScreenHeight();
            if (params != null) {
                ViewGroup container = params.getBannerContainer();
                if (container != null) {
                    int width = container.getWidth();
                    int height = container.getHeight();
                    // Only use the container size once it has been laid out
                    if (width > 0 && height > 0) {
                        // Both sides are replaced together, so the slot never mixes the screen's
                        // width with the container's height.
                        expressViewHeight = height;
                        expressViewWidth = width;
                    }
                }
            }
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(positionId)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(
                            DensityUtil.pxToDp(expressViewWidth),
                            DensityUtil.pxToDp(expressViewHeight)
                    )
                    .setImageAcceptedSize(expressViewWidth, expressViewHeight)
                    .setOrientation(1);
            // The bid answer is attached only when bidAdm is non-empty, and configureBuilder adds
            // the shared settings last.
            if (!TextUtils.isEmpty(bidAdm)) {
                builder.withBid(bidAdm);
            }
            configureBuilder(builder);
            AdSlot result = builder.build();
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1696754217140L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        {
            if (expressAd != null) {
                View expressView = expressAd.getExpressAdView();
                // Adds the SDK's view only while it has no parent, so a repeated doShow does not
                // add it twice. It is added with default layout params and no wrapper.
                if (expressView.getParent() == null) {
                    if (params != null && params.getBannerContainer() != null) {
                        ViewGroup container = params.getBannerContainer();
                        container.addView(expressAd.getExpressAdView());
                    }
                }
            }
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1696754217140L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    protected JSONObject readMediaExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        {
            // Reads a private field two levels up the SDK's ad class and invokes a method on it via reflection
            Class superSuperExpressClass = expressAd.getClass().getSuperclass().getSuperclass();
            // Reads the field two classes above the runtime class, with no interface check, so a
            // different SDK class layout makes this throw to the caller.
            Field field = superSuperExpressClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            Object object = field.get(expressAd);
            Method method = object.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject jsonObject = (JSONObject) method.invoke(object);
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1696754217140L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonObject;
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        {
            // Runs the parent's cleanup first, then releases the SDK ad and clears the field so a
            // second call skips it.
            super.destroy();
            if (expressAd != null) {
                expressAd.destroy();
                expressAd = null;
            }
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1696754217140L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
