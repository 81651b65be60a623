/*
 * Keeps one AlarmScheduler per action string for the whole process, so repeated requests for an
 * action share one receiver and one alarm table. getInstance creates the singleton on first use
 * and keeps the application context. getScheduler looks up or creates the scheduler under a lock
 * on the map, using the package name, a separator and the requested action as its broadcast
 * action. A null or empty action returns null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.util.HashMap;

public class AlarmSchedulerRegistry {

    private static AlarmSchedulerRegistry instance;

    private Context context;
    private static final String SEPARATOR = StringDecoder.decode(new byte[]{}, new byte[]{});

    private HashMap<String, AlarmScheduler> schedulers = new HashMap<>();

    /**
     * Uses the application context when one exists, so the singleton doesn't hold on to a
     * short-lived context; the given context is used only as a fallback.
     */
    private AlarmSchedulerRegistry(Context context) {
        Context ctx = context.getApplicationContext();
        this.context = (ctx != null ? ctx : context);
    }

    public static AlarmSchedulerRegistry getInstance(Context context) {

        long startTime = System.currentTimeMillis();


        // Only the first caller's context is used; contexts passed on later calls are ignored.
        if (instance == null) {
            instance = new AlarmSchedulerRegistry(context);
        }
        AlarmSchedulerRegistry registry = instance;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return registry;
    }

    public AlarmScheduler getScheduler(String action) {

        long startTime = System.currentTimeMillis();


        if (TextUtils.isEmpty(action)) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1696754216635L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
        AlarmScheduler scheduler;
        try {
            synchronized (schedulers) {
                scheduler = schedulers.get(action);
                if (scheduler == null) {
                    // The package-name prefix keeps the broadcast action unique to this app, while
                    // the map is keyed by the unprefixed action the caller passed in.
                    scheduler = new AlarmScheduler(context, context.getPackageName() + SEPARATOR + action);
                    schedulers.put(action, scheduler);
                }
            }
        } finally {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1696754216635L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        return scheduler;
    }
}
