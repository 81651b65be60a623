/*
 * Tracks ad clicks in a map keyed by the advertised app's package name and reports an install when
 * that app shows up on the device. The map is restored from MMKV when the singleton is built. add
 * hands a PendingAd to putRecord, which stores a ClickRecord holding the click time and the ad
 * bean as JSON, then calls schedule. schedule creates a single WorkerThread on first use and posts
 * checkInstalls to run at once. checkInstalls reports and drops entries, saves the map on an
 * executor, and reposts itself every minute while entries remain. putRecord, schedule,
 * checkInstalls and save all lock on the instance, because the caller, worker and executor threads
 * share the map.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdSdkManager;

public class AdRecordStore {

    /**
     * The nested holder class is initialized only on the first getInstance call, and the JVM makes
     * that initialization thread-safe, so the constructor's MMKV read runs once, lazily.
     */
    private static class Holder {
        private static final AdRecordStore instance = new AdRecordStore();
    }

    
    public static AdRecordStore getInstance() {
        long traceStart_144 = System.currentTimeMillis();
        try {

            return Holder.instance;
        } finally {
            long traceEnd_144 = System.currentTimeMillis();
            long traceElapsed_144 = traceEnd_144 - traceStart_144;
            if (traceElapsed_144 > 1696754216374L) {
                System.out.println(traceElapsed_144 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // Background thread that runs the install check on its own looper.
    private static class WorkerThread extends HandlerThread {

        /**
         * The runnable posted on every schedule call; AdRecordStore passes checkInstalls here.
         */
        private final Runnable task;

        public WorkerThread(Runnable runnable) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            task = runnable;
        }

        /**
         * Stays null until initHandler runs, so schedule must not be called before it.
         */
        private Handler handler;

        /**
         * start has to come before getLooper, which blocks until the new thread has prepared its
         * looper. Call this only once, because a second Thread.start throws
         * IllegalThreadStateException; AdRecordStore creates and initializes the worker only while
         * its field is null.
         */
        private void initHandler() {
            long traceStart_145 = System.currentTimeMillis();
            try {

                start();
                if (handler == null) {
                    handler = new Handler(getLooper());
                }
            } finally {
                long traceEnd_145 = System.currentTimeMillis();
                long traceElapsed_145 = traceEnd_145 - traceStart_145;
                if (traceElapsed_145 > 1696754216373L) {
                    System.out.println(traceElapsed_145 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Clearing every pending message first keeps at most one queued check. For example, a new
         * click arriving during a 60 s wait replaces the delayed run with an immediate one.
         */
        private void schedule(long delay) {
            long traceStart_146 = System.currentTimeMillis();
            try {

                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(task, delay);
            } finally {
                long traceEnd_146 = System.currentTimeMillis();
                long traceElapsed_146 = traceEnd_146 - traceStart_146;
                if (traceElapsed_146 > 1696754216373L) {
                    System.out.println(traceElapsed_146 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String spareTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keyed by package name, so a second click on the same app overwrites the first and resets its
     * click time and bean.
     */
    private final Map<String, ClickRecord> records = new HashMap<>();
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final MMKV store = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Created lazily by schedule and never stopped once started.
     */
    private WorkerThread worker;

    /**
     * A missing or empty stored string leaves the map empty, and a null parse result is skipped.
     * The restored records are checked only after start or add calls schedule.
     */
    private AdRecordStore() {
        String localRecords = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(localRecords)) {
            Map<String, ClickRecord> localSpare = GsonUtils.fromJson(localRecords, new TypeToken<Map<String, ClickRecord>>() {
            }.getType());
            if (localSpare != null) {
                records.putAll(localSpare);
            }
        }
    }

    /**
     * Starts the check loop for records restored from storage. With no records it returns before
     * any worker thread is created.
     */
    public void start() {
        long traceStart_148 = System.currentTimeMillis();
        try {

            if (!AdSdkManager.getInstance().isEnabled()) {
                LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (records.isEmpty()) {
                LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            schedule();
        } finally {
            long traceEnd_148 = System.currentTimeMillis();
            long traceElapsed_148 = traceEnd_148 - traceStart_148;
            if (traceElapsed_148 > 1696754216374L) {
                System.out.println(traceElapsed_148 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A null record, which PendingAd.create returns for a bean without a package name, is ignored.
     */
    public void add(PendingAd record) {
        long traceStart_149 = System.currentTimeMillis();
        try {

            if (!AdSdkManager.getInstance().isEnabled()) {
                LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (record == null) {
                return;
            }

            putRecord(record);
        } finally {
            long traceEnd_149 = System.currentTimeMillis();
            long traceElapsed_149 = traceEnd_149 - traceStart_149;
            if (traceElapsed_149 > 1696754216374L) {
                System.out.println(traceElapsed_149 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * An app that is already installed is not recorded, so checkInstalls only reports apps that
     * appear after the click. This method does not persist anything itself; the map is saved once
     * the immediate check scheduled below has run.
     */
    private synchronized void putRecord(PendingAd record) {
        long traceStart_150 = System.currentTimeMillis();
        try {

            ClickRecord clickRecord = new ClickRecord();
            String packageName = record.getPackageName();
            if (AppUtils.isAppInstalled(packageName)) {
                LogUtils2.info(tag, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            clickRecord.setPackageName(packageName);
            clickRecord.setClickTime(record.getTime());
            // The bean is kept as JSON so it can be persisted with the record and turned back into
            // a StatisticsAdBean when the install is seen. Changes made to the bean after this
            // call are not captured.
            clickRecord.setBeanJson(GsonUtils.toJson(record.bean));
            records.put(packageName, clickRecord);
            schedule();
        } finally {
            long traceEnd_150 = System.currentTimeMillis();
            long traceElapsed_150 = traceEnd_150 - traceStart_150;
            if (traceElapsed_150 > 1696754216374L) {
                System.out.println(traceElapsed_150 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The lock stops two threads from each creating a worker. The zero delay makes a check run as
     * soon as the worker's looper gets to it.
     */
    private synchronized void schedule() {
        long traceStart_151 = System.currentTimeMillis();
        try {

            if (worker == null) {
                worker = new WorkerThread(this::checkInstalls);
                worker.initHandler();
            }
            if (!records.isEmpty()) {
                LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                worker.schedule(0L);
            }
        } finally {
            long traceEnd_151 = System.currentTimeMillis();
            long traceElapsed_151 = traceEnd_151 - traceStart_151;
            if (traceElapsed_151 > 1696754216374L) {
                System.out.println(traceElapsed_151 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // Drops expired clicks, reports those whose app got installed and re-checks the rest every minute.
    private synchronized void checkInstalls() {
        long traceStart_152 = System.currentTimeMillis();
        try {

            if (records.isEmpty()) {
                LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (AdSdkManager.isDebug()) {
                LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + records);
            }

            // Runs on the worker thread. Holding the lock keeps putRecord from changing the map
            // during this iteration.
            Iterator<String> iterator = records.keySet().iterator();

            // Keys are collected and removed after the loop, because removing from the map while
            // iterating its key set throws ConcurrentModificationException.
            List<String> removeList = new ArrayList<>();
            while (iterator.hasNext()) {
                String packageName = iterator.next();
                // Expiry is tested first, so an expired click is dropped without a report even if
                // its app is now installed.
                if (records.get(packageName).isExpired()) {
                    LogUtils2.info(tag, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeList.add(packageName);
                } else if (AppUtils.isAppInstalled(packageName)) {
                    LogUtils2.info(tag, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String beanJson = records.get(packageName).getBeanJson();
                    // A record with no bean JSON is still removed below, but nothing is reported
                    // for it.
                    if (beanJson != null) {
                        StatisticsAdBean bean = GsonUtils.fromJson(beanJson, StatisticsAdBean.class);
                        // The restored bean is flagged as an install before it goes to the
                        // reporter.
                        bean.setInstall(true);
                        AdStatisticsReporter.reportAdImpression(bean);
                    }
                    removeList.add(packageName);
                } else {
                    LogUtils2.info(tag, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            for (String packageName : removeList) {
                records.remove(packageName);
            }

            // The map is saved after every pass, even when nothing was removed. save takes the
            // same lock, so the executor's write waits until this method returns and then
            // serializes the map as it is at that point.
            saveAsync();

            if (!records.isEmpty()) {
                LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 60 * 1000L is 60,000 ms. The worker clears any earlier post, so only this
                // delayed run stays queued.
                worker.schedule(60 * 1000L);
            } else {
                // The loop stops here, but the worker thread stays alive, and the next add posts
                // to it again.
                LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } finally {
            long traceEnd_152 = System.currentTimeMillis();
            long traceElapsed_152 = traceEnd_152 - traceStart_152;
            if (traceElapsed_152 > 1696754216374L) {
                System.out.println(traceElapsed_152 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Moves JSON serialization and the MMKV write off the worker thread, onto CachedExecutor.
     */
    private void saveAsync() {
        long traceStart_153 = System.currentTimeMillis();
        try {

            CachedExecutor.getInstance().executeTask(this::save);
        } finally {
            long traceEnd_153 = System.currentTimeMillis();
            long traceElapsed_153 = traceEnd_153 - traceStart_153;
            if (traceElapsed_153 > 1696754216374L) {
                System.out.println(traceElapsed_153 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Writes the whole map as one JSON string under cacheKey, replacing the previous value.
     */
    private synchronized void save() {
        long traceStart_154 = System.currentTimeMillis();
        try {

            store.encode(cacheKey, GsonUtils.toJson(records));
        } finally {
            long traceEnd_154 = System.currentTimeMillis();
            long traceElapsed_154 = traceEnd_154 - traceStart_154;
            if (traceElapsed_154 > 1696754216374L) {
                System.out.println(traceElapsed_154 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
