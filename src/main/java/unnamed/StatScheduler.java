/*
 * Groups upload requests. Records go into a StatCacheHandler, and each trigger posts at most one
 * delayed run on a dedicated handler thread, 15 seconds out. When that run fires it clears the
 * pending flag and asks the dispatcher to upload. At construction the scheduler flushes old
 * sessions and starts the first delay.
 */
package unnamed;

import android.os.Handler;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 数据统计调度类
 */
public final class StatScheduler implements StatSink, StatTrigger, Runnable {
    private static final long DELAY_MILLIS = TimeUnit.SECONDS.toMillis(15);
    private static final int BATCH_SIZE = 20;
    private final StatCacheHandler dispatcher;
    /**
     * Set by callers of onTrigger and cleared on the handler thread, so it is volatile.
     */
    private volatile boolean scheduled;
    private Handler handler;
    public StatScheduler(StatConfig config) {
        dispatcher = new StatCacheHandler(config, this);
        handler = StatUtils.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dispatcher.flushSessions();
        dispatcher.scheduleUpload(TRIGGER_INIT);
        onTrigger(TRIGGER_INIT);
    }

    @Override
    public void record(String eventName, JSONObject json) {
        dispatcher.insertStat(eventName, json);
        dispatcher.scheduleUpload(BATCH_SIZE);
        onTrigger(TRIGGER_EVENT);

    }

    @Override
    public void flush() {
        // Uploads at once without waiting for or clearing a pending delayed run.
        dispatcher.requestUpload();
    }

    @Override
    public void run() {
        scheduled = false;
        dispatcher.requestUpload();
    }

    @Override
    public void onTrigger(int trigger) {
        StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + trigger);
        // Example: triggers at 0 s, 5 s and 10 s post a single run that fires at 15 s.
        if (scheduled) {
            return;
        }
        scheduled = true;
        StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + trigger);
        handler.postDelayed(this, DELAY_MILLIS);
    }

    public void recordJson(JSONObject jsonObject) {
        dispatcher.enqueueJson(jsonObject);
    }

    /**
     * Removes the pending run and drops the handler; scheduled stays true, so later triggers
     * return before posting.
     */
    public void cancelPending() {
        if (!scheduled) {
            return;
        }
        if (handler != null) {
            handler.removeCallbacks(this);
            handler = null;
        }
    }
}
