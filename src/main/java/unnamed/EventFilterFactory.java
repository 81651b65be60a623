/*
 * Builds the event filter used for statistics, which is a single UploadEventFilter with no next
 * filter behind it.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.statistics.support.StatFilter;

public class EventFilterFactory {
    public StatFilter createFilter() {
        long begin = System.currentTimeMillis();
        // Passing null ends the chain, so an event that no rule of UploadEventFilter drops is not
        // filtered.
        UploadEventFilter filter = new UploadEventFilter(null);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1696754216851L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filter;
    }
}
