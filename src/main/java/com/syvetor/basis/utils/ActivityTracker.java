/*
 * Keeps a strong list of the activities that callers add and remove, plus a weak reference to the
 * activity resumed last.
 */
package com.syvetor.basis.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, and the one last resumed.
 */
public class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private final List<Activity> activities = new ArrayList<>();
    private WeakReference<Activity> resumed = new WeakReference<>(null);

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
        // Clears the resumed reference when that activity is removed. The list removes only one
        // copy per call, so an activity added twice stays listed after a single remove.
        if (resumed.get() == activity) {
            resumed = new WeakReference<>(null);
        }
    }

    public void setResumed(Activity activity) {
        resumed = new WeakReference<>(activity);
    }
}
