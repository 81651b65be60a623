/*
 * A contract for a native ad implementation embedded next to a drama player. It covers loading and
 * showing an ad from parameter maps, creating its view, passing in events and clicks, and
 * releasing it. It also declares callbacks for episode index changes and for the ad's show, close,
 * click and error events.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public interface NativeAdDelegate {
    void loadAd(Map<String, Object> params);
    void showAd(Map<String, Object> params);
    void release();

    View createAdView(ViewGroup leftContainer);

    void onEvent(int event, Map<String, Object> params);

    /**
     * Receives the player view, widget names, the current index and the total count, plus a
     * listener through which the implementation reports index changes.
     */
    void bindInteractionViews(View dramaPlayer, List<String> widgets, int showingDrama, int totalDramas, OnIndexChangeListener indexChangeListener, Map<String, Object> mConfig);

    public interface OnIndexChangeListener{
        void onIndexChanged(int dramaIndex);
    }

    public interface AdLifecycleListener{
        void onShow();

        void onClose();

        void onClick();

        void onError();
    }

    void onAdClick(Map<String, Object> args);
}
