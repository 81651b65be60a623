/*
 * Parses a JSON message and, when its event type matches, reads a nested params object holding a
 * layout number, a title and two ad placement strings. The two placement strings are wrapped in a
 * SceneAdPath. The ISupportService from ServiceLocator is then asked to show a general dialog with
 * the layout, the title and that path. The method returns true only once that call returns; a type
 * mismatch, absent params or any exception yields false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.common.ad.SceneAdPath;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.services.ISupportService;

import org.json.JSONObject;

public class GeneralDialogHandler extends AbstractChainHandler {
    @Override
    public boolean tryHandle(Context context, String message) {
        long curTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject(message);
            String eventType = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(eventType) || !eventType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return false;
            }
            // optJSONObject returns null when the key is missing or its value is not an object,
            // and that case stops here.
            JSONObject params = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (params == null) {
                return false;
            }
            // Missing fields fall back to defaults: optInt gives 0 and optString gives an empty
            // string, so the dialog can receive layout 0 and an empty title.
            int layout = params.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String title = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String ad_placePosition = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String ad_placeId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            SceneAdPath mAdPath = new SceneAdPath(ad_placePosition, ad_placeId);
            // A null service would make the next line throw; the catch then prints the trace and
            // the method returns false.
            ISupportService supportService = ServiceLocator.getService(ISupportService.class);
            supportService.LaunchGeneralDialog(context, layout, title, mAdPath);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            curTime = System.currentTimeMillis() - curTime;
            if (curTime > 1696754216550L) {
                System.out.println(curTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }
}
