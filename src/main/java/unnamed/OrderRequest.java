package unnamed;

/**
 * The values of a request to the app's server: what a WeChat sign-in answers (its eleven values, in the order that
 * the sign-in reads them) and the order that a VIP purchase asks for.
 */
public class OrderRequest {
    public String firstValue;
    public String secondValue;
    public String thirdValue;
    public String fourthValue;
    public String fifthValue;
    public String sixthValue;
    public String seventhValue;
    public String eighthValue;
    public String ninthValue;
    public String tenthValue;
    public String eleventhValue;

    public String goodsId;
    public String goodsType;
    public String payAmount;
    public String orderId;
    public String extraInfo;
    public String couponId;
    public String payChannel;
}
