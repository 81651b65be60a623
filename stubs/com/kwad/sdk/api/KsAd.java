// Part of the stand-in for the Kuaishou ad SDK (not served by any registry): what its ads share. An ad is made for
// the position id that it was asked for; its outcomes come on the main thread.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.telmeno.core.kuaishoucore.R;

import java.util.HashMap;
import java.util.Map;

abstract class KsAd {
    // how long a shown splash lasts
    static final long SHOW_MILLIS = 5000;

    final Handler main = new Handler(Looper.getMainLooper());
    final KsScene scene;
    boolean enabled = true;

    KsAd(KsScene scene) {
        this.scene = scene;
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> extra = new HashMap<>();
        extra.put("posId", scene.posId);
        return extra;
    }

    /** The ad's placeholder picture, which tells {@code shown} once it is on screen and {@code clicked} on a click. */
    static View adView(Context context, Runnable shown, Runnable clicked) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setImageResource(R.drawable.kuaishou_standin_ad);
        view.setOnClickListener(v -> clicked.run());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                shown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    /** Shows the ad once: false if it was shown already. */
    boolean play() {
        if (!enabled) {
            return false;
        }
        enabled = false;
        return true;
    }

    /**
     * Plays the ad's video, which has no length: {@code start} now and {@code end} next on the main thread, or
     * {@code error} for an ad that was played already.
     */
    void playVideo(Runnable error, Runnable start, Runnable end) {
        if (!play()) {
            error.run();
            return;
        }
        start.run();
        main.post(end);
    }

    public boolean isAdEnable() {
        return enabled;
    }
}
