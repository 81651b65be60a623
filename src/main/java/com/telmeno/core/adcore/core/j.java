package com.telmeno.core.adcore.core;

import android.content.Context;

/**
 * The ad core as the SDK's own code reaches it: its parameters and context.
 */
public final class j {

    /** Called when the core starts handling an ad. */
    public interface a {
        void a();
    }

    public static i b() {
        return AdSdkManager.getParams();
    }

    public static Context k() {
        return AdSdkManager.getContext();
    }
}
