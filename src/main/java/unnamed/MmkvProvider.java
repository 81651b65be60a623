/*
 * Returns the MMKV store that AppStatus.getInstance() gives for the given id, so callers reach
 * storage through one entry point.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.syvetor.basis.utils.AppStatus;
import com.tencent.mmkv.MMKV;

public class MmkvProvider {

    public static MMKV getMmkv(String id) {
        long startTime = System.currentTimeMillis();
        MMKV mmkvWithID = AppStatus.getInstance().getMmkv(id);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216565L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mmkvWithID;
    }
}
