package com.telmeno.core.adcore.ad.loader.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.telmeno.core.adcore.core.AdSdkManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Watches how a video ad shows. A loader starts a monitor before it shows its ad, naming the screens the network
 * shows its ads on; when the ad shows, the monitor tells whether such a screen came up. It also tells whether a
 * network's ad is the same resource as its last one, and whether a click came on the screen the ad showed on.
 */
public class AdActionControl {

    private static AdActionControl instance;

    private final Map<String, List<String>> monitors = new HashMap<>();
    private final Map<String, Boolean> seen = new HashMap<>();
    private final Map<String, String> lastResources = new HashMap<>();
    private String resumed;
    private String shownOn;

    private AdActionControl(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                onResumed(activity.getClass().getName());
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static synchronized AdActionControl getInstance() {
        if (instance == null) {
            instance = new AdActionControl(AdSdkManager.getApplication());
        }
        return instance;
    }

    private synchronized void onResumed(String screen) {
        resumed = screen;
        for (Map.Entry<String, List<String>> monitor : monitors.entrySet()) {
            for (String keyword : monitor.getValue()) {
                if (screen.contains(keyword)) {
                    seen.put(monitor.getKey(), true);
                }
            }
        }
    }

    /** Watches for a screen whose name holds one of {@code keywords}. */
    public synchronized void startMonitor(String key, List<String> keywords) {
        monitors.put(key, keywords);
        seen.put(key, false);
    }

    /** Ends the watch: whether such a screen came up. The screen on top now is the one the ad showed on. */
    public synchronized boolean stopMonitor(String key) {
        monitors.remove(key);
        Boolean found = seen.remove(key);
        shownOn = resumed;
        return found != null && found;
    }

    /** Keeps the network's ad resource: whether it is the same as the network's last one. */
    public synchronized boolean saveResuourceId(String source, String resourceId) {
        String last = lastResources.put(source, resourceId);
        return resourceId != null && resourceId.equals(last);
    }

    /** Whether the screen on top is the one the last ad showed on. */
    public synchronized boolean isClickSame() {
        return shownOn != null && shownOn.equals(resumed);
    }
}
