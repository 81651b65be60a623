package unnamed;

/**
 * 支付结果事件，通过 EventBus 发送
 */
public class PayEvent extends com.telmeno.core.base.common.BaseMessage {

    public interface PayCode {
        int SUCCESS = 0;//交易成功

        int CANCEL = 1;//交易取消

        int ERROR = 2;//交易出错

        int FAILURE = 3;//交易失败
    }
    public int code2;
    public String message;
    public String detail;
}
