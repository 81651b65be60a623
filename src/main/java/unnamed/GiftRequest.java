/*
 * Sends POST requests with small JSON bodies through the request builder inherited from
 * BaseNetController. Each method builds its endpoint URL with buildUrl, fills a fresh JSONObject,
 * attaches the caller's success and error listeners, and fires the request. Any exception raised
 * while the body is built or the request is started is logged under TAG and swallowed, so callers
 * always get a normal return.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONObject;

public class GiftRequest extends BaseNetController {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Endpoint path used only by postTimedParams; postKeyValue decodes its own path inline
     * instead.
     */
    private static final String path= StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Protected, so only subclasses or classes in this package can create one; the context is
     * handed straight to the base class.
     */
    protected GiftRequest(Context context){
        super(context);
    }

    @Override
    protected String getBaseUrl() {
        long start=System.currentTimeMillis();
        {
            String tmp=StringDecoder.decode(new byte[]{}, new byte[]{});
            long diff= System.currentTimeMillis()-start;
            if(diff>1696754216887l){
                System.out.println(diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tmp;
        }
    }

    /**
     * Package-private; the key becomes the only field of the body. method(1) is Volley's POST
     * code. buildUrl runs before the try block, so an exception from it reaches the caller instead
     * of being logged.
     */
    void postKeyValue(String key,Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start=System.currentTimeMillis();
        {
            String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                JSONObject reqData = new JSONObject();
                reqData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
                requestBuilder().url(url).json(reqData)
                        .success(listener).fail(errorListener)
                        .method(1).build().request();
            } catch (Exception e) {
                LogUtils2.logError(TAG,e);
            }
            long diff= System.currentTimeMillis()-start;
            if(diff>1696754216887l){
                System.out.println(diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    /**
     * Sends count, endTime and amount as three fields of one body; endTime is written as a plain
     * JSON number, unconverted.
     */
    void  postTimedParams(long endTime,int count,int amount,Response.Listener<JSONObject> listener, Response.ErrorListener errorListener){
        long start=System.currentTimeMillis();
        {
            String url = buildUrl(path);
            try{
                JSONObject requestData = new JSONObject();
                requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
                requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), endTime);
                requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), amount);
                requestBuilder().url(url)
                        .json(requestData)
                        .success(listener)
                        .fail(errorListener)
                        .method(1)
                        .build()
                        .request();
            }catch (Exception e){
                // Unlike postKeyValue, the failure is both logged and printed to standard error.
                // If the body could not be built, no request is sent and neither listener is
                // attached.
                LogUtils2.logError(TAG,e);
                e.printStackTrace();
            }
            long diff= System.currentTimeMillis()-start;
            if(diff>1696754216887l){
                System.out.println(diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
