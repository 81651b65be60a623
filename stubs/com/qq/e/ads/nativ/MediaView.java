// Stand-in for the Tencent GDT ad SDK (not served by any registry): only the members this project calls.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/** Where a native video ad plays. */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
