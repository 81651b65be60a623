package com.telmeno.core.adcore.ad.controller;

import android.view.View;
import android.view.ViewGroup;

/**
 * Ties an ad's view to the container that shows it: once the view leaves the window (taken out of the container, or
 * the screen closed), the ad is released.
 */
public class ViewLifecycleBinder {

    public static void bind(ViewGroup container, View adView, Runnable release) {
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                view.removeOnAttachStateChangeListener(this);
                release.run();
            }
        });
    }
}
