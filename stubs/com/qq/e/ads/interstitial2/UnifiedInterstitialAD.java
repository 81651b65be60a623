// Stand-in for the Tencent GDT ad SDK (not served by any registry): only the members this project calls.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.LoadingAd;

import java.util.Map;

/**
 * An interstitial, as a popup ({@link #show}) or full screen ({@link #showFullScreenAD}). The stand-in's video has no
 * length: once shown it starts, ends and closes in turn.
 */
public class UnifiedInterstitialAD extends LoadingAd {
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;
    private boolean ready;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> params, String token) {
        super(posId, token);
        this.listener = listener;
    }

    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /**
     * Any non-empty placement id loads without a network request and reports receive and render
     * success, while the GDT SDK fetches an ad from its server and may find none.
     */
    public void loadAD() {
        load(error -> {
            if (error != null) {
                listener.onNoAD(error);
            } else {
                ready = true;
                listener.onADReceive();
                listener.onRenderSuccess();
            }
        });
    }

    public void loadFullScreenAD() {
        loadAD();
        main.post(() -> {
            if (ready) {
                listener.onVideoCached();
            }
        });
    }

    public void show(Activity activity) {
        play();
    }

    public void showFullScreenAD(Activity activity) {
        play();
    }

    private void play() {
        if (!ready) {
            listener.onRenderFail();
            return;
        }
        ready = false;
        listener.onADOpened();
        listener.onADExposure();
        if (mediaListener != null) {
            mediaListener.onVideoInit();
            mediaListener.onVideoReady(0);
            mediaListener.onVideoStart();
        }
        // The ad closes by itself here, without the user, unlike an ad shown by the GDT SDK.
        main.post(() -> {
            if (mediaListener != null) {
                mediaListener.onVideoComplete();
            }
            listener.onADClosed();
        });
    }
}
