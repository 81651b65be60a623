// Stand-in for the CSJ (Pangle) ad SDK (not served by any registry): only the members this project calls. A draw
// ad's video is the placeholder image.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTDrawFeedAd extends TTFeedAd {
    private View video;

    TTDrawFeedAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    @Override
    public View getAdView() {
        if (video == null) {
            video = placeholder();
        }
        return video;
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public void setActivityForDownloadApp(Activity activity) {
    }
}
