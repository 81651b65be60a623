// Stand-in for the CSJ (Pangle) ad SDK (not served by any registry): only the members this project calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** A token that names the slot's ad for a server-side bid; empty for a slot without a code id. */
    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        if (slot == null || TextUtils.isEmpty(slot.codeId)) {
            return "";
        }
        return slot.codeId + ":" + adType + (express ? ":express:" : ":") + UUID.randomUUID();
    }
}
