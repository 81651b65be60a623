/*
 * Process-wide singleton that passes a RequestHolder and a (String, class) pair from one caller to
 * a later one. Each getter returns the stored value and clears it, so each value can be taken only
 * once. A second get returns null until the matching setter runs again, and calling a setter
 * before the earlier value is taken overwrites it.
 */
package unnamed;

import android.util.Pair;

import com.syvetor.vipgift.StringDecoder;

public class PendingTaskHolder {
    /**
     * volatile supports the double-checked locking in getInstance, so a thread never sees a partly
     * constructed holder.
     */
    private static volatile PendingTaskHolder instance;
    private RequestHolder task;
    private Pair<String, Class<? extends com.telmeno.core.base.common.c>> pairInfo = null;

    public static PendingTaskHolder getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PendingTaskHolder.class) {
                if (instance == null) {
                    instance = new PendingTaskHolder();
                }
            }
        }
        PendingTaskHolder result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216562L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setTask(RequestHolder requestHolder) {
        long startTime = System.currentTimeMillis();
        this.task = requestHolder;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216562L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reading then clearing hands the task over to the caller. Example: after setTask(x), the
     * first getTask returns x and the second returns null.
     */
    public RequestHolder getTask() {
        long startTime = System.currentTimeMillis();
        RequestHolder requestHolder = this.task;
        this.task = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216562L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestHolder;
    }

    /**
     * Every call stores a new Pair that replaces any pair not yet taken; null arguments are stored
     * as given.
     */
    public void setPairInfo(String str, Class<? extends com.telmeno.core.base.common.c> cls) {
        long startTime = System.currentTimeMillis();
        this.pairInfo = new Pair<>(str, cls);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216562L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works like getTask: it returns the pending pair, or null, and leaves nothing behind.
     */
    public Pair<String, Class<? extends com.telmeno.core.base.common.c>> getPairInfo() {
        long startTime = System.currentTimeMillis();
        Pair<String, Class<? extends com.telmeno.core.base.common.c>> pair = this.pairInfo;
        this.pairInfo = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216562L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pair;
    }
}
