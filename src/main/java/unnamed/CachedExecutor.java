/*
 * Runs submitted tasks on one process-wide cached thread pool. The static execute gets the lazily
 * created singleton through getInstance and hands the task to executeTask, which forwards it to
 * the pool. Callers that already hold the instance can call executeTask directly.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.syvetor.vipgift.StringDecoder;

public class CachedExecutor {
    /**
     * A cached pool starts a new thread when no idle one is free and reuses idle threads, so many
     * blocking tasks can run at once without waiting in a queue.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private CachedExecutor() {
    }

    public static void execute(Runnable command) {
        long loadTime = System.currentTimeMillis();
        getInstance().executeTask(command);
        long loadTime2 = System.currentTimeMillis() - loadTime;
        if (loadTime2 > 1696754217262L) {
            System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static CachedExecutor getInstance() {
        long loadTime = System.currentTimeMillis();
        CachedExecutor cachedExecutor = InstanceHolder.instance;
        long loadTime2 = System.currentTimeMillis() - loadTime;
        if (loadTime2 > 1696754217262L) {
            System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedExecutor;
    }

    public void executeTask(Runnable command) {
        long loadTime = System.currentTimeMillis();
        this.executor.execute(command);
        long loadTime2 = System.currentTimeMillis() - loadTime;
        if (loadTime2 > 1696754217262L) {
            System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The holder class is loaded, and the instance built, on the first read of instance. Class
     * initialization makes that race-free without explicit locks.
     */
    private static class InstanceHolder {
        private static final CachedExecutor instance = new CachedExecutor();
    }
}
