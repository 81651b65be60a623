// Stand-in for the Tencent GDT ad SDK (not served by any registry): only the members this project calls.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.ImageView;

import com.qq.e.comm.LoadingAdView;
import com.telmeno.core.R;

import java.util.Map;

/** A banner: a view that shows the loaded ad's image. */
public class UnifiedBannerView extends LoadingAdView {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> params,
                             String token) {
        super(activity, posId, token);
        this.listener = listener;
    }

    public void setRefresh(int seconds) {
        // the stand-in's banner shows one ad and does not refresh
    }

    public void loadAD() {
        ad.load(error -> {
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            ImageView image = new ImageView(getContext());
            image.setImageResource(R.drawable.gdt_standin_ad);
            image.setOnClickListener(v -> listener.onADClicked());
            addView(image, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            listener.onADReceive();
        });
    }

    @Override
    protected void onExposure() {
        listener.onADExposure();
    }

    public int getECPM() {
        return ad.getECPM();
    }

    public String getECPMLevel() {
        return ad.getECPMLevel();
    }
}
