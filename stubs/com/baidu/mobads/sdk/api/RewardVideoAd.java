// Stand-in for the Baidu ad SDK (not served by any registry): only the members this project calls. As the full-screen
// video, and a video played to its end earns its reward.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd extends FullScreenVideoAd {
    private int downloadAppConfirmPolicy;
    private String userId;
    private String extraInfo;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        super(context, adPlaceId, listener, useSurfaceView);
    }

    public void setDownloadAppConfirmPolicy(int policy) {
        downloadAppConfirmPolicy = policy;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Override
    protected void onPlayed() {
        ((RewardVideoAdListener) listener).onRewardVerify(true);
    }

    public interface RewardVideoAdListener extends FullScreenVideoAdListener {
        void onRewardVerify(boolean rewardVerify);
    }
}
