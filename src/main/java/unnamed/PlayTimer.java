/*
 * Adds up foreground time in shared preferences through one shared instance: resume marks a start
 * time, and stop adds the time since that mark to the stored total, then clears the mark. Both
 * methods are synchronized.
 */
package unnamed;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.SharedPrefs;

/**
 * Adds up the time the app spends in the foreground.
 */
public class PlayTimer {
    private static final String KEY_TOTAL = "play_timer_total_ms";
    private static final PlayTimer INSTANCE = new PlayTimer();

    /**
     * -1 means no interval is open, so a stop without a resume adds nothing. A second resume moves
     * the start forward. Example: resume at 1000 and stop at 4000 adds 3000 ms.
     */
    private long resumedAt = -1;

    public static PlayTimer getInstance() {
        return INSTANCE;
    }

    public synchronized void resume() {
        resumedAt = System.currentTimeMillis();
    }

    public synchronized void stop() {
        if (resumedAt < 0) {
            return;
        }
        SharedPrefs prefs = SharedPrefs.getInstance(AppContext.getContext());
        prefs.putLong(KEY_TOTAL, prefs.getLong(KEY_TOTAL, 0L) + System.currentTimeMillis() - resumedAt).apply();
        resumedAt = -1;
    }
}
