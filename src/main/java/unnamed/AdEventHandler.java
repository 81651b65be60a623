/*
 * Declares three per-position callbacks, with decide returning an int and track and confirm
 * returning nothing, plus a TAG string decoded from byte arrays.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface AdEventHandler {
    int decide(String positionId, String positionName, String viewType, boolean isSkipped, boolean isPreviewImage);
    
    void track(String positionId, String positionName, String viewType);
    
    void confirm(String positionId, String positionName, String viewType, int customPos, String connId);
    
    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
}
