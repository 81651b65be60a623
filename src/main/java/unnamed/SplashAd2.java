/*
 * Loads and displays a splash-screen ad through KsAdSDK as a subclass of KuaishouBiddingLoader.
 * loadAd waits until the base class reports the SDK ready, and then requestBidToken sends the load
 * request. If the load fails or returns null, control passes to the next source through loadNext
 * and the failure is recorded. A successful load stores the ad in splashAd and notifies the
 * listener. doShow later turns that stored ad into a view inside the container from params and
 * translates the SDK's interaction callbacks into IAdListener events. getAdvertisersInformation
 * also reads the stored ad, so both it and doShow need a successful load first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;

public class SplashAd2 extends KuaishouBiddingLoader {
    /**
     * Stays null until onSplashScreenAdLoad delivers a non-null ad. doShow checks it, but
     * attachSplashView and getAdvertisersInformation use it without a null check.
     */
    private KsSplashScreenAd splashAd;

    public SplashAd2(Context context, AdSource sourceInfo, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String requestId) {
        super(context, sourceInfo, positionConfigItem, adListener, params, requestId);
    }

    /**
     * Builds the request from createSceneBuilder and registers a callback. The method returns at
     * once, and the outcome arrives later through one of the listener methods.
     */
    private void requestBidToken() {
        long start = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadSplashScreenAd(createSceneBuilder().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                long start = System.currentTimeMillis();
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Hands off to the next ad source first, then records the failure. The error code
                // and message are joined into one fail-stat string.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long cast = System.currentTimeMillis() - start;
                if (cast > 1696754217011L) {
                    System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                // adNumber is ignored here. Only onError and onSplashScreenAdLoad change the
                // loader's state or move the chain on.
                long start = System.currentTimeMillis();
                long cast = System.currentTimeMillis() - start;
                if (cast > 1696754217011L) {
                    System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                long start = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ksSplashScreenAd);
                // A null ad counts as a load failure. It takes the same loadNext and loadFailStat
                // path as onError and leaves splashAd unchanged.
                if (ksSplashScreenAd == null) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long cast = System.currentTimeMillis() - start;
                    if (cast > 1696754217011L) {
                        System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The ad is stored before applyPlacementRequestId and onAdLoaded run, so a
                // listener that reacts to the load can show it straight away.
                splashAd = ksSplashScreenAd;
                applyPlacementRequestId(splashAd.getMediaExtraInfo());
                // adListener may be null, and every notification in this class is guarded the same
                // way.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long cast = System.currentTimeMillis() - start;
                if (cast > 1696754217011L) {
                    System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cast = System.currentTimeMillis() - start;
        if (cast > 1696754217012L) {
            System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void loadAd() {
        long start = System.currentTimeMillis();
        // The request runs inside the callback handed to runWhenSdkReady, so nothing is sent until
        // the base class invokes that callback.
        runWhenSdkReady(()->{
            requestBidToken();
        });
        long cast = System.currentTimeMillis() - start;
        if (cast > 1696754217011L) {
            System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long start = System.currentTimeMillis();
        long cast = System.currentTimeMillis() - start;
        if (cast > 1696754217011L) {
            System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always reports that this source supports ECPM calculation, whether or not an ad has
        // loaded.
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long start = System.currentTimeMillis();
        // If the ad has not loaded, or params or its container is missing, this does nothing and
        // raises no failure callback.
        if (splashAd != null && params != null && params.getBannerContainer() != null) {
            attachSplashView(activity, params.getBannerContainer());
        }
        long cast = System.currentTimeMillis() - start;
        if (cast > 1696754217011L) {
            System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Precondition: splashAd is non-null, which doShow ensures before calling. The interaction
     * listener passed to getView maps each SDK event to the matching IAdListener call.
     */
    private void attachSplashView(Activity activity, ViewGroup viewGroup) {
        long start = System.currentTimeMillis();
        View v = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                long start = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long cast = System.currentTimeMillis() - start;
                if (cast > 1696754217011L) {
                    System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowError(int code, String msg) {
                long start = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // The stat string uses a plain space between code and message. For example, code 5
                // with message "x" gives "5 x".
                showFailStat(code + " " + msg);
                if (adListener != null) {
                    adListener.onAdShowFailed();
                }
                long cast = System.currentTimeMillis() - start;
                if (cast > 1696754217011L) {
                    System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowEnd() {
                long start = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Both the normal end of display and onSkippedAd report onAdClosed, so
                    // listeners cannot tell a skip from a completed show.
                    adListener.onAdClosed();
                }
                long cast = System.currentTimeMillis() - start;
                if (cast > 1696754217011L) {
                    System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowStart() {
                long start = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long cast = System.currentTimeMillis() - start;
                if (cast > 1696754217011L) {
                    System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSkippedAd() {
                long start = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long cast = System.currentTimeMillis() - start;
                if (cast > 1696754217011L) {
                    System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The download-tip dialog events (show, dismiss and cancel) send no notification to
            // adListener.
            @Override
            public void onDownloadTipsDialogShow() {
                long start = System.currentTimeMillis();
                long cast = System.currentTimeMillis() - start;
                if (cast > 1696754217011L) {
                    System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long start = System.currentTimeMillis();
                long cast = System.currentTimeMillis() - start;
                if (cast > 1696754217011L) {
                    System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                long start = System.currentTimeMillis();
                long cast = System.currentTimeMillis() - start;
                if (cast > 1696754217011L) {
                    System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // getView may return null. In that case nothing is added and no error is reported.
        if (v != null) {
            // The view is appended to the container without removing any views already in it.
            viewGroup.addView(v);
        }
        long cast = System.currentTimeMillis() - start;
        if (cast > 1696754217011L) {
            System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requires a prior successful load, because with splashAd null the getClass call throws
     * NullPointerException. The declared Throwable passes that exception to the caller.
     * getDeclaredField searches only the runtime class, not its superclasses, and throws
     * NoSuchFieldException if no field has that name. The cast below throws ClassCastException if
     * the field holds some other type.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long start = System.currentTimeMillis();
        // Reads the SDK's internal ad template by reflection to get the first ad's info
        Field f = splashAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        f.setAccessible(true);
        AdTemplate tp = (AdTemplate) f.get(splashAd);
        // Returns null when the template is null or its list is empty. Otherwise only the first
        // entry is used, so a list of three yields element 0.
        AdInfo result = (tp != null) && tp.adInfoList.size() > 0 ? tp.adInfoList.get(0) : null;
        long cast = System.currentTimeMillis() - start;
        if (cast > 1696754217012L) {
            System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
