/*
 * Counts down a CountDownLatch at most once per integer id, so repeated reports under the same id
 * cannot release waiters early. completeOnce checks and records the id in a SparseBooleanArray
 * under the object's lock. awaitAll and awaitWithTimeout block until count distinct ids have
 * completed.
 */
package unnamed;

import android.util.SparseBooleanArray;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class CompletionLatch {
    private final CountDownLatch latch;
    private final SparseBooleanArray completedIds;
    /**
     * count must not be negative, since CountDownLatch rejects that; with zero, both awaits return
     * at once.
     */
    public CompletionLatch(int count) {
        latch = new CountDownLatch(count);
        completedIds = new SparseBooleanArray();
    }
    /**
     * synchronized makes check-then-mark atomic; without it, two threads reporting the same id
     * could both count down. Example: with count 2, the ids 5, 5, 7 release waiters only when 7
     * arrives.
     */
    public synchronized void completeOnce(int id) {
        long startTime = System.currentTimeMillis();
        if (!isCompleted(id)) {
            markCompleted(id);
            latch.countDown();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216564L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public void awaitAll() throws Exception {
        long startTime = System.currentTimeMillis();
        latch.await();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216564L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns false if the timeout passes before enough distinct ids complete, and true once they
     * have.
     */
    public boolean awaitWithTimeout(long timeout, TimeUnit unit) throws Exception {
        long startTime = System.currentTimeMillis();
        boolean reached = latch.await(timeout, unit);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216564L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reached;
    }
    /**
     * Called only from inside completeOnce's lock, which matters because SparseBooleanArray is not
     * thread-safe.
     */
    private boolean isCompleted(int id) {
        long startTime = System.currentTimeMillis();
        boolean completed = completedIds.get(id);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216564L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return completed;
    }
    private void markCompleted(int id) {
        long startTime = System.currentTimeMillis();
        completedIds.put(id, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216564L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
