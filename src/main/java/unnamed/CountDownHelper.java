/*
 * Runs a five-second CountDownTimer that calls the given callback about every half second, and
 * lets the caller stop it early. start builds the helper, and the helper's constructor starts the
 * timer at once. The timer is kept in a field so that cancel can stop further ticks.
 */
package unnamed;

import android.os.CountDownTimer;

import com.syvetor.vipgift.StringDecoder;

import java.util.concurrent.TimeUnit;

public class CountDownHelper {
    private static final long timeoutMillis;
    private CountDownTimer timer;

    private CountDownHelper(final IntCallback callback) {
        // CountDownTimer posts its callbacks through a Handler on the calling thread's Looper, so
        // start must be called from a thread that has one, such as the main thread.
        this.timer = new CountDownTimer(CountDownHelper.timeoutMillis, 500L) {
            @Override
            public void onTick(final long millisUntilFinished) {
                long startTime = System.currentTimeMillis();
                // Passes 0 on every tick rather than the remaining time, so the callback works as
                // a plain periodic signal.
                callback.accept(0);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216566L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFinish() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1696754216566L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        this.timer.start();
    }

    public static CountDownHelper start(final IntCallback callback) {
        long startTime = System.currentTimeMillis();
        CountDownHelper helper = new CountDownHelper(callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return helper;
    }

    public void cancel() {
        long startTime = System.currentTimeMillis();
        if (this.timer == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1696754216566L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // After cancel no further onTick or onFinish runs; calling it again has no further effect.
        this.timer.cancel();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    static {
        // 5000 ms in total, ticked every 500 ms as set in the constructor.
        timeoutMillis = TimeUnit.SECONDS.toMillis(5L);
    }
}
