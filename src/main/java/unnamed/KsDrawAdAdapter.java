/*
 * Loads one Kuaishou draw ad for an ad position, shows it, and reports its lifecycle to the shared
 * IAdListener. loadAd defers requestBidToken until runWhenSdkReady runs it, and the request goes
 * to the Kuaishou load manager with the scene from createSceneBuilder. On success the first
 * returned ad and a new interaction listener are kept in fields, and adListener is told the ad
 * loaded. On an error or an empty result, loadNext and then loadFailStat are called instead.
 * doShow and getAdvertisersInformation both read the stored drawAd, so they only do useful work
 * after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手信息流广告
 */
public class KsDrawAdAdapter extends KuaishouBiddingLoader {
    /**
     * Set only in onDrawAdLoad, from the first non-null list entry; it stays null until a load
     * succeeds, which makes doShow do nothing.
     */
    private KsDrawAd drawAd;
    /**
     * Built once per successful load, kept so that doShow can attach the same callbacks again
     * before the view is added.
     */
    private KsDrawAd.AdInteractionListener interactionListener;

    /**
     * All arguments go unchanged to KuaishouBiddingLoader, which owns adListener, params and the
     * other shared state used below.
     */
    public KsDrawAdAdapter(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sreAppId) {
        super(context, adSource, positionConfigItem, adListener, params, sreAppId);
    }


    /**
     * Issues the SDK draw-ad request; the result arrives later through the DrawAdListener
     * callbacks, not as a return value.
     */
    private void requestBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadDrawAd(createSceneBuilder().build(), new KsLoadManager.DrawAdListener() {

            @Override
            public void onError(int error, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + error + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Failure path: loadNext is called before loadFailStat, and the stat message is
                // the error code joined to the SDK message.
                loadNext();
                loadFailStat(error + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1696754217010L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDrawAdLoad(List<KsDrawAd> adList) {
                long currentTimeMillis = System.currentTimeMillis();

                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list, or a null first entry all count as a failed load and
                // take the same loadNext then loadFailStat path as onError.
                if (adList == null || adList.size() <= 0 || adList.get(0) == null) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Only the first ad is kept; any further entries in adList are ignored.
                    drawAd = adList.get(0);
                    // The ad's media extra info is passed to the base class before adListener
                    // hears onAdLoaded, so that value is already applied when the load is
                    // reported.
                    applyPlacementRequestId(drawAd.getMediaExtraInfo());

                    // Of these callbacks, only click and show are forwarded to adListener; the
                    // video play callbacks only write log lines.
                    interactionListener = new KsDrawAd.AdInteractionListener() {//设置信息流广告交互监听器
                        @Override
                        public void onVideoPlayStart() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1696754217010L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        @Override
                        public void onVideoPlayPause() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1696754217010L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        @Override
                        public void onVideoPlayResume() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1696754217010L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        @Override
                        public void onVideoPlayEnd() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1696754217010L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        @Override
                        public void onVideoPlayError() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1696754217010L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        @Override
                        public void onAdClicked() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // adListener may be null, so each forward is guarded; when it is null
                            // the event is only logged.
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1696754217010L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        @Override
                        public void onAdShow() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1696754217010L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    };
                    // The listener is registered on the ad right away, and doShow sets it again
                    // before the view is attached.
                    drawAd.setAdInteractionListener(interactionListener);

                    // Reached only on the success branch, after drawAd and interactionListener are
                    // both set.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1696754217010L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754217010L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request is passed as a method reference, so it runs whenever runWhenSdkReady invokes
        // it, not necessarily before loadAd returns.
        runWhenSdkReady(this::requestBidToken);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754217010L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754217010L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The view is added only when an ad is loaded, an activity is given, and the draw view has
        // no parent yet; Android's addView throws if the child is already attached elsewhere, so
        // this check also stops a second doShow from adding the view again.
        if (drawAd != null && activity != null && drawAd.getDrawView(activity).getParent() == null) {
            // Without params or a banner container, doShow returns with nothing shown and no
            // callback fired.
            if (params != null && params.getBannerContainer() != null) {
                // Registers the listener kept from the load again just before the view goes into
                // the container.
                drawAd.setAdInteractionListener(interactionListener);
                params.getBannerContainer().addView(drawAd.getDrawView(activity));
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754217010L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Requires a successful earlier load: with drawAd still null this line throws, and the
        // method's throws Throwable lets that reach the caller.
        Class<?> adClass = drawAd.getClass();
        // The field is looked up by name on the runtime class of the ad object, and setAccessible
        // lets a non-public field be read.
        Field field = adClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        // The value read from the field is cast to AdTemplate, and a null value goes on to the
        // null check below.
        AdTemplate tpl = (AdTemplate) field.get(drawAd);
        // For example, a template whose adInfoList holds two entries yields the first one, and a
        // null template or an empty list yields null.
        AdInfo adInfo = tpl != null && tpl.adInfoList.size() > 0 ? tpl.adInfoList.get(0) : null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1696754217010L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returned as a plain Object, so the caller must cast it to AdInfo and must handle a null
        // result.
        return adInfo;
    }
}
