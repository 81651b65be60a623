// Stand-in for the Baidu ad SDK (not served by any registry): only the members this project calls.
package com.baidu.mobads.sdk.api;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;

public interface NativeResponse {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    List<String> getMultiPicUrls();

    String getBaiduLogoUrl();

    String getBrandName();

    String getVideoUrl();

    int getDuration();

    int getStyleType();

    /** 2: an app to download; 1: a page to open. */
    int getAdActionType();

    String getECPMLevel();

    void biddingSuccess(String secondPrice);

    void biddingFail(String reason, HashMap<String, Object> info);

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                    AdInteractionListener listener);

    void recordImpression(View view);

    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }
}
