/*
 * Loads and shows one full-screen video ad through the ad SDK as a bidding loader. getBidToken and
 * loadAd each build their request with buildAdSlot7, which attaches bidAdm when it is non-empty.
 * When the ad arrives, onFullScreenVideoAdLoad stores it in fullScreenAd and builds
 * interactionListener, which forwards show, click, close, completion and skip events to adListener
 * and AdShowController. doShow sets the download and interaction listeners again right before
 * showing, so it relies on a successful load having filled both fields. readMediaExtraInfo pulls
 * JSON out of the loaded ad by reflection for getAdvertisersInformation.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.AdShowController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class CsjAdType6Loader extends CsjBiddingLoader {
    /**
     * Assigned only in onFullScreenVideoAdLoad; doShow skips showing while it is null, but
     * readMediaExtraInfo dereferences it without a check.
     */
    private TTFullScreenVideoAd fullScreenAd;
    /**
     * Built once per successful load and reused by doShow, which sets it on the ad again just
     * before showing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes the reflected JSON straight through; reflection errors reach the caller as a
     * Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject info = readMediaExtraInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1696754217145L){
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return info;
    }

    /**
     * Forwards every argument to the base constructor and does no further setup, so
     * needsRenderControl keeps whatever value the base class gave it.
     */
    public CsjAdType6Loader(Context context, AdSource adsource,
            PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener,
            AdWorkerParams params, String sceneAdId) {
        super(context, adsource, positionConfigItem, adListener, params, sceneAdId);
    }

    /**
     * Requests a token for a freshly built slot with the flag true and the literal 8; since each
     * call builds a new AdSlot, bidAdm is read at call time.
     */
    @Override
    protected String getBidToken() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(),
                true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1696754217145L){
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return biddingToken;
    }

    /**
     * The load is asynchronous: the method returns once loadFullScreenVideoAd is issued, and all
     * state changes happen in the callbacks.
     */
    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot7();
        createAdNative().loadFullScreenVideoAd(adSlot,
                new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        long startTime = System.currentTimeMillis();
                        // Here this is the anonymous SDK listener, so the log prefix is the
                        // listener's toString, not the loader's.
                        LogUtils2.error(AD_LOG_TAG, this.toString()+StringDecoder.decode(new byte[] {}, new byte[] {})
                                + sceneAdId+StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId
                                + StringDecoder.decode(new byte[] {}, new byte[] {}) + code+StringDecoder.decode(new byte[] {}, new byte[] {})
                                + message);
                        // Falls through to the next source first, then records the failure as code
                        // plus separator plus message.
                        loadNext();
                        loadFailStat(code+StringDecoder.decode(new byte[] {}, new byte[] {})
                                + message);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1696754217145L){
                            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, this.toString()+StringDecoder.decode(new byte[] {}, new byte[] {})
                            + sceneAdId+StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId);
                        fullScreenAd = ad;
                        // Request ids come from the ad's media extra info and are applied before
                        // any listener hears that the ad loaded.
                        applyRequestIds(fullScreenAd.getMediaExtraInfo());

                        // The download listener is given this loader, tying download events to
                        // this instance; doShow replaces it with a new one before showing.
                        fullScreenAd.setDownloadListener(new AdDownloadListener(CsjAdType6Loader.this));

                        // Each callback checks adListener for null before forwarding to it, while
                        // the AdShowController calls run either way.
                        interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                long startTime = System.currentTimeMillis();
                                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {})+sceneAdId
                                +StringDecoder.decode(new byte[] {}, new byte[] {})+positionId);
                                if(adListener != null){
                                    adListener.onAdShowed();
                                }
                                // Passes the params' video tips, or an empty string when params is
                                // null, to the AdShowController instance for this application.
                                AdShowController.getInstance(application)
                                        .showVideoTips(params!=null?params.getVideoTips():"");
                                long elapsed = System.currentTimeMillis() - startTime;
                                if(elapsed > 1696754217145L){
                                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                }
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                long startTime = System.currentTimeMillis();
                                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                                if(adListener != null){
                                    adListener.onAdClicked();
                                }
                                long elapsed = System.currentTimeMillis() - startTime;
                                if(elapsed > 1696754217145L){
                                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                }
                            }

                            @Override
                            public void onAdClose() {
                                long startTime = System.currentTimeMillis();
                                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                                if(adListener != null){
                                    // A close is reported as two events, onRewardFinish and then
                                    // onAdClosed, in that order.
                                    adListener.onRewardFinish();
                                    adListener.onAdClosed();
                                }
                                long elapsed = System.currentTimeMillis() - startTime;
                                if(elapsed > 1696754217145L){
                                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                long startTime = System.currentTimeMillis();
                                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                                if(adListener != null){
                                    adListener.onVideoFinish();
                                }
                                // The controller is told the video completed even when adListener
                                // is null.
                                AdShowController.getInstance(application)
                                        .onVideoComplete();
                                long elapsed = System.currentTimeMillis() - startTime;
                                if(elapsed > 1696754217145L){
                                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                long startTime = System.currentTimeMillis();
                                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                                if(adListener != null){
                                    adListener.onSkippedVideo();
                                }
                                long elapsed = System.currentTimeMillis() - startTime;
                                if(elapsed > 1696754217145L){
                                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                }
                            }
                        };

                        // onAdLoaded fires only after the ad is stored and its interaction
                        // listener attached.
                        fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                        if(adListener != null){
                            adListener.onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1696754217145L){
                            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    // This no-argument cached callback only logs; the overload taking the ad does
                    // no work at all.
                    @Override
                    public void onFullScreenVideoCached() {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, toString()+StringDecoder.decode(new byte[] {}, new byte[] {}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1696754217145L){
                            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    // The ad passed here is ignored; fullScreenAd keeps the instance stored in
                    // onFullScreenVideoAdLoad.
                    @Override
                    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1696754217145L){
                            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1696754217145L){
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Builds the request with a 500x500 express view size, deep links on and vertical orientation.
     * Here withBid is applied before configureBuilder, the reverse of buildAdSlot2's order, so
     * configureBuilder may receive a builder that already carries the bid.
     */
    private AdSlot buildAdSlot7() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
        ;
        // A null or empty bidAdm skips withBid and yields a request without a bid.
        if(!TextUtils.isEmpty(bidAdm)){
            builder.withBid(bidAdm);
        }
        configureBuilder(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1696754217145L){
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adSlot;
    }

    /**
     * Returns true unconditionally.
     */
    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1696754217145L){
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    /**
     * Both the ad and the activity must be non-null; otherwise the call does nothing and no show
     * failure is reported.
     */
    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if(null != fullScreenAd && activity!=null){
            // A new download listener replaces the one set at load time, and the interaction
            // listener is set again, before each show.
            fullScreenAd.setDownloadListener(new AdDownloadListener(this));
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows with the GAME_GIFT_BONUS scene constant and null as the third argument.
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1696754217145L){
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Reports FULL_VIDEO as this loader's source type.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1696754217145L){
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return type;
    }

    // Reads a JSON object from the loaded ad's internals by reflection
    protected JSONObject readMediaExtraInfo() throws Throwable {
        // The field is looked up on the ad's own class rather than its superclass; its value's
        // no-argument declared method must return a JSONObject or the cast throws
        // ClassCastException. fullScreenAd must already be set.
        long startTime = System.currentTimeMillis();
        Field innerField = fullScreenAd.getClass().getDeclaredField(StringDecoder.decode(new byte[] {}, new byte[] {}));
        innerField.setAccessible(true);
        Object innerValue = innerField.get(fullScreenAd);
        Method innerMethod = innerValue.getClass().getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}));
        JSONObject object = (JSONObject)innerMethod.invoke(innerValue);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1696754217145L){
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return object;
    }
}
