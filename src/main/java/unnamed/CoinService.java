/*
 * Declares the asynchronous coin operations. Each method takes its inputs plus a success listener
 * typed to its result and an error listener, and returns nothing, so results arrive only through
 * the callbacks. User-scoped queries take a String user id. The operate and submit methods change
 * coin state, and the rest read it.
 */
package unnamed;

import com.telmeno.core.support.functions.coin.bean.CoinConfig;
import com.telmeno.core.support.functions.coin.bean.OperateCoinInfo;
import com.telmeno.core.support.functions.coin.bean.UserCoinInfo;
import com.telmeno.core.support.functions.common.CallBackErrorListener;
import com.telmeno.core.support.functions.common.CallBackListener;
import com.telmeno.core.support.functions.common.CommonResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

interface CoinService {
    /**
     * Both submit methods report a CommonResp. This one also carries a numeric task id. The config
     * id is a String here, while operateCoin takes it as an int.
     */
    void submitCoinTask(int taskId, String coinConfigId, String param,
                        CallBackListener<CommonResp> successCallback, CallBackErrorListener errorCallback);

    void getCoinConfigList(CallBackListener<List<CoinConfig>> successCallback, CallBackErrorListener errorCallback);

    /**
     * Takes a secret and an int timestamp, and delivers a raw JSONObject rather than a typed bean.
     */
    void requestCoinJson(String secret, int ts, CallBackListener<JSONObject> successCallback, CallBackErrorListener errorCallback);

    /**
     * coinValue is a boxed Double, so the type admits null. operateCoinWithNote adds a free-text
     * note and reports the same OperateCoinInfo.
     */
    void operateCoin(String userId, int coinConfigId, Double coinValue,
                     CallBackListener<OperateCoinInfo> successCallback, CallBackErrorListener errorCallback);

    void operateCoinWithNote(String userId, int coinConfigId, Double coinValue, String note,
                             CallBackListener<OperateCoinInfo> successCallback, CallBackErrorListener errorCallback);

    void getCoinConfig(String userId, CallBackListener<CoinConfig> successCallback, CallBackErrorListener errorCallback);

    void submitCoinRequest(String coinConfigId, String param,
                           CallBackListener<CommonResp> successCallback, CallBackErrorListener errorCallback);

    void getUserCoinInfo(String userId, CallBackListener<UserCoinInfo> successCallback, CallBackErrorListener errorCallback);

    /**
     * The records, history and tasks queries each deliver an untyped JSONArray for a user id,
     * leaving parsing to the caller.
     */
    void getCoinRecords(String userId, CallBackListener<JSONArray> successCallback, CallBackErrorListener errorCallback);

    void getCoinHistory(String userId, CallBackListener<JSONArray> successCallback, CallBackErrorListener errorCallback);

    void getCoinTasks(String userId, CallBackListener<JSONArray> successCallback, CallBackErrorListener errorCallback);
}
