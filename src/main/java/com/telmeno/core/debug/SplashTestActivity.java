/*
 * Loads one ad position's ad on a screen of its own and shows it there. The position comes in as
 * an intent extra. onCreate makes an empty frame as the whole content view and passes it to the
 * AdWorker as the banner container. The listener then drives the rest: a loaded ad is shown, and a
 * failure or a closed ad finishes the activity.
 */
package com.telmeno.core.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.syvetor.basis.utils.ActivityUtils;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import unnamed.AdLogListener;

/**
 * Loads the ad of the position it is started with and shows it on its own screen, which closes with the ad.
 */
public class SplashTestActivity extends Activity {
    /**
     * Package-visible so that FeedTestDialogActivity puts its position under the same key, which
     * the onCreate it inherits reads.
     */
    static final String EXTRA_POSITION = "adPositionId";

    private AdWorker adWorker;

    public static void start(Context context, String adPositionId) {
        ActivityUtils.startActivity(context,
                new Intent(context, SplashTestActivity.class).putExtra(EXTRA_POSITION, adPositionId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in code rather than inflated, so the ad fills the activity's entire content.
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        // The listener reads the adWorker field, and load() is called only after that field is
        // assigned.
        adWorker = new AdWorker(this, new SceneAdRequest(getIntent().getStringExtra(EXTRA_POSITION)), new AdWorkerParams() {
            @Override
            public ViewGroup getBannerContainer() {
                return container;
            }
        }, new AdLogListener() {
            @Override
            public void onAdLoaded() {
                adWorker.show(SplashTestActivity.this);
            }

            @Override
            public void onAdFailed(String msg) {
                Toast.makeText(SplashTestActivity.this, msg, Toast.LENGTH_SHORT).show();
                // Finishing here means a failed load never leaves an empty screen open, and the
                // toast reports why.
                finish();
            }

            @Override
            public void onAdClosed() {
                finish();
            }
        });
        adWorker.load();
    }

    @Override
    protected void onDestroy() {
        adWorker.V();
        super.onDestroy();
    }
}
