/*
 * Wraps AlarmManager so callers can set one-shot or repeating timers by integer ID and get a
 * callback when each one fires. The constructor registers a private broadcast receiver for this
 * scheduler's action string. schedule and scheduleRepeating send PendingIntents for that action
 * with the ID as an extra and record an AlarmEntry keyed by that ID. When the broadcast arrives,
 * the receiver finds the entry, drops a one-shot entry or re-arms a repeating one, and then calls
 * the listener. Scheduling an ID that is already in use replaces both the entry and, through the
 * shared request code and FLAG_UPDATE_CURRENT, the system alarm.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {
    /**
     * Default the receiver uses when the ID extra is missing; such a broadcast then looks up -1
     * and finds nothing unless a caller scheduled that ID.
     */
    public final static int INVALID_ID = -1;

    /**
     * Key of the extra that carries the alarm ID. The receiver reads the ID with its own decoded
     * key, and that key must equal this one or no entry is ever found.
     */
    private static final String EXTRA_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});


    private Context context;
    private String action;
    private AlarmManager alarmManager = null;
    private AlarmReceiver receiver = null;

    /**
     * Entries are removed by cancel and cancelAll, and by the receiver when a one-shot alarm
     * fires; repeating entries stay until they are cancelled.
     */
    private SparseArray<AlarmEntry> alarms = new SparseArray<>();  //相同ID 只保留一个设置

    /**
     * Registration happens in the constructor, so each instance listens for its action from the
     * moment it exists; the registry creates only one instance per action.
     */
    public AlarmScheduler(Context context, String action) {
        this.context = context;
        this.alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.receiver = new AlarmReceiver();
        this.action = action;
        registerReceiver();
    }

    private void registerReceiver() {

        long startTime = System.currentTimeMillis();


        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        // From API 33 on, the receiver is registered as not exported, so broadcasts from other
        // apps can't reach it; older versions use the plain two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 停止所有
     */
    public void cancelAll() {

        long startTime = System.currentTimeMillis();


        // Each stored PendingIntent is cancelled in the system before the table is cleared; if the
        // table were cleared first, the system alarms would keep firing with no entry to find.
        for (int i = 0; i < alarms.size(); i++) {
            AlarmEntry e = alarms.valueAt(i);
            alarmManager.cancel(e.intent);
        }
        alarms.clear();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * @param id         相同ID 只保留一个设置
     * @param timeOutMs  超时毫秒数
     * @param wakeUp     超时后是否唤醒手机
     * @param listener   超时监听器
     */
    public void schedule(int id, long timeOutMs, boolean wakeUp, AlarmListener listener) {

        long startTime = System.currentTimeMillis();


        if (listener == null) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1696754216635L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            throw exception;
        }

        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_KEY, id);
            // The analytics helper gets the same id, intent and flag before and after the
            // PendingIntent is created.
            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The request code is the ID, so each ID has its own PendingIntent, and a second call
            // for the same ID updates the existing one. FLAG_IMMUTABLE is set because API 31 and
            // later require the mutability to be stated.
            PendingIntent sender = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(sender, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            long triggerAt = System.currentTimeMillis() + timeOutMs;
            int alarmType = (wakeUp ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC);
            alarmManager.set(alarmType, triggerAt, sender);
            // repeating is false, so the receiver removes this entry when the alarm fires; the
            // type and interval are not used for one-shot entries.
            AlarmEntry entry = new AlarmEntry(sender, listener, false, 0, 0L);
            alarms.put(id, entry);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 定时重复Alarm任务
     *
     * @param id         相同ID 只保留一个设置
     * @param timeOutMs  超时毫秒数
     * @param intervalMs 轮询间隔读秒数
     * @param listener   超时监听器
     */
    public void scheduleRepeating(int id, long timeOutMs, long intervalMs, boolean wakeUp, AlarmScheduler.AlarmListener listener) {

        long startTime = System.currentTimeMillis();


        if (listener == null) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1696754216635L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            throw exception;
        }
        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_KEY, id);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent sender = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(sender, context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            long triggerAt = System.currentTimeMillis() + timeOutMs;
            int alarmType = (wakeUp ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC);
            // API 23 and later get one exact alarm that may fire while the device is idle; API 19
            // to 22 get one alarm inside a window of intervalMs starting at triggerAt. Both fire
            // only once, so the receiver re-arms them. Below API 19, setRepeating repeats by
            // itself.
            if (Build.VERSION.SDK_INT >= 23) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, sender);
            } else if (Build.VERSION.SDK_INT >= 19) {
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerAt, intervalMs, sender);
            } else {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAt, intervalMs, sender);
            }
            // repeating=true tells the receiver to keep the entry and re-arm it using the stored
            // interval.
            AlarmEntry entry = new AlarmEntry(sender, listener, true, alarmType, intervalMs);
            alarms.put(id, entry);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 取消ID指定的Alarm
     *
     * @param id 相同ID 只保留一个设置
     */
    public void cancel(int id) {

        long startTime = System.currentTimeMillis();


        AlarmEntry e = alarms.get(id);
        if (e != null) {
            alarmManager.cancel(e.intent);
            alarms.remove(id);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * True from a successful schedule call until cancel, or until a one-shot alarm fires;
     * repeating alarms stay true after they fire.
     */
    public boolean isScheduled(int id) {

        long startTime = System.currentTimeMillis();

        boolean scheduled = alarms.get(id) != null;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return scheduled;
    }

    /**
     * Only one receiver exists per scheduler. It is shared by all of its IDs and tells them apart
     * by the ID extra.
     */
    private class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            long startTime = System.currentTimeMillis();


            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // The outer field is used because the local action variable shadows it; broadcasts for
            // any other action are ignored.
            if (AlarmScheduler.this.action.equals(action)) {
                int id = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), INVALID_ID);
                AlarmEntry e = alarms.get(id);
                if (e != null) {
                    // A one-shot entry is removed before the listener runs. So isScheduled is
                    // false inside the callback, and the listener can schedule the same ID again
                    // without the new entry being deleted afterwards.
                    if (!e.repeating) {
                        alarms.remove(id);
                    } else {
                        // exact and windowed alarms fire once, so re-arm for the next interval
                        try {
                            // The alarm is re-armed at now plus the stored interval with the same
                            // PendingIntent. Below API 19, nothing is done because setRepeating
                            // already repeats. Failures are ignored and the listener still runs.
                            if (Build.VERSION.SDK_INT >= 23) {
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + e.interval, e.intent);
                            } else if (Build.VERSION.SDK_INT >= 19) {
                                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + e.interval, e.interval, e.intent);
                            }
                        } catch (Throwable e1) {
                        }
                    }
                    // Runs after the bookkeeping for both kinds of alarm, with the ID taken from
                    // the broadcast.
                    e.listener.onAlarm(id);
                }
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1696754216634L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Holds the PendingIntent so the alarm can be cancelled, the listener to call, and the repeat
     * data the receiver needs to re-arm.
     */
    private class AlarmEntry {
        PendingIntent intent;
        AlarmScheduler.AlarmListener listener;
        boolean repeating;
        int alarmType;
        long interval;

        AlarmEntry(PendingIntent intent, AlarmScheduler.AlarmListener listener, boolean repeating, int alarmType, long interval) {
            this.intent = intent;
            this.listener = listener;
            this.repeating = repeating;
            this.alarmType = alarmType;
            this.interval = interval;
        }
    }

    /**
     * Receives the same ID that was passed to schedule or scheduleRepeating.
     */
    public interface AlarmListener {
        void onAlarm(int alarmId);
    }
}
