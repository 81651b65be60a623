// Stand-in for the Meishu ad SDK (not served by any registry): only the members this project calls.
package com.meishu.sdk.core.ad.recycler;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telmeno.core.bingomobicore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Every getter returns fixed text built from the placement id and a bundled drawable, whereas a
 * Meishu feed ad carries the title, texts and images that its ad server sent.
 */
public class RecyclerAdData {
    private static final String IMAGE_URL = "drawable://" + R.drawable.meishu_standin_ad;

    private final String posId;
    private final List<View> clickViews = new ArrayList<>();

    RecyclerAdData(String posId) {
        this.posId = posId;
    }

    public String getTitle() {
        return "Meishu ad " + posId;
    }

    public String getContent() {
        return "Meishu feed ad for placement " + posId;
    }

    public String getFrom() {
        return "Meishu";
    }

    public String getIconUrl() {
        return IMAGE_URL;
    }

    public String[] getImgUrls() {
        return new String[]{IMAGE_URL};
    }

    // 1: a single image (2 would be a video)
    public int getAdPatternType() {
        return 1;
    }

    public int getInteractionType() {
        return 1;
    }

    public void bindAdToView(Activity activity, ViewGroup container, List<View> clickViews, RecylcerAdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked());
            this.clickViews.add(view);
        }
    }

    public void bindMediaView(ViewGroup container, RecyclerAdMediaListener listener) {
        if (container == null) {
            listener.onVideoError();
            return;
        }
        ImageView frame = new ImageView(container.getContext());
        frame.setImageResource(R.drawable.meishu_standin_ad);
        container.addView(frame, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        listener.onVideoLoaded();
        listener.onVideoStart();
    }

    public void destroy() {
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews.clear();
    }
}
