/*
 * Decides whether an event is dropped before upload, using a list of event keys from the scene-ad
 * service and fields read from the event JSON. Three specific keys each have their own drop rule,
 * and any other key is dropped when the list contains it. Events that are not dropped go to the
 * optional next filter.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.statistics.support.StatFilter;

import java.util.List;

import org.json.JSONObject;

class UploadEventFilter implements StatFilter {

    private final StatFilter next;
    UploadEventFilter(StatFilter next) {
        this.next = next;
    }

    @Override
    public boolean shouldFilter(String key, JSONObject json) {
        long begin = System.currentTimeMillis();
        // The list may be null or empty; then isAdOriginalCanSkip is false, and only the zero-flag
        // rule can drop an event.
        List<String> filterUploadEventList = ServiceLocator.getService(IModuleSceneAdService.class).getFilterUploadEventList();

        // optInt returns 0 when the field is missing or cannot be read as a number, so an absent
        // field counts as zero.
        boolean flagIsZero = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) == 0;
        boolean isAdOriginalCanSkip = (filterUploadEventList !=null && filterUploadEventList.size()>0 &&filterUploadEventList.contains(key));
        // Example: a listed key whose field reads 404, or is absent and reads 0, gives true; a
        // value of 200 gives false.
        boolean isListedNot200 = isAdOriginalCanSkip && json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) != 200;
        boolean matchesListKey = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key);
        boolean matchesZeroKey = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key);
        boolean matchesStatusKey = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key);
        // Three special event keys are dropped only under their own condition; any other listed event is dropped
        if (matchesZeroKey || matchesStatusKey || matchesListKey) {
            if (matchesZeroKey && flagIsZero || matchesStatusKey && isListedNot200 || matchesListKey && isAdOriginalCanSkip) {
                long elapsed = System.currentTimeMillis() - begin;
                if (elapsed > 1696754216851L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } else if (isAdOriginalCanSkip) {
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1696754216851L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Reached when a special key's own rule did not match, or when an ordinary key is not
        // listed; with a null next filter the event is kept.
        boolean filtered = next != null && next.shouldFilter(key, json);
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1696754216851L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filtered;
    }
}
