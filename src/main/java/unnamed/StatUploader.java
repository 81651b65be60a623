/*
 * Turns a batch of cached stats into one JSON payload and passes it to the StatConfig for sending.
 * startTime is taken from the elapsed-realtime clock at construction and goes to the payload
 * builder with every batch.
 */
package unnamed;

import android.os.SystemClock;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

final class StatUploader {
    private final StatConfig config;
    private final long startTime;

    StatUploader(StatConfig config) {
        this.config = config;
        // elapsedRealtime counts from boot, including deep sleep, so changes to the wall clock do
        // not affect it.
        this.startTime = SystemClock.elapsedRealtime();
    }

    void uploadStats(List<Stat> stats) {
        long begin = System.currentTimeMillis();
        // A null or empty batch returns at once, without building a payload.
        if (stats == null || stats.isEmpty()) {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1696754216846L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject payload = StatUtils.buildUploadJson(stats, startTime);
        // buildUploadJson may return null, and then config.upload is never called.
        if (payload == null) {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1696754216846L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        config.upload(payload);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1696754216846L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
