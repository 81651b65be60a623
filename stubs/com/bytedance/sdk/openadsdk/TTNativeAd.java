// Stand-in for the CSJ (Pangle) ad SDK (not served by any registry): only the members this project calls. A native ad
// made from its slot: texts that name the code id and the stand-in's placeholder image.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telmeno.core.csjcore.R;

import java.util.Collections;
import java.util.List;

public class TTNativeAd extends TTLoadedAd {
    /** The ad opens a page (an app ad, which downloads, would be 4). */
    private static final int INTERACTION_BROWSER = 3;

    private boolean shown;

    TTNativeAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public String getTitle() {
        return "CSJ ad " + slot.codeId;
    }

    public String getDescription() {
        return "CSJ native ad for code id " + slot.codeId;
    }

    public String getButtonText() {
        return "Open";
    }

    public String getSource() {
        return slot.codeId;
    }

    public TTImage getIcon() {
        return new TTImage("drawable://" + R.drawable.csj_standin_ad);
    }

    public List<TTImage> getImageList() {
        return Collections.singletonList(getIcon());
    }

    public int getInteractionType() {
        return INTERACTION_BROWSER;
    }

    /** An image ad has no view of its own. */
    public View getAdView() {
        return null;
    }

    /** The views tell the listener of clicks; the ad is shown when views are first bound to it. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        for (View view : creativeViews) {
            view.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
        }
        if (!shown) {
            shown = true;
            main.post(() -> listener.onAdShow(this));
        }
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
