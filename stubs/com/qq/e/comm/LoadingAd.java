// Part of the stand-in for the Tencent GDT ad SDK (not served by any registry): what its ads share. An ad loads for
// a placement id, with the bid token of a won bid where the caller has one; the outcome comes on the main thread.
// The stand-in knows no price of its own (-1); win and loss notices are logged.
package com.qq.e.comm;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

public class LoadingAd implements AdData {
    private static final String TAG = "GDT";

    protected final Handler main = new Handler(Looper.getMainLooper());
    protected final String posId;
    protected final String token;
    private final Map<String, Object> extraInfo = Collections.singletonMap("request_id", UUID.randomUUID().toString());

    public LoadingAd(String posId, String token) {
        this.posId = posId;
        this.token = token;
    }

    /** Posts the outcome of a load to the main thread: why it failed, or null when the ad is there. */
    public void load(Consumer<AdError> outcome) {
        AdError error = TextUtils.isEmpty(posId) ? new AdError(4001, "placement id is empty") : null;
        main.post(() -> outcome.accept(error));
    }

    @Override
    public int getECPM() {
        return -1;
    }

    @Override
    public String getECPMLevel() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void sendWinNotification(int price) {
        Log.i(TAG, posId + " won at " + price);
    }

    public void sendLossNotification(int price, int reason, String winner) {
        Log.i(TAG, posId + " lost (" + reason + ") to " + winner + " at " + price);
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
    }
}
