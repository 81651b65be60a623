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

    TTNativeExpressAd expressAd;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long start_time_millis_temp_mss111_b = System.currentTimeMillis();
        {
            JSONObject jsonObject = readMediaExtraInfo();
            long end_time_millis_temp_mss111_b = System.currentTimeMillis();
            long cost_time_millis_temp_mss111_b = end_time_millis_temp_mss111_b - start_time_millis_temp_mss111_b;
            if (cost_time_millis_temp_mss111_b > 1696754217140L) {
                System.out.println(cost_time_millis_temp_mss111_b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonObject;
        }
    }

    public CsjAdType21Loader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String key) {
        super(context, source, positionConfigItem, adListener, params, key);
    }

    @Override
    protected String getBidToken() {
        long start_time_millis_temp_mp9l9j_a = System.currentTimeMillis();
        {
            String result_temp_mp9l9j_a = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), true, 9);
            long end_time_millis_temp_mp9l9j_a = System.currentTimeMillis();
            long cost_time_millis_temp_mp9l9j_a = end_time_millis_temp_mp9l9j_a - start_time_millis_temp_mp9l9j_a;
            if (cost_time_millis_temp_mp9l9j_a > 1696754217140L) {
                System.out.println(cost_time_millis_temp_mp9l9j_a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result_temp_mp9l9j_a;
        }
    }

    @Override
    protected void loadAd() {
        long start_time_millis_temp_mp9las_a = System.currentTimeMillis();
        {
            AdSlot adSlot = buildAdSlot5();
            TTAdNative adNativeLoader = createAdNative2();
            adNativeLoader.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int i, String s) {
                    long start_time_millis_temp_mp9lh2_a = System.currentTimeMillis();
                    {
                        LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        loadNext();
                        long end_time_millis_temp_mp9lh2_a = System.currentTimeMillis();
                        long cost_time_millis_temp_mp9lh2_a = end_time_millis_temp_mp9lh2_a - start_time_millis_temp_mp9lh2_a;
                        if (cost_time_millis_temp_mp9lh2_a > 1696754217140L) {
                            System.out.println(cost_time_millis_temp_mp9lh2_a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                    long start_time_millis_temp_mp9lnn_a = System.currentTimeMillis();
                    {
                        if (list == null || list.size() == 0) {
                            loadNext();
                            long end_time_millis_temp_mp9lnn_a = System.currentTimeMillis();
                            long cost_time_millis_temp_mp9lnn_a = end_time_millis_temp_mp9lnn_a - start_time_millis_temp_mp9lnn_a;
                            if (cost_time_millis_temp_mp9lnn_a > 1696754217140L) {
                                System.out.println(cost_time_millis_temp_mp9lnn_a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        expressAd = list.get(0);
                        applyRequestIds(expressAd.getMediaExtraInfo());
                        expressAd.setCanInterruptVideoPlay(true);
                        expressAd.setDownloadListener(new AdDownloadListener(CsjAdType21Loader.this));
                        expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int i) {
                                long start_time_millis_temp_mp9o04_a = System.currentTimeMillis();
                                {
                                    if (adListener != null) {
                                        adListener.onAdClicked();
                                    }
                                    long end_time_millis_temp_mp9o04_a = System.currentTimeMillis();
                                    long cost_time_millis_temp_mp9o04_a = end_time_millis_temp_mp9o04_a - start_time_millis_temp_mp9o04_a;
                                    if (cost_time_millis_temp_mp9o04_a > 1696754217140L) {
                                        System.out.println(cost_time_millis_temp_mp9o04_a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            }

                            @Override
                            public void onAdShow(View view, int i) {
                                long start_time_millis_temp_mp9o59_a = System.currentTimeMillis();
                                {
                                    if (adListener != null) {
                                        adListener.onAdShowed();
                                    }
                                    long end_time_millis_temp_mp9o59_a = System.currentTimeMillis();
                                    long cost_time_millis_temp_mp9o59_a = end_time_millis_temp_mp9o59_a - start_time_millis_temp_mp9o59_a;
                                    if (cost_time_millis_temp_mp9o59_a > 1696754217140L) {
                                        System.out.println(cost_time_millis_temp_mp9o59_a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                long start_time_millis_temp_mp9oes_a = System.currentTimeMillis();
                                {
                                    LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                                    loadNext();
                                    loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                                    long end_time_millis_temp_mp9oes_a = System.currentTimeMillis();
                                    long cost_time_millis_temp_mp9oes_a = end_time_millis_temp_mp9oes_a - start_time_millis_temp_mp9oes_a;
                                    if (cost_time_millis_temp_mp9oes_a > 1696754217140L) {
                                        System.out.println(cost_time_millis_temp_mp9oes_a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            }

                            @Override
                            public void onRenderSuccess(View view, float v, float v1) {
                                long start_time_millis_temp_mp9p15_a = System.currentTimeMillis();
                                {
                                    if (adListener != null) {
                                        adListener.onAdLoaded();
                                    }
                                    long end_time_millis_temp_mp9p15_a = System.currentTimeMillis();
                                    long cost_time_millis_temp_mp9p15_a = end_time_millis_temp_mp9p15_a - start_time_millis_temp_mp9p15_a;
                                    if (cost_time_millis_temp_mp9p15_a > 1696754217140L) {
                                        System.out.println(cost_time_millis_temp_mp9p15_a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            }
                        });
                        expressAd.render();
                        long end_time_millis_temp_mp9lnn_a = System.currentTimeMillis();
                        long cost_time_millis_temp_mp9lnn_a = end_time_millis_temp_mp9lnn_a - start_time_millis_temp_mp9lnn_a;
                        if (cost_time_millis_temp_mp9lnn_a > 1696754217140L) {
                            System.out.println(cost_time_millis_temp_mp9lnn_a + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
            long end_time_millis_temp_mp9las_a = System.currentTimeMillis();
            long cost_time_millis_temp_mp9las_a = end_time_millis_temp_mp9las_a - start_time_millis_temp_mp9las_a;
            if (cost_time_millis_temp_mp9las_a > 1696754217140L) {
                System.out.println(cost_time_millis_temp_mp9las_a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private AdSlot buildAdSlot5() {
        long start_time_millis_temp_mp8r8b_a = System.currentTimeMillis();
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
            if (!TextUtils.isEmpty(bidAdm)) {
                builder.withBid(bidAdm);
            }
            configureBuilder(builder);
            AdSlot result_temp_mp8r8b_a = builder.build();
            long end_time_millis_temp_mp8r8b_a = System.currentTimeMillis();
            long cost_time_millis_temp_mp8r8b_a = end_time_millis_temp_mp8r8b_a - start_time_millis_temp_mp8r8b_a;
            if (cost_time_millis_temp_mp8r8b_a > 1696754217140L) {
                System.out.println(cost_time_millis_temp_mp8r8b_a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result_temp_mp8r8b_a;
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long start_time_millis_temp_mp8rgo_a = System.currentTimeMillis();
        {
            if (expressAd != null) {
                View expressView = expressAd.getExpressAdView();
                if (expressView.getParent() == null) {
                    if (params != null && params.getBannerContainer() != null) {
                        ViewGroup container = params.getBannerContainer();
                        container.addView(expressAd.getExpressAdView());
                    }
                }
            }
            long end_time_millis_temp_mp8rgo_a = System.currentTimeMillis();
            long cost_time_millis_temp_mp8rgo_a = end_time_millis_temp_mp8rgo_a - start_time_millis_temp_mp8rgo_a;
            if (cost_time_millis_temp_mp8rgo_a > 1696754217140L) {
                System.out.println(cost_time_millis_temp_mp8rgo_a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    protected JSONObject readMediaExtraInfo() throws Throwable {
        long start_time_millis_temp_mp9jhd_a = System.currentTimeMillis();
        {
            // Reads a private field two levels up the SDK's ad class and invokes a method on it via reflection
            Class superSuperExpressClass = expressAd.getClass().getSuperclass().getSuperclass();
            Field field = superSuperExpressClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            Object object = field.get(expressAd);
            Method method = object.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject jsonObject = (JSONObject) method.invoke(object);
            long end_time_millis_temp_mp9jhd_a = System.currentTimeMillis();
            long cost_time_millis_temp_mp9jhd_a = end_time_millis_temp_mp9jhd_a - start_time_millis_temp_mp9jhd_a;
            if (cost_time_millis_temp_mp9jhd_a > 1696754217140L) {
                System.out.println(cost_time_millis_temp_mp9jhd_a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonObject;
        }
    }

    @Override
    public void destroy() {
        long start_time_millis_temp_mp9jsi_a = System.currentTimeMillis();
        {
            super.destroy();
            if (expressAd != null) {
                expressAd.destroy();
                expressAd = null;
            }
            long end_time_millis_temp_mp9jsi_a = System.currentTimeMillis();
            long cost_time_millis_temp_mp9jsi_a = end_time_millis_temp_mp9jsi_a - start_time_millis_temp_mp9jsi_a;
            if (cost_time_millis_temp_mp9jsi_a > 1696754217140L) {
                System.out.println(cost_time_millis_temp_mp9jsi_a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
