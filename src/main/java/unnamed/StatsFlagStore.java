/*
 * Process-wide singleton that keeps a counter and a reported flag in memory, loads both from an
 * MMKV store on creation, and writes changes made by incrementCount and setReported back to it.
 * report sends one event through an external reporter while the flag is false. It sets the
 * in-memory flag first, so a second call during the request sends nothing. On success the flag is
 * persisted as true, while on failure only the in-memory flag is cleared so a later report
 * retries. The holder class delays creation, and the store read, until the first getInstance call.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

//统计标记的存储
public final class StatsFlagStore {

    /**
     * Keys under which the counter and the flag are written back to the store.
     */
    private static final String countKey = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String flagKey = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Atomic holders let threads read and update the counter and flag without locking. Storage
     * only reflects them after the encode calls.
     */
    private final AtomicLong count = new AtomicLong(0);
    private final AtomicBoolean reported = new AtomicBoolean(false);

    /**
     * Uses the initialization-on-demand holder idiom. The JVM runs Holder's static initializer
     * once, on first access, and class initialization is thread-safe, so exactly one instance is
     * built without explicit locking.
     */
    private static class Holder {
        private static final StatsFlagStore INSTANCE = new StatsFlagStore();
    }

    /**
     * Missing entries fall back to 0 and false, so an empty store starts with count 0 and not
     * reported.
     */
    private StatsFlagStore() {
        //从存储中加载
        MMKV store = MmkvProvider.getMmkv(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        count.set(store.decodeLong(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
        reported.set(store.decodeBool(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }

    public static StatsFlagStore getInstance() {
        long t = System.currentTimeMillis();
        StatsFlagStore instance = Holder.INSTANCE;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1696754216452L) {
            System.out.println(elapsed
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 获取计数
     */
    public long getCount() {
        long t = System.currentTimeMillis();
        LogUtils2.debug(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        long value = count.get();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1696754216452L) {
            System.out.println(elapsed
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 计数+1后并存储
     */
    public void incrementCount() {
        long t = System.currentTimeMillis();
        // Increments in memory first and then persists the new value. For example, a count of 4
        // becomes 5, and 5 is written under countKey.
        long nCount = count.incrementAndGet();
        MmkvProvider.getMmkv(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})).encode(countKey, nCount);
        LogUtils2.debug(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + nCount);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1696754216452L) {
            System.out.println(elapsed
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 数据是否已被上报
     */
    public boolean isReported() {
        long t = System.currentTimeMillis();
        boolean value = reported.get();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1696754216452L) {
            System.out.println(elapsed
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 更新已上报标记
     */
    public void setReported(boolean value) {
        long t = System.currentTimeMillis();
        // Memory is updated before storage, so readers in this process see the new value first.
        reported.set(value);
        MmkvProvider.getMmkv(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})).encode(flagKey, value);
        LogUtils2.debug(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1696754216452L) {
            System.out.println(elapsed
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //上报统计数据
    public void report() {
        long t = System.currentTimeMillis();
        //未上报则尝试上报
        if (!StatsFlagStore.getInstance().isReported()) {
            // Set before sending, but not written to storage here, so a process restart before
            // success reads the previously stored value again.
            reported.set(true);
            JSONObject obj = new JSONObject();
            try {
                // The request body is a JSON object with a single boolean true entry.
                obj.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                com.telmeno.core.sensorsdata.d.a().a(obj, jsonObject -> onReportSuccess(jsonObject),
                        error -> onReportError(error));
            } catch (JSONException e) {
                // The JSONException is rethrown unchecked, and the in-memory flag stays true, so
                // later report calls in this process do not resend.
                RuntimeException wrapped = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1696754216452L) {
                    System.out.println(elapsed
                            + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw wrapped;
            }
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1696754216452L) {
            System.out.println(elapsed
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static, so it reaches the flag through getInstance. setReported records success both in
     * memory and in storage.
     */
    private static void onReportSuccess(JSONObject jsonObject) {
        long t = System.currentTimeMillis();
        StatsFlagStore.getInstance().setReported(true);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1696754216452L) {
            System.out.println(elapsed
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears only the in-memory flag and leaves storage as it was, so the next report call in this
     * process tries again.
     */
    private void onReportError(VolleyError error) {
        long t = System.currentTimeMillis();
        reported.set(false);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1696754216452L) {
            System.out.println(elapsed
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
