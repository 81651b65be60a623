/*
 * Parses a JSON message and compares its event-type field with one expected value. On a match it
 * starts the launch activity class that AdSdkManager reports, as a new task.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdSdkManager;

import org.json.JSONObject;

public class ActivityLaunchHandler extends AbstractChainHandler{
    @Override
    public boolean tryHandle(Context context, String message) {
        long curTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject(message);
            // optString yields an empty string when the key is absent, so a message without a type
            // fails the check below and returns false.
            String eventType = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(eventType) || !eventType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return false;
            }
            Intent intent;
            // If the manager or its launch class is null, nothing is started, but the method still
            // returns true and the message counts as handled.
            if(AdSdkManager.getInstance() != null && AdSdkManager.getInstance().getLaunchActivityClass() != null) {
                intent = new Intent(context, AdSdkManager.getInstance().getLaunchActivityClass());
                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a context that is
                // not an Activity, such as an application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return true;
        } catch (Exception e) {

        } finally {
            // The finally block runs on every exit, including the early return, and measures
            // elapsed milliseconds against the fixed threshold before printing.
            curTime = System.currentTimeMillis() - curTime;
            if (curTime > 1696754216550L) {
                System.out.println(curTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }

}
