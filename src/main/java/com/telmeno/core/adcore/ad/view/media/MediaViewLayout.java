package com.telmeno.core.adcore.ad.view.media;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The view a native ad's media (its image or its video) is shown in, as the ad's view.
 */
public class MediaViewLayout extends FrameLayout {

    public MediaViewLayout(Context context) {
        super(context);
    }

    /** The layout that the network's SDK puts the media into. */
    public ViewGroup a() {
        return this;
    }
}
