// Stand-in for the Baidu ad SDK (not served by any registry): only the members this project calls. The view of a
// video ad: the stand-in's ads have no video, so it shows the ad's image and draws no progress bar.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telmeno.core.baiducore.R;

public class XNativeView extends FrameLayout {
    private NativeResponse item;

    public XNativeView(Context context) {
        super(context);
    }

    public void setNativeItem(NativeResponse item) {
        this.item = item;
    }

    public void render() {
        removeAllViews();
        if (item != null) {
            ImageView frame = new ImageView(getContext());
            frame.setImageResource(R.drawable.baidu_standin_ad);
            addView(frame, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
    }

    public void setShowProgress(boolean show) {
    }

    public void setProgressBarColor(int color) {
    }

    public void setProgressBackgroundColor(int color) {
    }

    public void setProgressHeightInDp(int heightDp) {
    }
}
