// Stand-in for the Tencent GDT ad SDK (not served by any registry): only the members this project calls.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.LoadingAd;
import com.qq.e.comm.pi.AdData;
import com.telmeno.core.R;

import java.util.Collections;
import java.util.List;

/** A loaded native ad: an image ad of the placement, with its texts and a placeholder image; no app, no video. */
public class NativeUnifiedADData extends LoadingAd {
    // 1: an image (2 would be a video)
    private static final int PATTERN_IMAGE = 1;
    private static final String IMAGE_URL = "drawable://" + R.drawable.gdt_standin_ad;

    private NativeADEventListener eventListener;
    private boolean exposed;

    NativeUnifiedADData(String posId, String token) {
        super(posId, token);
    }

    public String getTitle() {
        return "GDT ad " + posId;
    }

    public String getDesc() {
        return "GDT native ad for placement " + posId;
    }

    public String getIconUrl() {
        return IMAGE_URL;
    }

    public String getImgUrl() {
        return IMAGE_URL;
    }

    public List<String> getImgList() {
        return Collections.singletonList(IMAGE_URL);
    }

    public int getAdPatternType() {
        return PATTERN_IMAGE;
    }

    public boolean isAppAd() {
        return false;
    }

    public AdData.AppMiitInfo getAppMiitInfo() {
        return null;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.eventListener = listener;
    }

    /** The ad is seen once it is first bound into a container; a click on one of the views is the ad's click. */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickViews) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (eventListener != null) {
                    eventListener.onADClicked();
                }
            });
        }
        main.post(() -> {
            if (eventListener != null && !exposed) {
                exposed = true;
                eventListener.onADExposed();
            }
        });
    }

    public void bindMediaView(MediaView mediaView, VideoOption videoOption, NativeADMediaListener listener) {
        // an image ad has no video to play in the media view
    }

    public void resume() {
    }
}
