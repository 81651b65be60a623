/*
 * Answers filter checks by asking an optional wrapped StatFilter, and reports an event as filtered
 * only when that delegate exists and says so.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.statistics.support.StatFilter;

import org.json.JSONObject;

class DelegatingEventFilter implements StatFilter {
    private final StatFilter delegate;

    DelegatingEventFilter(StatFilter delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean shouldFilter(String key, JSONObject json) {
        long begin = System.currentTimeMillis();
        StatFilter target = delegate;
        // A null delegate yields false, so every event passes unfiltered.
        boolean filtered = target != null && target.shouldFilter(key, json);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1696754216851L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filtered;
    }
}
