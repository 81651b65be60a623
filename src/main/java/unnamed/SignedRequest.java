/*
 * Wraps several POST endpoints that take caller-supplied Volley listeners. The plain methods put
 * their arguments directly into a JSON body. postEncrypted, postEncryptedFull and
 * postEncryptedBasic instead build an inner object holding the ad type, an optional cost rounded
 * by toScaledDecimal, the token and a fresh value from nextNonce. That object's JSON text is
 * encrypted with AESUtils and sent as the single field of an outer object. The nonce is the only
 * mutable state, shared by the three encrypted methods of one instance. Exceptions while a body is
 * built or a request is started are printed and swallowed.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.encode.AESUtils;

import java.math.BigDecimal;
import java.util.UUID;

import org.json.JSONObject;

public class SignedRequest extends BaseNetController {
    /**
     * Seeded per instance from the wall clock plus a random UUID's hashCode; the hashCode is an
     * int that may be negative, so the seed can be slightly below the current millisecond time.
     */
    private long nonce = System.currentTimeMillis()+ UUID.randomUUID().hashCode();


    /**
     * Protected, so instances come only from subclasses or this package; the context goes straight
     * to the base class.
     */
    protected SignedRequest(Context context){
        super(context);
    }

    // advances the nonce by the current nano time and returns the new value
    private long nextNonce() {
        long start=System.currentTimeMillis();
        {
            // The sum is stored and returned, so each result builds on every earlier call. For
            // example, with nonce 1000 and nanoTime 50 the call returns 1050; a following call
            // with nanoTime 80 returns 1130. Long arithmetic wraps on overflow.
            long tmp=nonce += System.nanoTime();
            long diff= System.currentTimeMillis()-start;
            if(diff>1696754216888l){
                System.out.println(diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tmp;
        }
    }

    @Override
    protected String getBaseUrl() {
        long start=System.currentTimeMillis();
        {
            // A new decoded string is produced on each call; nothing is cached.
            String tmp=StringDecoder.decode(new byte[]{}, new byte[]{});
            long diff= System.currentTimeMillis()-start;
            if(diff>1696754216888l){
                System.out.println(diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tmp;
        }
    }


    /**
     * Sends an empty JSON object; the endpoint alone carries the meaning. method(1) is Volley's
     * POST code.
     */
    public void postRequest( Response.Listener<JSONObject> resp, Response.ErrorListener errorResp) {
        long start=System.currentTimeMillis();
        {
            // buildUrl sits outside the try block here and in every method below, so its
            // exceptions reach the caller.
            String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                JSONObject params = new JSONObject();
                requestBuilder().url(url).json(params)
                        .success(resp).fail(errorResp)
                        .method(1).build().request();
            } catch (Exception e) {
                e.printStackTrace();
            }
            long diff= System.currentTimeMillis()-start;
            if(diff>1696754216888l){
                System.out.println(diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Sends the given string unchanged as the single body field. Under Android's org.json, a null
     * data removes the key, giving an empty body.
     */
    public void postData(String data, Response.Listener<JSONObject> resp, Response.ErrorListener errorResp) {
        long start=System.currentTimeMillis();
        {
            String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

            try {
                JSONObject params = new JSONObject();
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
                requestBuilder().url(url).json(params)
                        .success(resp).fail(errorResp)
                        .method(1).build().request();
            } catch (Exception e) {
                e.printStackTrace();
            }
            long diff= System.currentTimeMillis()-start;
            if(diff>1696754216888l){
                System.out.println(diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Sends the encrypted payload through NetRequest.builder(context) rather than the inherited
     * requestBuilder(). It logs the plaintext before encrypting, which is what separates it from
     * postEncryptedBasic.
     */
    public void postEncrypted(String token, int adType, Double costValue, Response.Listener<JSONObject> suc, Response.ErrorListener error) {
        long start=System.currentTimeMillis();
        {
            String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                JSONObject data = new JSONObject();
                JSONObject signedData = new JSONObject();
                signedData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adType);
                // A null cost leaves the field out entirely. Otherwise it is auto-unboxed and sent
                // as a three-decimal string, not a number. A NaN or infinite cost makes the
                // BigDecimal constructor throw, so no request is sent.
                if (costValue != null) {
                    signedData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), toScaledDecimal(costValue).toString());
                }
                signedData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                // Each call draws a new nonce, so two payloads from the same instance never reuse
                // the stored value unless nanoTime adds zero.
                signedData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nextNonce());
                // Logs the unencrypted inner object at verbose level.
                LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + signedData.toString());
                // the payload is sent AES-encrypted under a single field
                String out = AESUtils.encrypt(signedData.toString());
                // Only the encrypted text travels; the outer object has this one field.
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), out);

                // No listener fires from this method if encryption or any put above throws,
                // because the request is never built.
                NetRequest.builder(context).url(url).json(data)
                        .success(suc).fail(error)
                        .method(1).build().request();
            } catch (Exception e) {
                e.printStackTrace();
            }
            long diff= System.currentTimeMillis()-start;
            if(diff>1696754216888l){
                System.out.println(diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }



    /**
     * Same pattern as postEncrypted with more fields: currency type, cost type, activity, user,
     * pop and device identifiers are added to the encrypted inner object, and the plaintext is
     * logged too.
     */
    public void postEncryptedFull(String token, int adType, Double costValue, String currencyType,
                                  Double costType, String userId, String deviceId, String activityId, String popId, Response.Listener<JSONObject> suc, Response.ErrorListener error) {
        long start=System.currentTimeMillis();
        {
            String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                JSONObject fullData = new JSONObject();
                JSONObject signedData = new JSONObject();
                signedData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adType);
                if (costValue != null) {
                    signedData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), toScaledDecimal(costValue).toString());
                }
                signedData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currencyType);
                // costType is sent as a JSON number, unlike costValue. A null value omits the
                // field, and a NaN or infinite value makes put throw a JSONException, so no
                // request goes out.
                if (costType != null) {
                    signedData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), costType.doubleValue());
                }
                // String fields are put as given. Under Android's org.json, put with a null value
                // removes the key, so null identifiers are simply absent from the payload.
                signedData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityId);
                signedData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
                signedData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popId);
                signedData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
                signedData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                signedData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nextNonce());
                LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + signedData.toString());
                String out = AESUtils.encrypt(signedData.toString());
                fullData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), out);

                NetRequest.builder(context).url(url).json(fullData)
                        .success(suc).fail(error)
                        .method(1).build().request();
            } catch (Exception e) {
                e.printStackTrace();
            }
            long diff= System.currentTimeMillis()-start;
            if(diff>1696754216888l){
                System.out.println(diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Same fields, encryption and transport as postEncrypted, but without the verbose log of the
     * plaintext.
     */
    public void postEncryptedBasic(String token, int adType, Double costValue, Response.Listener<JSONObject> suc, Response.ErrorListener error) {
        long start=System.currentTimeMillis();
        {
            String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                JSONObject data = new JSONObject();
                JSONObject signedData = new JSONObject();
                signedData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adType);
                if (costValue != null) {
                    signedData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), toScaledDecimal(costValue).toString());
                }
                signedData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                signedData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nextNonce());
                String out = AESUtils.encrypt(signedData.toString());
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), out);

                NetRequest.builder(context).url(url).json(data)
                        .success(suc).fail(error)
                        .method(1).build().request();
            } catch (Exception e) {
                e.printStackTrace();
            }
            long diff= System.currentTimeMillis()-start;
            if(diff>1696754216888l){
                System.out.println(diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Sends the action code and token in a plain, unencrypted body through the inherited
     * requestBuilder().
     */
    public void postWithCode(String token, int actionCode, Response.Listener<JSONObject> suc, Response.ErrorListener error) {
        long start=System.currentTimeMillis();
        {
            String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

            try {
                JSONObject params = new JSONObject();
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionCode);
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                requestBuilder().url(url).json(params)
                        .success(suc).fail(error)
                        .method(1).build().request();
            } catch (Exception e) {
                e.printStackTrace();
            }
            long diff= System.currentTimeMillis()-start;
            if(diff>1696754216888l){
                System.out.println(diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Unlike the other plain senders, it uses NetRequest.builder(context) directly instead of
     * requestBuilder(). The uid is the only body field.
     */
    public void postPlain(String uid, Response.Listener<JSONObject> suc, Response.ErrorListener error) {
        long start=System.currentTimeMillis();
        {
            String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

            try {
                JSONObject params = new JSONObject();
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uid);
                NetRequest.builder(context).url(url).json(params)
                        .success(suc).fail(error)
                        .method(1).build().request();
            } catch (Exception e) {
                e.printStackTrace();
            }
            long diff= System.currentTimeMillis()-start;
            if(diff>1696754216888l){
                System.out.println(diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Sends the text unencrypted as the single body field through requestBuilder().
     */
    public void postText(String text, Response.Listener<JSONObject> suc, Response.ErrorListener error) {
        long start=System.currentTimeMillis();
        {
            String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

            try {
                JSONObject params = new JSONObject();
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
                requestBuilder().url(url).json(params)
                        .success(suc).fail(error)
                        .method(1).build().request();
            } catch (Exception e) {
                e.printStackTrace();
            }
            long diff= System.currentTimeMillis()-start;
            if(diff>1696754216888l){
                System.out.println(diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Rounds to exactly three decimal places with half-up rounding; the encrypted senders turn the
     * result into a string. A NaN or infinite input throws NumberFormatException.
     */
    public BigDecimal toScaledDecimal(double value) {
        long start=System.currentTimeMillis();
        {
            // new BigDecimal(double) takes the exact binary value, so 2.5 becomes 2.500 and
            // 1.23456 becomes 1.235. An input that looks like a decimal half, such as one ending
            // in 5 at the fourth place, may round down when its binary form lies just below the
            // half.
            BigDecimal tmp = new BigDecimal(value).setScale(3, BigDecimal.ROUND_HALF_UP);
            long diff= System.currentTimeMillis()-start;
            if(diff>1696754216888l){
                System.out.println(diff+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tmp;
        }
    }

}
