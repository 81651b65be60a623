// Stand-in for the Baidu ad SDK (not served by any registry): only the members this project calls. The express ad
// renders as one placeholder image, which is exposed once it is on the screen.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.telmeno.core.baiducore.R;

public class ExpressResponse extends BaiduAd {
    private final Context context;
    private ExpressInteractionListener listener;
    private ImageView adView;
    private Activity activity;

    ExpressResponse(Context context, String adPlaceId) {
        super(adPlaceId);
        this.context = context;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        adView = new ImageView(context);
        adView.setImageResource(R.drawable.baidu_standin_ad);
        adView.setOnClickListener(v -> listener.onAdClick());
        whenOnScreen(adView, () -> listener.onAdExposed());
        main.post(() -> listener.onAdRenderSuccess(adView, adView.getDrawable().getIntrinsicWidth(),
                adView.getDrawable().getIntrinsicHeight()));
    }

    public boolean isAdAvailable() {
        return adView != null;
    }

    public View getExpressAdView() {
        return adView;
    }

    public int getStyleType() {
        return XAdNativeResponse.STYLE_IMAGE;
    }

    /** The activity that the ad's landing page would open over. */
    public void bindInteractionActivity(Activity activity) {
        this.activity = activity;
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String message, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }
}
