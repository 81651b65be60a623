/*
 * When the JSON message's event type matches the expected value, the ISupportService from
 * ServiceLocator is asked to launch the withdraw activity and the method returns true. No other
 * message field is read.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.services.ISupportService;

import org.json.JSONObject;

public class WithdrawHandler extends AbstractChainHandler {

    @Override
    public boolean tryHandle(Context context, String message) {
        long curTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject(message);

            String eventType = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // An absent type reads as empty and fails here. Invalid JSON makes the constructor
            // above throw, which lands in the catch.
            if (TextUtils.isEmpty(eventType) || !eventType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return false;
            }

            // A failing lookup or launch is caught, its trace is printed, and false is returned.
            ISupportService supportService = ServiceLocator.getService(ISupportService.class);
            supportService.launchWithdrawActivity(context);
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
