// Stand-in for the Sigmob ad SDK (not served by any registry): only the members this project calls.
package com.sigmob.windad.natives;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sigmob.windad.WindAdError;
import com.telmeno.core.sigmobcore.R;

import java.util.ArrayList;
import java.util.List;

public class WindNativeAdData {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final List<View> clickViews = new ArrayList<>();
    private NativeADMediaListener mediaListener;

    WindNativeAdData(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Title, description and button text are fixed here, not ad content from the SDK's servers.
     */
    public String getTitle() {
        return "Sigmob ad " + placementId;
    }

    public String getDesc() {
        return "Sigmob native ad for placement " + placementId;
    }

    public String getIconUrl() {
        return "drawable://" + R.drawable.sigmob_standin_ad;
    }

    public String getCTAText() {
        return "Open";
    }

    // 2: a single image (1 would be a video)
    public int getAdPatternType() {
        return 2;
    }

    public void bindViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, View dislikeView, NativeADEventListener listener) {
        if (container == null) {
            main.post(() -> listener.onAdError(new WindAdError(1003, "no container to show the native ad in")));
            return;
        }
        List<View> views = new ArrayList<>();
        if (clickViews != null) {
            views.addAll(clickViews);
        }
        if (creativeViews != null) {
            views.addAll(creativeViews);
        }
        for (View view : views) {
            view.setOnClickListener(v -> listener.onAdClicked());
            this.clickViews.add(view);
        }
        // Exposure is reported right after binding, whether or not the views are ever seen.
        main.post(listener::onAdExposed);
    }

    public void bindImageViews(List<ImageView> imageViews, int defaultImageRes) {
        for (ImageView imageView : imageViews) {
            imageView.setImageResource(defaultImageRes != 0 ? defaultImageRes : R.drawable.sigmob_standin_ad);
        }
    }

    /**
     * A still image replaces the video: load and start are reported at once, completion or error
     * never.
     */
    public void bindMediaView(ViewGroup mediaLayout, NativeADMediaListener listener) {
        mediaListener = listener;
        ImageView frame = new ImageView(mediaLayout.getContext());
        frame.setImageResource(R.drawable.sigmob_standin_ad);
        mediaLayout.addView(frame, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        listener.onVideoLoad();
        listener.onVideoStart();
    }

    public void pauseVideo() {
        if (mediaListener != null) {
            mediaListener.onVideoPause();
        }
    }

    public void resumeVideo() {
        if (mediaListener != null) {
            mediaListener.onVideoResume();
        }
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews.clear();
        mediaListener = null;
    }

    public interface NativeADMediaListener {
        void onVideoLoad();

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();

        void onVideoError(WindAdError error);
    }
}
