// Part of the stand-in for the Baidu ad SDK (not served by any registry): what its ads share. A load needs an ad
// place id, and its outcome comes on the main thread. An ad reports the ECPM level that the SDK was told when the ad
// was made (the SDK's server would price it; here a test tells it), and the bidding notices that the ads are told are
// kept in the order they came.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.telmeno.core.baiducore.R;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public abstract class BaiduAd {
    static final String IMAGE_URL = "drawable://" + R.drawable.baidu_standin_ad;

    private static volatile String ecpmLevel = "";
    private static final List<String> BIDDING_NOTICES = new CopyOnWriteArrayList<>();

    protected final Handler main = new Handler(Looper.getMainLooper());
    protected final String adPlaceId;
    private final String level = ecpmLevel;
    private String appSid;
    /** Whether the ad is loaded and not shown yet. */
    protected boolean ready;

    protected BaiduAd(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    /** The ECPM level of the ads made from now on; "" for none. */
    public static void setEcpmLevel(String level) {
        ecpmLevel = level;
    }

    /** The bidding notices that the ads were told, oldest first: "win" or "loss", the ad place id and what was told. */
    public static List<String> biddingNotices() {
        return BIDDING_NOTICES;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public String getECPMLevel() {
        return level;
    }

    public void biddingSuccess(String secondPrice) {
        BIDDING_NOTICES.add("win " + adPlaceId + " " + secondPrice);
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
        BIDDING_NOTICES.add("loss " + adPlaceId + " " + reason + " " + info);
    }

    /** Asks for the ad: on the main thread, {@code failed} hears why it failed, or {@code loaded} runs once it is ready. */
    protected void request(Consumer<String> failed, Runnable loaded) {
        main.post(() -> {
            if (TextUtils.isEmpty(adPlaceId)) {
                failed.accept("ad place id is empty");
            } else {
                ready = true;
                loaded.run();
            }
        });
    }

    /** Runs {@code exposed} on the main thread once {@code view} is on the screen. */
    protected void whenOnScreen(View view, Runnable exposed) {
        if (view.isAttachedToWindow()) {
            main.post(exposed);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                main.post(exposed);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
