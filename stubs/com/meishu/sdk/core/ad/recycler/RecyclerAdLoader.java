// Stand-in for the Meishu ad SDK (not served by any registry): only the members this project calls.
package com.meishu.sdk.core.ad.recycler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;

public class RecyclerAdLoader {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String posId;
    private final RecyclerAdListener listener;

    public RecyclerAdLoader(Context context, String posId, RecyclerAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /** Answers on the main looper: the ad of the placement, or an error for a request without placement. */
    public void loadAd() {
        main.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onAdError(1001, "pos id is empty");
            } else {
                listener.onAdLoaded(Collections.singletonList(new RecyclerAdData(posId)));
            }
        });
    }
}
