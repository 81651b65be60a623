// Stand-in for the CSJ (Pangle) ad SDK (not served by any registry): only the members this project calls. An express
// ad is a plain View at the slot's size: it renders at once, is shown when its view is attached, and clicks on it
// reach the listener.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telmeno.core.csjcore.R;

public class TTNativeExpressAd extends TTLoadedAd {
    private final View view;
    private ExpressAdInteractionListener listener;
    private boolean shown;

    TTNativeExpressAd(Context context, AdSlot slot) {
        super(context, slot);
        float density = context.getResources().getDisplayMetrics().density;
        view = new View(context);
        view.setBackgroundResource(R.drawable.csj_standin_ad);
        view.setMinimumWidth((int) (slot.expressWidth * density));
        view.setMinimumHeight((int) (slot.expressHeight * density));
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, 0);
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown && listener != null) {
                    shown = true;
                    listener.onAdShow(v, 0);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The stand-in's ads offer no dislike choice, so the callback is never called. */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public void render() {
        main.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
            }
        });
    }

    /** Shows the ad over the activity; having nothing to play, it is dismissed right after. */
    public void showInteractionExpressAd(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        main.post(() -> {
            content.removeView(view);
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
