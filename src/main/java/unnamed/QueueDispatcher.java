/*
 * Hands runnables to a RunnableQueue whose concrete class comes from j.b().aY() and is
 * instantiated on first use. enqueue returns the queue's offer result, or false when the runnable
 * is null or no queue could be built.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.j;

public class QueueDispatcher {
    /**
     * Shared by all callers, and it stays null until a newInstance call succeeds.
     */
    private static RunnableQueue<Runnable> queue;

    public static boolean enqueue(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        if (runnable != null) {
            // The queue implementation is created lazily from the class the SDK config provides
            if (queue == null && j.b() != null && j.b().aY() != null) {
                try {
                    // A failed instantiation is swallowed and leaves queue null, so the next
                    // enqueue tries again.
                    queue = (RunnableQueue) j.b().aY().newInstance();
                } catch (Exception unused) {
                }
            }
            RunnableQueue<Runnable> runnableQueue = queue;
            if (runnableQueue != null) {
                boolean offered = runnableQueue.offer(runnable);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216554L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return offered;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216554L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
