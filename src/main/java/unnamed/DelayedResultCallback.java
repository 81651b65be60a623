/*
 * Wraps a result callback with a fallback: the constructor schedules delivery of the default value
 * t on the main thread after delay i. onResult, reached either from the real source or from the
 * timer, cancels that scheduled task and forwards the value to the wrapped callback. runCallback
 * is the timer path, and it also runs the runnable given to setAfterCallback.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class DelayedResultCallback<T> implements com.telmeno.core.adcore.core.e<T> {
    private Runnable afterCallback;
    private final com.telmeno.core.adcore.core.e<T> callback;
    private final Runnable delayedTask;

    public DelayedResultCallback(com.telmeno.core.adcore.core.e<T> resultCallback, int i, final T t) {
        this.callback = resultCallback;
        Runnable runnable = new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                DelayedResultCallback.this.runCallback(t);
            }
        };
        this.delayedTask = runnable;
        // The timer starts during construction, so setAfterCallback has to be called before the
        // delay ends for its runnable to take part.
        ThreadHelper.postOnMainThreadDelayed(runnable, i);
    }

    private void runCallback(T t) {
        long startTime = System.currentTimeMillis();
        onResult(t);
        // afterCallback runs only on the timer path; a direct onResult call never invokes it.
        Runnable runnable = this.afterCallback;
        if (runnable != null) {
            runnable.run();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // com.telmeno.core.adcore.core.e
    public void onResult(T t) {
        long startTime = System.currentTimeMillis();
        // Removing the scheduled task first keeps a real result from being followed by the
        // fallback value. A null wrapped callback is tolerated, and the result is then dropped.
        ThreadHelper.removeMainCallbacks(this.delayedTask);
        com.telmeno.core.adcore.core.e<T> resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onResult(t);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAfterCallback(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        this.afterCallback = runnable;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216551L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
