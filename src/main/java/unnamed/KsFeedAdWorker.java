/*
 * Loads a single feed ad through KsAdSDK's load manager and later attaches its view to the banner
 * container passed in params. loadAd asks for one ad, sized to the container's width when that
 * width is known, and waits until the SDK is ready before sending the request. When the ad
 * arrives, the listener keeps the first one in feedAd and wires interactionListener so that
 * clicks, shows and dislikes reach adListener. On an error or an empty result it moves to the next
 * source through loadNext and records the failure. doShow and getAdvertisersInformation both need
 * a loaded feedAd, so they are only useful after onAdLoaded has fired.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

public class KsFeedAdWorker extends KuaishouBiddingLoader {
    /**
     * Holds the ad from the last successful load. It stays null until onFeedAdLoad receives a
     * usable list, and doShow and getAdvertisersInformation both read it.
     */
    private KsFeedAd feedAd;
    /**
     * Built once for each successful load. doShow sets it on the ad again before attaching the
     * view, so callbacks from the view on screen reach adListener.
     */
    private KsFeedAd.AdInteractionListener interactionListener;

    /**
     * Hands every argument to the parent unchanged. This class sets no state of its own until a
     * load succeeds.
     */
    public KsFeedAdWorker(Context context, AdSource requestInfo, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String src_type) {
        super(context, requestInfo, positionConfigItem, adListener, adWorkerParams, src_type);
    }

    @Override
    protected void loadAd() {
        long __methodStartTime = System.currentTimeMillis();
        // The lambda below captures this builder, so the ad count and width must be set before
        // runWhenSdkReady is called.
        KsScene.Builder builder = createSceneBuilder();
        // Only one ad is requested, and onFeedAdLoad uses only the first element of the list.
        builder.adNum(1);
        if (params != null && params.getBannerContainer() != null) {
            int w = params.getBannerContainer().getWidth();
            // A container that has not been laid out yet reports a width of 0, and then no width
            // is set. A container 1080 px wide gives builder.width(1080).
            if (w != 0) {
                builder.width(w);
            }
        }
        // The request is deferred until the parent reports that the SDK is ready. runWhenSdkReady
        // decides whether it runs now or later.
        runWhenSdkReady(()-> {
            loadFeedAd(builder);
        });
        long __methodDuration = (System.currentTimeMillis() - __methodStartTime);
        if (__methodDuration > 1696754217009L) {
            System.out.println(__methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void loadFeedAd(KsScene.Builder builder) {
        long __methodStartTime = System.currentTimeMillis();
        // builder.build() is called only here, after the SDK is ready, so the request carries the
        // width read in loadAd.
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int error, String message) {
                long __methodStartTime = System.currentTimeMillis();
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + error + StringDecoder.decode(new byte[] {}, new byte[] {}) + message);
                // The next source is started before the failure is recorded. The stat text joins
                // the error code and the message.
                loadNext();
                loadFailStat(error + "" + StringDecoder.decode(new byte[] {}, new byte[] {}) + message);
                long __methodDuration = (System.currentTimeMillis() - __methodStartTime);
                if (__methodDuration > 1696754217009L) {
                    System.out.println(__methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                long __methodStartTime = System.currentTimeMillis();
                LogUtils2.error(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                // A null list, an empty list or a null first entry counts as a failure, just as
                // onError does, so onAdLoaded is not called in those cases.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else {
                    feedAd = list.get(0);
                    // The placement request id comes from the ad's media extra info and is applied
                    // before any listener sees the ad.
                    applyPlacementRequestId(feedAd.getMediaExtraInfo());
                    // Sound is turned off, so a video ad starts muted.
                    feedAd.setVideoSoundEnable(false);
                    interactionListener = new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long __methodStartTime = System.currentTimeMillis();
                            LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                            // adListener may be null, so each forwarding callback checks it before
                            // use.
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                            long __methodDuration = (System.currentTimeMillis() - __methodStartTime);
                            if (__methodDuration > 1696754217009L) {
                                System.out.println(__methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long __methodStartTime = System.currentTimeMillis();
                            LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                            long __methodDuration = (System.currentTimeMillis() - __methodStartTime);
                            if (__methodDuration > 1696754217009L) {
                                System.out.println(__methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            long __methodStartTime = System.currentTimeMillis();
                            LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                            // A dislike reaches adListener as a close, because the listener has no
                            // separate dislike event.
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                            long __methodDuration = (System.currentTimeMillis() - __methodStartTime);
                            if (__methodDuration > 1696754217009L) {
                                System.out.println(__methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                            long __methodStartTime = System.currentTimeMillis();
                            long __methodDuration = (System.currentTimeMillis() - __methodStartTime);
                            if (__methodDuration > 1696754217009L) {
                                System.out.println(__methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            long __methodStartTime = System.currentTimeMillis();
                            long __methodDuration = (System.currentTimeMillis() - __methodStartTime);
                            if (__methodDuration > 1696754217009L) {
                                System.out.println(__methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                        }
                    };
                    // The listener is attached before onAdLoaded fires, so events raised right
                    // after loading are not lost.
                    feedAd.setAdInteractionListener(interactionListener);
                    // onAdLoaded runs only once feedAd and interactionListener are both set, so a
                    // caller can show the ad straight away.
                    if (null != adListener) {
                        adListener.onAdLoaded();
                    }
                }
                long __methodDuration = (System.currentTimeMillis() - __methodStartTime);
                if (__methodDuration > 1696754217009L) {
                    System.out.println(__methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        long __methodDuration = (System.currentTimeMillis() - __methodStartTime);
        if (__methodDuration > 1696754217009L) {
            System.out.println(__methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long __methodStartTime = System.currentTimeMillis();
        long __methodDuration = (System.currentTimeMillis() - __methodStartTime);
        if (__methodDuration > 1696754217009L) {
            System.out.println(__methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long __methodStartTime = System.currentTimeMillis();
        // If no ad has loaded or the activity is null, nothing is shown and no error is raised.
        if (feedAd != null && activity != null) {
            View feedView = feedAd.getFeedView(activity);
            ViewParent viewParent = feedView.getParent();
            // The view is added only when it has no parent yet, so a repeated doShow does not
            // attach the same view twice. Android would reject that with an IllegalStateException.
            // The listener is set again before the view is attached.
            if (viewParent == null && params != null && params.getBannerContainer() != null) {
                feedAd.setAdInteractionListener(interactionListener);
                params.getBannerContainer().addView(feedAd.getFeedView(activity));
            }
        }
        long __methodDuration = (System.currentTimeMillis() - __methodStartTime);
        if (__methodDuration > 1696754217009L) {
            System.out.println(__methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long __methodStartTime = System.currentTimeMillis();
        // feedAd is used without a null check, so calling this before a successful load throws a
        // NullPointerException. The declared throws Throwable lets it reach the caller.
        Class clazz = feedAd.getClass();
        // The SDK keeps the ad info in a private field, so it is read reflectively
        Field f = clazz.getDeclaredField(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The field is private, so it has to be made accessible before it can be read. If the
        // field is not found, getDeclaredField throws NoSuchFieldException.
        f.setAccessible(true);
        // The cast needs the field to hold an AdInfo. Any other type throws a ClassCastException.
        AdInfo info = (AdInfo) f.get(feedAd);
        long __methodDuration = (System.currentTimeMillis() - __methodStartTime);
        if (__methodDuration > 1696754217009L) {
            System.out.println(__methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return info;
    }
}
