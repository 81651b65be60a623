/*
 * Singleton that passes statistics events to a cache-and-network controller and drops the ones the
 * filter rejects. Once tracking starts, it also flushes the cache whenever no activity is in the
 * started state, which is when the app goes to the background. getInstance creates the single
 * instance. startTracking must run before record, because record reads the filter that
 * startTracking stores. Both record and flush forward to the same controller.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.statistics.cache.net.StatCacheNetController;
import com.telmeno.core.statistics.support.StatFilter;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

/**
 * 数据打点管理类
 */
public final class StatManager implements StatSink {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile StatManager instance;
    private final StatSink statCache;
    private StatFilter filter;

    /**
     * The context is used only by the call that creates the instance; later calls ignore it.
     */
    public static StatManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StatManager.class) {
                if (instance == null) {
                    instance = new StatManager(context);
                }
            }
        }
        return instance;
    }

    private StatManager(Context context) {
        statCache = new StatCacheNetController(context);
    }

    public void startTracking(StatFilter filter) {
        this.filter = filter;
        // Each call registers one more callback with its own counter, so calling this twice gives
        // two flushes per background transition.
        ServiceLocator.getService(IModuleSceneAdService.class).getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Starts at zero at registration, so an activity already started before then makes the
            // count go below zero when it stops; that still triggers a flush.
            private int startedCount;

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
                // Example: A starts (1), B starts (2), A stops (1, no flush), B stops (0, flush).
                flushIfIdle();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }

            // Flushes once no activity is started any more
            private void flushIfIdle() {
                if (startedCount > 0) {
                    return;
                }

                StatManager.this.flush();
            }
        });
    }

    @Override
    public void record(String eventName, JSONObject json) {
        // A true result means the event is dropped and only logged; it never reaches the cache.
        if (!filter.shouldFilter(eventName, json)) {
            statCache.record(eventName, json);
        } else {
            LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        statCache.flush();
    }
}
