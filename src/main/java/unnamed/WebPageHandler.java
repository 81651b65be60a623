/*
 * Turns a JSON message into an Intent that opens a web view activity. Once the event type matches
 * and a params object is present, many params fields are copied into Intent extras, some booleans
 * with defaults of true and others with false. A SceneAdPath built from two placement strings is
 * appended to the URL through StatisticsUtils, and MessageRouter adds more extras. The mode value
 * picks CommonWebViewStyle1Activity for 1 and CommonWebViewActivity for anything else, and the
 * activity is started as a new task. The method returns true only when startActivity completes
 * without an exception.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.web.CommonWebViewActivity;
import com.telmeno.core.adcore.web.CommonWebViewStyle1Activity;
import com.telmeno.core.base.common.ad.SceneAdPath;
import com.telmeno.core.statistics.StatisticsUtils;

import org.json.JSONObject;

public class WebPageHandler extends AbstractChainHandler {

    @Override
    public boolean tryHandle(Context context, String message) {
        long curTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject(message);
            String eventType = json.optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            // params is read before the type check but tested for null only after it, so a
            // mismatched type returns false whatever params holds.
            JSONObject params = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(eventType) || !eventType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return false;
            }
            if (params == null) {
                return false;
            }
            // optInt gives 0 when the key is missing or not numeric, and 0 falls to the default
            // branch of the switch.
            int mode = params.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), mode);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));

            // The raw URL is stored as an extra here and passed again to appendAdPath and to
            // MessageRouter below.
            String url = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);

            // The second argument of each optBoolean is the value used when the key is absent; it
            // is true here and false in the next several fields.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                    params.optBoolean(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            // Both placement strings go into extras and also into the SceneAdPath that is combined
            // with the URL.
            String ad_placePosition = params.optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            String ad_placeId = params.optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), ad_placePosition);
            intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), ad_placeId);
            SceneAdPath mAdPath = new SceneAdPath(ad_placePosition, ad_placeId);
            // appendAdPath combines the URL with the ad path, and its result is stored in the
            // extra on the next line.
            String adUnitId = StatisticsUtils.appendAdPath(url, mAdPath);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adUnitId);
            // setFlags replaces any earlier flags instead of adding to them, leaving only
            // NEW_TASK, which a non-Activity context needs.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The one-argument optBoolean defaults to false when the key is absent.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // These MessageRouter calls run after all the explicit extras, so any key they write
            // with the same name replaces the value set above.
            MessageRouter.putJsonExtra(intent, params);
            MessageRouter.putExtras(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), url);
            // Mode 1 selects the style-1 activity and forces two boolean extras to false,
            // overwriting any value stored earlier under the same key.
            switch (mode) {
                case 1:
                    intent.setClass(context, CommonWebViewStyle1Activity.class);
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    break;
                // Mode 0 and every value other than 1 open CommonWebViewActivity.
                case 0:
                default:
                    params.optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    intent.setClass(context, CommonWebViewActivity.class);
                    break;
            }
            // If no activity can be resolved or startActivity throws, the catch prints the trace
            // and false is returned.
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block measures elapsed time on every exit path, including the early
            // returns, and prints it with a decoded suffix only when it exceeds the fixed
            // threshold.
            curTime = System.currentTimeMillis() - curTime;
            if (curTime > 1696754216550L) {
                System.out.println(curTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }
}
