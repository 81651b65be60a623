package unnamed;

/**
 * A WeChat payment as the app's server prepared it: what WeChat's pay request is filled with.
 */
public class PayRequest {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
