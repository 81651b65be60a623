/*
 * Builds, on demand, two lists that describe the host app: facts about the app and the ad core,
 * and one item for each permission the manifest requests. init() rebuilds both lists under the
 * instance lock, and the getters return copies under the same lock. Until the first init(), or
 * after a failed one, the getters return empty lists or the single error item.
 */
package com.telmeno.core.debug.check;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.adcore.core.AdSourceRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks how the host app runs the ad core: what the app and the core are ({@link #getCheckItems()}), and each
 * permission that the app asks for, a missing one at level 1 ({@link #getLevelCheckItems()}).
 */
public class DebugChecker {
    /**
     * Created eagerly, so every caller of getInstance() shares the same two lists.
     */
    private static final DebugChecker INSTANCE = new DebugChecker();
    /** A permission that the app asks for and does not hold. */
    static final int LEVEL_MISSING = 1;

    private final List<DebugCheckItem> checkItems = new ArrayList<>();
    private final List<DebugCheckItem> levelCheckItems = new ArrayList<>();

    public static DebugChecker getInstance() {
        return INSTANCE;
    }

    /** Checks again, from the activity's app. */
    public synchronized void init(Activity activity) {
        // Clearing first means that calling init() again replaces the items instead of adding
        // duplicates.
        checkItems.clear();
        levelCheckItems.clear();
        PackageInfo info;
        try {
            info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup failure becomes the only fact item, with an empty title, and the
            // permission list stays empty.
            checkItems.add(new DebugCheckItem("", e.toString(), Integer.MIN_VALUE));
            return;
        }
        checkItems.add(new DebugCheckItem("package", info.packageName, Integer.MIN_VALUE));
        // For example, versionName "2.1" with versionCode 21 gives "2.1 (21)".
        checkItems.add(new DebugCheckItem("version", info.versionName + " (" + info.versionCode + ")", Integer.MIN_VALUE));
        checkItems.add(new DebugCheckItem("target sdk", String.valueOf(activity.getApplicationInfo().targetSdkVersion), Integer.MIN_VALUE));
        checkItems.add(new DebugCheckItem("ad core started", String.valueOf(AdSdkManager.getInstance().isEnabled()), Integer.MIN_VALUE));
        checkItems.add(new DebugCheckItem("channel", AdSdkManager.getChannel(), Integer.MIN_VALUE));
        checkItems.add(new DebugCheckItem("ad sources", String.valueOf(AdSourceRegistry.getInstance().getAdSourceNames()), Integer.MIN_VALUE));
        // requestedPermissions is null when the manifest requests no permission, and the
        // permission list then stays empty.
        if (info.requestedPermissions != null) {
            for (String permission : info.requestedPermissions) {
                boolean granted = activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                // For example, a requested CAMERA permission that is not granted gives an item
                // titled with the permission, with content "not granted" and level 1.
                levelCheckItems.add(new DebugCheckItem(permission, granted ? "granted" : "not granted",
                        granted ? Integer.MIN_VALUE : LEVEL_MISSING));
            }
        }
    }

    public synchronized Iterable<DebugCheckItem> getCheckItems() {
        // A copy lets callers iterate without holding the lock, and a later init() cannot change
        // what they hold.
        return new ArrayList<>(checkItems);
    }

    public synchronized Iterable<DebugCheckItem> getLevelCheckItems() {
        return new ArrayList<>(levelCheckItems);
    }
}
