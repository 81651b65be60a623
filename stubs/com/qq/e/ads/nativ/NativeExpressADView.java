// Stand-in for the Tencent GDT ad SDK (not served by any registry): only the members this project calls.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.e.comm.LoadingAd;
import com.qq.e.comm.pi.AdData;
import com.telmeno.core.R;

import java.util.Map;

/** An express ad: a view that the SDK draws itself (the placeholder image and the ad's title), seen once on a window. */
public class NativeExpressADView extends FrameLayout {
    private final String posId;
    private final LoadingAd ad;
    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean exposed;

    NativeExpressADView(Context context, String posId, String token, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.posId = posId;
        this.ad = new LoadingAd(posId, token);
        this.listener = listener;
    }

    public void render() {
        removeAllViews();
        ImageView image = new ImageView(getContext());
        image.setImageResource(R.drawable.gdt_standin_ad);
        addView(image, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        TextView title = new TextView(getContext());
        title.setText("GDT express ad " + posId);
        addView(title, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setOnClickListener(v -> listener.onADClicked(this));
        post(() -> listener.onRenderSuccess(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!exposed && getChildCount() > 0) {
            exposed = true;
            post(() -> listener.onADExposure(this));
        }
    }

    public AdData getBoundData() {
        return ad;
    }

    public Map<String, Object> getExtraInfo() {
        return ad.getExtraInfo();
    }

    public void sendWinNotification(int price) {
        ad.sendWinNotification(price);
    }

    public void sendLossNotification(int price, int reason, String winner) {
        ad.sendLossNotification(price, reason, winner);
    }

    public void destroy() {
        ad.destroy();
        removeAllViews();
    }
}
