// Stand-in for the Baidu ad SDK (not served by any registry): only the members this project calls. A load answers
// with one ad made from the request's ad place id.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.List;

/**
 * Unlike the real SDK, which asks its server for ads, loads in this stub ignore the request
 * parameters and the cacheVideo flag, and fail only for an empty ad place id.
 */
public class BaiduNativeManager extends BaiduAd {
    static final int ERROR_CODE = 1001;

    private final Context context;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this(context, adPlaceId, false);
    }

    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideo) {
        super(adPlaceId);
        this.context = context;
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        request(error -> listener.onNativeFail(ERROR_CODE, error),
                () -> listener.onNativeLoad(List.of(new XAdNativeResponse(adPlaceId))));
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        request(error -> listener.onNativeFail(ERROR_CODE, error),
                () -> listener.onNativeLoad(List.of(new ExpressResponse(context, adPlaceId))));
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
