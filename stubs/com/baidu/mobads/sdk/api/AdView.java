// Stand-in for the Baidu ad SDK (not served by any registry): the banner view, which the project only declares.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }
}
