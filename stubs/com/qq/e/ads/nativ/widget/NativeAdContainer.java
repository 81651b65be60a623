// Stand-in for the Tencent GDT ad SDK's native-ad container (not served by any registry): only the members this project calls.
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** The frame a GDT native ad is bound into: here a plain FrameLayout. */
public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context) {
        super(context);
    }
}
