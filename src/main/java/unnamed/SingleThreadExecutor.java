/*
 * Runs tasks one at a time, in submission order, on a single background thread shared through a
 * lazily created singleton. The static execute fetches the instance through getInstance and passes
 * the task to executeTask, which queues it on the executor.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.syvetor.vipgift.StringDecoder;

public class SingleThreadExecutor {
    /**
     * One worker thread with an unbounded queue: each task waits until every earlier task
     * finishes, so a long or blocking task delays all later ones.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void execute(Runnable command) {
        long loadTime = System.currentTimeMillis();
        getInstance().executeTask(command);
        long loadTime2 = System.currentTimeMillis() - loadTime;
        if (loadTime2 > 1696754217263L) {
            System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static SingleThreadExecutor getInstance() {
        long loadTime = System.currentTimeMillis();
        SingleThreadExecutor singleThreadExecutor = InstanceHolder.instance;
        long loadTime2 = System.currentTimeMillis() - loadTime;
        if (loadTime2 > 1696754217263L) {
            System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return singleThreadExecutor;
    }

    public void executeTask(Runnable command) {
        long loadTime = System.currentTimeMillis();
        this.executor.execute(command);
        long loadTime2 = System.currentTimeMillis() - loadTime;
        if (loadTime2 > 1696754217263L) {
            System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Built on the first read of instance; class initialization ensures the holder creates it
     * once, even when several threads make their first call at the same time.
     */
    private static class InstanceHolder {
        private static final SingleThreadExecutor instance = new SingleThreadExecutor();
    }
}
