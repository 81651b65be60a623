// Stand-in for the Tencent GDT ad SDK (not served by any registry): only the members this project calls.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.LoadingAd;

import java.util.ArrayList;
import java.util.List;

/** Loads native ads (texts and images) for the caller to show in its own views. */
public class NativeUnifiedAD extends LoadingAd {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        super(posId, token);
        this.listener = listener;
    }

    public void loadData(int count) {
        load(error -> {
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new NativeUnifiedADData(posId, token));
            }
            listener.onADLoaded(ads);
        });
    }
}
