// Stand-in for the Tencent GDT ad SDK (not served by any registry): only the members this project calls.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.LoadingAd;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A reward video. The stand-in's video has no length: once shown it starts, ends, rewards the user that the
 * verification options name, and closes, in turn.
 */
public class RewardVideoAD extends LoadingAd {
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions options;
    private boolean ready;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    /** {@code token}: the won bid's token, which the ad is loaded for. */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        super(posId, token);
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void loadAD() {
        load(error -> {
            if (error != null) {
                listener.onError(error);
                return;
            }
            ready = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        if (!ready || shown) {
            listener.onError(new AdError(4003, shown ? "reward video was shown already" : "reward video is not loaded"));
            return;
        }
        shown = true;
        listener.onADShow();
        listener.onADExpose();
        main.post(() -> {
            listener.onVideoComplete();
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", UUID.randomUUID().toString());
            reward.put("userId", options != null ? options.userId : null);
            listener.onReward(reward);
            listener.onADClose();
        });
    }
}
