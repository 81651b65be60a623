// Part of the stand-in for the CSJ (Pangle) ad SDK (not served by any registry): what each loaded ad has, the slot it
// was loaded for, a request id of its own in its media extra info, and the main looper that its events come on.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.telmeno.core.csjcore.R;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

abstract class TTLoadedAd {
    final Handler main = new Handler(Looper.getMainLooper());
    final Context context;
    final AdSlot slot;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();

    TTLoadedAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
        mediaExtraInfo.put("request_id", UUID.randomUUID().toString());
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** The ad's picture: the stand-in's placeholder. */
    ImageView placeholder() {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setImageResource(R.drawable.csj_standin_ad);
        return view;
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
    }
}
