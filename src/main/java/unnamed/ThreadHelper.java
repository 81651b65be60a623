/*
 * Schedules Runnables onto the main thread, a shared cached pool, or a dedicated background
 * HandlerThread. Main-thread work goes through one lazily built Handler on the main Looper.
 * runInBackground hands tasks to CachedExecutor, while delayed background work goes to a Handler
 * on a HandlerThread created on first use. The static handler fields are shared state, created
 * under the ThreadHelper class lock. Every scheduling and remove method ignores a null Runnable.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import com.syvetor.vipgift.StringDecoder;

public class ThreadHelper {
    /**
     * Stays null until the first postInBackgroundDelayed call.
     */
    private static Handler backgroundHandler = null;
    /**
     * Created lazily by either postOnMainThread or initMainHandler. Both paths lock
     * ThreadHelper.class, so only one of them builds the Handler.
     */
    private static Handler mainHandler = null;
    private static HandlerThread handlerThread = null;

    public static void runOnMainThread(Runnable r) {
        long loadTime = System.currentTimeMillis();
        // Passes runNow true, so the task is always posted to the main queue and runs later, even
        // when the caller is already on the main thread.
        postOnMainThread(r, true);
        long loadTime2 = System.currentTimeMillis() - loadTime;
        if (loadTime2 > 1696754217263L) {
            System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // With runNow false a call from the main thread runs the task at once; otherwise it is posted.
    public static void postOnMainThread(Runnable r, boolean runNow) {
        long loadTime = System.currentTimeMillis();
        if (r == null) {
            long loadTime2 = System.currentTimeMillis() - loadTime;
            if (loadTime2 > 1696754217263L) {
                System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Checked once without the lock to avoid locking after creation, then again inside the
        // lock, because another thread may have built the Handler between the two checks.
        if (mainHandler == null) {
            try {
                synchronized (ThreadHelper.class) {
                    if (mainHandler == null) {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }
                }
            } catch (Throwable e) {
                long loadTime2 = System.currentTimeMillis() - loadTime;
                if (loadTime2 > 1696754217263L) {
                    System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        // The task runs inline only on the main thread with runNow false. For example,
        // runOnMainThread called from the main thread still posts, so its task runs after the
        // current message finishes.
        if (Looper.myLooper() == Looper.getMainLooper() && !runNow) {
            r.run();
        } else {
            mainHandler.post(r);
        }
        long loadTime3 = System.currentTimeMillis() - loadTime;
        if (loadTime3 > 1696754217263L) {
            System.out.println(loadTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postOnMainThreadDelayed(Runnable r, long delayMillis) {
        long loadTime = System.currentTimeMillis();
        if (r == null) {
            long loadTime2 = System.currentTimeMillis() - loadTime;
            if (loadTime2 > 1696754217263L) {
                System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        initMainHandler();
        // The delay is measured on the uptime clock, so time the device spends in deep sleep does
        // not count toward it.
        mainHandler.postDelayed(r, delayMillis);
        long loadTime3 = System.currentTimeMillis() - loadTime;
        if (loadTime3 > 1696754217263L) {
            System.out.println(loadTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A static synchronized method locks ThreadHelper.class, the same monitor postOnMainThread
     * uses, so the two creation paths cannot both build a Handler.
     */
    private static synchronized void initMainHandler() {
        long loadTime = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long loadTime2 = System.currentTimeMillis() - loadTime;
        if (loadTime2 > 1696754217263L) {
            System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void runInBackground(Runnable r) {
        long loadTime = System.currentTimeMillis();
        if (r == null) {
            long loadTime2 = System.currentTimeMillis() - loadTime;
            if (loadTime2 > 1696754217263L) {
                System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // This goes to the shared cached pool, not to backgroundHandler. removeBackgroundCallbacks
        // therefore cannot cancel a task sent this way, and such tasks may run in parallel.
        CachedExecutor.execute(r);
        long loadTime3 = System.currentTimeMillis() - loadTime;
        if (loadTime3 > 1696754217263L) {
            System.out.println(loadTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postInBackgroundDelayed(Runnable r, long delayMillis) {
        long loadTime = System.currentTimeMillis();
        if (r == null) {
            long loadTime2 = System.currentTimeMillis() - loadTime;
            if (loadTime2 > 1696754217263L) {
                System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        initBackgroundHandler();
        // All delayed background tasks share one HandlerThread, so they run one after another, and
        // a slow task delays every later one.
        backgroundHandler.postDelayed(r, delayMillis);
        long loadTime3 = System.currentTimeMillis() - loadTime;
        if (loadTime3 > 1696754217263L) {
            System.out.println(loadTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void initBackgroundHandler() {
        long loadTime = System.currentTimeMillis();
        if (backgroundHandler == null) {
            try {
                synchronized (ThreadHelper.class) {
                    if (backgroundHandler == null) {
                        handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The thread must be started before getLooper, which waits until the
                        // thread's Looper is ready; on an unstarted thread it returns null.
                        handlerThread.start();
                        backgroundHandler = new Handler(handlerThread.getLooper());
                    }
                }
            } catch (Throwable e) {
                long loadTime2 = System.currentTimeMillis() - loadTime;
                if (loadTime2 > 1696754217263L) {
                    System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        long loadTime2 = System.currentTimeMillis() - loadTime;
        if (loadTime2 > 1696754217263L) {
            System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeBackgroundCallbacks(Runnable r) {
        long loadTime = System.currentTimeMillis();
        // Does nothing before the first postInBackgroundDelayed call, because the Handler does not
        // exist yet. Otherwise it drops every pending post of r, but a run already in progress is
        // not stopped.
        if (r != null && backgroundHandler != null) {
            backgroundHandler.removeCallbacks(r);
            long loadTime2 = System.currentTimeMillis() - loadTime;
            if (loadTime2 > 1696754217263L) {
                System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        long loadTime3 = System.currentTimeMillis() - loadTime;
        if (loadTime3 > 1696754217263L) {
            System.out.println(loadTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeMainCallbacks(Runnable r) {
        long loadTime = System.currentTimeMillis();
        // Likewise drops only pending main-thread posts of r. If no Handler has been created yet,
        // there is nothing to cancel.
        if (r != null && mainHandler != null) {
            mainHandler.removeCallbacks(r);
            long loadTime2 = System.currentTimeMillis() - loadTime;
            if (loadTime2 > 1696754217263L) {
                System.out.println(loadTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        long loadTime3 = System.currentTimeMillis() - loadTime;
        if (loadTime3 > 1696754217263L) {
            System.out.println(loadTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
