// Stand-in for the Kuaishou ad SDK (not served by any registry): only the members this project calls.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Loads an ad for a scene's position id, on the main thread: the ad, or error 40003 for a position id that is no
 * id (0 or less).
 */
public class KsLoadManager {
    private static final int ERROR_NO_AD = 40003;

    private final Handler main = new Handler(Looper.getMainLooper());
    // One token per process: the app hands it to its bidding server with each bid request.
    private final String bidRequestToken = UUID.randomUUID().toString();

    public String getBidRequestToken(KsScene scene) {
        return bidRequestToken;
    }

    /**
     * Builds the ad on the device in a later main-thread task and fails only for a position id of
     * 0 or less, unlike the Kuaishou SDK, which requests its ads from its servers and can fail for
     * other reasons, such as having no ad to serve.
     */
    private <T> void load(KsScene scene, Function<KsScene, T> ad, ErrorListener listener, Consumer<T> loaded) {
        main.post(() -> {
            if (scene.posId <= 0) {
                listener.onError(ERROR_NO_AD, "no ad for posId " + scene.posId);
            } else {
                loaded.accept(ad.apply(scene));
            }
        });
    }

    private static <T> List<T> list(T ad) {
        return Collections.singletonList(ad);
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        load(scene, KsFeedAd::new, listener, ad -> listener.onFeedAdLoad(list(ad)));
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        load(scene, KsDrawAd::new, listener, ad -> listener.onDrawAdLoad(list(ad)));
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        load(scene, KsFullScreenVideoAd::new, listener, ad -> {
            listener.onFullScreenVideoResult(list(ad));
            listener.onFullScreenVideoAdLoad(list(ad));
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        load(scene, KsInterstitialAd::new, listener, ad -> {
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(list(ad));
        });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        load(scene, KsNativeAd::new, listener, ad -> listener.onNativeAdLoad(list(ad)));
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        load(scene, KsRewardVideoAd::new, listener, ad -> {
            listener.onRewardVideoResult(list(ad));
            listener.onRewardVideoAdLoad(list(ad));
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        load(scene, KsSplashScreenAd::new, listener, ad -> {
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(ad);
        });
    }

    public interface ErrorListener {
        void onError(int code, String msg);
    }

    public interface FeedAdListener extends ErrorListener {
        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface DrawAdListener extends ErrorListener {
        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface NativeAdListener extends ErrorListener {
        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface SplashScreenAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }
}
