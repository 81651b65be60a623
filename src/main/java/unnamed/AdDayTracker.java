/*
 * Saves the time of the last markShownToday call in shared preferences, and isShownToday reports
 * whether it falls on the current day of the month; without an AdSdkManager application, marking
 * does nothing and the check returns false.
 */
package unnamed;

import android.app.Application;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdSdkManager;

import java.util.Calendar;

public class AdDayTracker {
    private static final String PREFS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void markShownToday() {
        if (AdSdkManager.getApplication() != null) {
            long now = Calendar.getInstance().getTimeInMillis();
            AdSdkManager.getApplication().getSharedPreferences(PREFS_NAME, 0).edit().putLong(KEY_TIME, now).apply();
        }
    }

    public static boolean isShownToday() {
        Application app = AdSdkManager.getApplication();
        if (app == null) {
            return false;
        }
        long stored = AdSdkManager.getApplication().getSharedPreferences(PREFS_NAME, 0).getLong(KEY_TIME, 0);
        // Zero is the default for a missing entry, so a tracker never marked reads as not shown.
        if (stored == 0) {
            return false;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(stored);
        // Only the day-of-month field is compared: a time stored on the 5th gives true when read
        // on the 5th and false on the 6th.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        return today == cal.get(Calendar.DAY_OF_MONTH);
    }
}
