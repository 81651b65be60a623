// Stand-in for the Tencent GDT ad SDK (not served by any registry): only the members this project calls.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.e.comm.LoadingAdView;
import com.qq.e.comm.pi.AdData;
import com.telmeno.core.R;

/** An express ad: a view that the SDK draws itself, the placeholder image and the ad's title. */
public class NativeExpressADView extends LoadingAdView {
    private final String posId;
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, String posId, String token, NativeExpressAD.NativeExpressADListener listener) {
        super(context, posId, token);
        this.posId = posId;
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
    protected void onExposure() {
        listener.onADExposure(this);
    }

    public AdData getBoundData() {
        return ad;
    }
}
