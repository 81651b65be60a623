/*
 * Lazily created singleton that keeps install-app records keyed by a string. Both maps are static
 * ConcurrentHashMaps, so they are shared across the class rather than owned by the instance.
 * putInstallApp fills installApps after rejecting empty keys and null data; pendingApps is not
 * touched by the methods here.
 */
package unnamed;

import android.text.TextUtils;

import com.telmeno.core.adcore.installReminder.data.InstallAppData;
import com.syvetor.vipgift.StringDecoder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InstallAppCache {
    /**
     * volatile is required for the double-checked locking in getInstance, so another thread never
     * sees a partly constructed instance.
     */
    private static volatile InstallAppCache instance;
    private static Map<String, InstallAppData> installApps = new ConcurrentHashMap<>();
    private static Map<String, InstallAppData> pendingApps = new ConcurrentHashMap<>();

    private InstallAppCache() {
    }

    public static InstallAppCache getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (InstallAppCache.class) {
                if (instance == null) {
                    instance = new InstallAppCache();
                }
            }
        }
        InstallAppCache result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216558L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void putInstallApp(String str, InstallAppData installAppData) {
        long startTime = System.currentTimeMillis();
        // ConcurrentHashMap rejects null keys and values, so this guard also prevents a
        // NullPointerException. An empty key is skipped as well, and a repeated key replaces the
        // earlier record.
        if (!TextUtils.isEmpty(str) && installAppData != null) {
            installApps.put(str, installAppData);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216558L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportInstallApp(InstallAppData installAppData) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216558L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void removeInstallApp(String str) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216558L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
