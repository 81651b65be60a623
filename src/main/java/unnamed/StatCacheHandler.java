/*
 * Caches statistics records in a Room-backed repository and uploads them. Every database operation
 * goes through one Handler whose callback is this object, so the work runs on that handler's
 * thread in the order it was posted. The package-private methods do at most some preparation on
 * the caller's thread and then post a message. handleMessage dispatches by message code, re-sends
 * the message after a delay when the database is locked, and prints disk-full or IO errors. An
 * upload reads and deletes every cached stat in one transaction, with this object as the Callable,
 * then passes the list to StatUploader.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.NetJsonHelper;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.statistics.cache.repository.Stat;
import com.telmeno.core.statistics.cache.repository.StatRepository;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

final class StatCacheHandler implements Handler.Callback, Callable<List<Stat>> {
    /**
     * Runs as the body of runInTransaction during an upload, so the read and the delete in
     * flushSessions commit or roll back together.
     */
    @Override
    public List<Stat> call() throws Exception {
        long begin = System.currentTimeMillis();
        List<Stat> result = flushSessions();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1696754216845L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Message codes read by dispatch; any other code is ignored there.
     */
    private static final int MSG_CLEAR = 101;
    private static final int MSG_SAVE_JSON = 102;
    private static final int MSG_UPLOAD = 103;
    private static final int MSG_INSERT = 104;

    private final Handler handler;
    /**
     * Set only after the wrapper is installed; it stays false if the field is null or reflection
     * fails, so each later message tries again.
     */
    private volatile boolean hooked = false;
    private final StatUploader uploader;
    private final StatTrigger listener;

    StatCacheHandler(StatConfig config, StatTrigger trigger) {
        this.uploader = new StatUploader(config);
        this.listener = trigger;
        // Messages sent through this handler arrive at handleMessage, which makes this class both
        // the producer and the consumer of its queue.
        this.handler = StatUtils.createHandlerWithCallback(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    /**
     * Clearing runs on the handler thread after the messages already queued without delay, so
     * inserts posted earlier are removed too.
     */
    void clearCache() {
        long begin = System.currentTimeMillis();
        Message msg = handler.obtainMessage(MSG_CLEAR);
        handler.sendMessage(msg);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1696754216845L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    void enqueueJson(JSONObject units) {
        long begin = System.currentTimeMillis();
        // The transform runs on the caller's thread; only its result is queued, and dispatch later
        // parses it into Stat rows.
        JSONObject protectedUnits = NetJsonHelper.transform(units);
        handler.sendMessage(handler.obtainMessage(MSG_SAVE_JSON, protectedUnits));
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1696754216845L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    void requestUpload() {
        long begin = System.currentTimeMillis();
        // Threshold 0 means any non-empty cache is uploaded, since dispatch skips only when the
        // count is 0 or below the threshold.
        scheduleUpload(0);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1696754216845L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    void scheduleUpload(int threshold) {
        long begin = System.currentTimeMillis();
        // The int is boxed into msg.obj as an Integer and unboxed again in dispatch. Example:
        // threshold 50 with 30 cached rows only notifies the listener, while 60 rows are uploaded.
        handler.sendMessage(handler.obtainMessage(MSG_UPLOAD, threshold));
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1696754216845L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    void insertStat(String sessionId, JSONObject json) {
        long begin = System.currentTimeMillis();
        // The Stat is built here on the caller's thread; only the insert itself waits for the
        // handler.
        Stat stat = StatUtils.createStat(sessionId, json);
        handler.sendMessage(handler.obtainMessage(MSG_INSERT, stat));
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1696754216845L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returning false on every path lets the Handler's own handleMessage run after this callback
     * as well.
     */
    @Override
    public boolean handleMessage(Message msg) {
        long begin = System.currentTimeMillis();
        if (msg == null) {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1696754216845L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Attempted before each dispatched message until it succeeds, so the tracker is wrapped
        // before the database work in that message.
        hookInvalidationTracker();
        try {
            dispatch(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // Message.obtain copies the message because the looper recycles the delivered one once
            // this callback returns; the copy is the one that gets re-sent.
            retryLocked(Message.obtain(msg), e);
        } catch (SQLiteFullException e) {
            // Disk-full and IO errors are printed and the message is dropped with no retry.
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1696754216845L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public List<Stat> flushSessions() {
        long begin = System.currentTimeMillis();
        StatRepository.getInstance().cleanUp();
        List<Stat> sessionList = null;
        try {
            // A failed query is logged and treated as an empty cache, so nothing is deleted and
            // nothing is uploaded.
            sessionList = StatRepository.getInstance().queryStats();
        } catch (Exception e) {
            sessionList = new ArrayList<>();
            LogUtils2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        List<String> sessionIds = new ArrayList<>();
        if (sessionList.isEmpty()) {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1696754216845L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sessionList;
        }
        // Collects the sessionId of every returned stat, duplicates kept (stats a, b, a give [a,
        // b, a]), and deletes by those ids; the returned list is what dispatch then uploads.
        for (Stat sessionBean : sessionList) {
            sessionIds.add(sessionBean.sessionId);
        }
        StatRepository.getInstance().deleteBySessionIds(sessionIds);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1696754216845L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionList;
    }

    /**
     * Replaces a Runnable held in a declared field of the database's InvalidationTracker, found by
     * reflection, with a wrapper that runs the original.
     */
    private void hookInvalidationTracker() {
        long begin = System.currentTimeMillis();
        if (hooked) {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1696754216845L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            InvalidationTracker tracker = StatRepository.getDatabase().getInvalidationTracker();
            Field field = tracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            Runnable original = (Runnable) field.get(tracker);
            // A null field leaves hooked false, so the next message tries again.
            if (original == null) {
                long elapsed = System.currentTimeMillis() - begin;
                if (elapsed > 1696754216845L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Wrap the tracker's runnable so exceptions thrown by it are logged instead of crashing
            field.set(tracker, new Runnable() {
                @Override
                public void run() {
                    long runBegin = System.currentTimeMillis();
                    try {
                        original.run();
                    } catch (Exception e) {
                        // Only Exception is caught; an Error from the original still propagates.
                        LogUtils2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                    }
                    long runElapsed = System.currentTimeMillis() - runBegin;
                    if (runElapsed > 1696754216845L) {
                        System.out.println(runElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            hooked = true;
        } catch (Exception e) {
            LogUtils2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1696754216845L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatch(Message msg) {
        long begin = System.currentTimeMillis();
        // After a locked-database retry, msg.obj is a PendingMessage, so each case below unwraps
        // it before casting.
        Object payload = msg.obj;
        switch (msg.what) {
            case MSG_CLEAR: {
                StatRepository.getInstance().clearAll();
                StatRepository.getInstance().cleanUp();
                StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
            case MSG_SAVE_JSON: {
                JSONObject units = payload instanceof PendingMessage ? (JSONObject) ((PendingMessage)payload).payload : (JSONObject)payload;
                List<Stat> stats = StatUtils.parseStats(units);
                if (stats != null && !stats.isEmpty()) {
                    StatRepository.getInstance().insertAll(stats);
                    StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + stats);
                }
                break;
            }
            case MSG_UPLOAD: {
                StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int threshold = payload instanceof PendingMessage ? (int)(((PendingMessage)payload).payload) : (int) payload;
                int count = 0;
                try {
                    // If counting fails, count stays 0, and the upload case ends without notifying
                    // or uploading.
                    count = StatRepository.getInstance().count();
                } catch (Exception e) {
                    LogUtils2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }
                // The listener is told, with code 2, whenever rows exist, even when the count is
                // below the threshold and no upload follows.
                if (listener != null && count != 0) {
                    listener.onTrigger(2);
                }
                if (count == 0 || count < threshold) {
                    break;
                }
                // When the scene-ad service reports isDisableAndroidId, the rows stay cached and
                // nothing is uploaded.
                if (ServiceLocator.getService(IModuleSceneAdService.class).isDisableAndroidId()){
                    StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }

                try {
                    // The transaction calls back into call, which reads and deletes the cached
                    // rows; that deletion is committed before uploadStats runs.
                    List<Stat> toUpload = StatRepository.getDatabase().runInTransaction(this);
                    uploader.uploadStats(toUpload);
                    StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + toUpload);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                break;
            }
            case MSG_INSERT: {
                Stat stat = payload instanceof PendingMessage ? (Stat) ((PendingMessage)payload).payload : (Stat)payload;
                try {
                    StatRepository.getInstance().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;
            }
            default:
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1696754216845L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Re-sends a message that failed on a locked database after a delay. Example: a first failure
     * carries a plain payload, so it is wrapped in a PendingMessage with retries 1 and re-sent
     * after 3000 ms; if that copy fails again, retries is 1, so the current transaction is ended
     * and the message is re-sent after 5000 ms.
     */
    private void retryLocked(Message msg, SQLiteDatabaseLockedException ex) {
        long begin = System.currentTimeMillis();
        Object payload = msg.obj;
        long delay;
        if (payload instanceof PendingMessage) {
            PendingMessage pm = (PendingMessage) payload;
            if (pm.retries == 1) {
                StatRepository.getDatabase().endTransaction();
                delay = 5_000;
                LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                handler.sendMessageDelayed(msg, delay);
            } else {
                long elapsed = System.currentTimeMillis() - begin;
                if (elapsed > 1696754216845L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Because this runs inside the catch clause of handleMessage, the rethrown
                // exception escapes handleMessage.
                throw ex;
            }
        } else {
            PendingMessage pm = new PendingMessage();
            pm.retries = 1;
            pm.payload = payload;
            delay = 3_000;
            // The copy now carries the wrapper in obj, so dispatch unwraps it, and a further
            // locked failure is seen here as a repeat.
            msg.obj = pm;
            LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(msg, delay);
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1696754216845L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks a re-sent message and keeps its original payload; retries is set to 1 when the wrapper
     * is created in retryLocked.
     */
    private static class PendingMessage {
        int retries;
        Object payload;
    }
}
