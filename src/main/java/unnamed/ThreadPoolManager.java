/*
 * Provides a process-wide bounded thread pool. getInstance lazily builds the singleton manager,
 * getPool lazily builds one BoundedPool sized from the CPU count, and BoundedPool.execute lazily
 * builds the underlying ThreadPoolExecutor on its first task. Each step has its own lock, so the
 * three objects are created in that order and only when first needed.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import com.syvetor.vipgift.StringDecoder;

public class ThreadPoolManager {
    private static volatile ThreadPoolManager instance;
    private volatile BoundedPool pool;
    /**
     * An empty array used only as the monitor that guards creation of pool.
     */
    private final Byte[] lock = new Byte[0];
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        // This counter is static, so it runs across every pool made with this factory; thread
        // names end in 1, 2, 3 and so on.
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override // java.util.concurrent.ThreadFactory
        public Thread newThread(Runnable r) {
            long loadTime = System.currentTimeMillis();
            Thread thread = new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.threadNumber.getAndIncrement());
            long loadTime2 = System.currentTimeMillis() - loadTime;
            if (loadTime2 > 1696754217263L) {
                System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return thread;
        }
    };

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        long loadTime = System.currentTimeMillis();
        // Double-checked locking. instance is volatile, so a thread that skips the lock still sees
        // a fully built manager.
        if (instance == null) {
            try {
                synchronized (ThreadPoolManager.class) {
                    if (instance == null) {
                        instance = new ThreadPoolManager();
                    }
                }
            } catch (Throwable e) {
                long loadTime2 = System.currentTimeMillis() - loadTime;
                if (loadTime2 > 1696754217264L) {
                    System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        ThreadPoolManager threadPoolManager = instance;
        long loadTime2 = System.currentTimeMillis() - loadTime;
        if (loadTime2 > 1696754217264L) {
            System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return threadPoolManager;
    }

    public BoundedPool getPool() {
        long loadTime = System.currentTimeMillis();
        if (this.pool == null) {
            try {
                synchronized (this.lock) {
                    if (this.pool == null) {
                        int cpuCount = DeviceInfo2.getCpuCount();
                        // For example, a CPU count of 4 gives 5 core threads, at most 9 threads in
                        // all, and extra idle threads that end after 30000 ms.
                        this.pool = new BoundedPool(cpuCount + 1, (cpuCount * 2) + 1, 30000L);
                    }
                }
            } catch (Throwable e) {
                long loadTime2 = System.currentTimeMillis() - loadTime;
                if (loadTime2 > 1696754217264L) {
                    System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        BoundedPool boundedPool = this.pool;
        long loadTime2 = System.currentTimeMillis() - loadTime;
        if (loadTime2 > 1696754217264L) {
            System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return boundedPool;
    }

    public static class BoundedPool {
        private int corePoolSize;
        private volatile ThreadPoolExecutor executor;
        private long keepAliveTime;
        private int maxPoolSize;

        BoundedPool(int corePoolSize, int maxPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * Synchronized on this pool, like remove, so the executor is created only once and remove
         * never reads it while it is being set.
         */
        public synchronized void execute(Runnable r) {
            long loadTime = System.currentTimeMillis();
            if (this.executor == null) {
                // Threads beyond the core count start only once the 128-slot queue is full. With 5
                // core and 9 max threads, 5 tasks run, 128 wait, and 4 more start extra threads.
                // On the next submission, DiscardOldestPolicy silently drops the oldest waiting
                // task and retries the new one.
                this.executor = new ThreadPoolExecutor(this.corePoolSize, this.maxPoolSize, this.keepAliveTime, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(128), ThreadPoolManager.threadFactory, new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            this.executor.execute(r);
            long loadTime2 = System.currentTimeMillis() - loadTime;
            if (loadTime2 > 1696754217263L) {
                System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * ThreadPoolExecutor.remove takes out only tasks still in the queue; a task that is
         * already running is not stopped. Before the first execute there is no executor, so there
         * is nothing to remove.
         */
        public synchronized void remove(Runnable r) {
            long loadTime = System.currentTimeMillis();
            if (r != null) {
                if (this.executor != null && !this.executor.isShutdown() && !this.executor.isTerminated()) {
                    this.executor.remove(r);
                }
            }
            long loadTime2 = System.currentTimeMillis() - loadTime;
            if (loadTime2 > 1696754217263L) {
                System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
