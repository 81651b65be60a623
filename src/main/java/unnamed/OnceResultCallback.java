/*
 * Wraps a ResultCallback so that only the first onResult call reaches the delegate, and every
 * later call is dropped.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import com.telmeno.core.adcore.core.ResultCallback;

public class OnceResultCallback<T> implements ResultCallback<T> {

    /**
     * May be null; then the first result still uses up the single delivery and nothing is
     * forwarded.
     */
    private final ResultCallback<T> delegate;
    private final AtomicBoolean resultDelivered;

    public OnceResultCallback(ResultCallback<T> delegate) {
        this.delegate = delegate;
        this.resultDelivered = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T result) {
        long curTime = System.currentTimeMillis();
        // compareAndSet flips the flag atomically, so even under concurrent calls just one thread
        // gets past it.
        if (resultDelivered.compareAndSet(false, true)) {
            if (delegate != null) {
                delegate.onResult(result);
            }
        }
        curTime = System.currentTimeMillis() - curTime;
        if (curTime > 1696754216551L) {
            System.out.println(curTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
