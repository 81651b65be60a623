/*
 * Reward-coin client: each CoinService method first goes through runWhenLoggedIn, which starts an
 * ad-head login when no user id is known, and then sends one request through either the
 * SignedRequest coin API or the WithdrawNetController. Response handlers read one field of the
 * JSON reply and map it with fastjson to a bean, or pass a JSONObject or JSONArray straight
 * through, then hand the result to dispatchSuccess. Volley failures go to dispatchError, which
 * turns them into a CommonResp. Account binding adds a step: without stored WeChat or Alipay info,
 * an SDK login runs first and the bind request is sent only after that login succeeds.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.cache.AdCacheManager;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.base.beans.ali.AliLoginResult;
import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.beans.wx.IWxCallback;
import com.telmeno.core.base.beans.wx.WxLoginResult;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.support.functions.coin.bean.CoinConfig;
import com.telmeno.core.support.functions.coin.bean.OperateCoinInfo;
import com.telmeno.core.support.functions.coin.bean.UserCoinInfo;
import com.telmeno.core.support.functions.common.CallBackErrorListener;
import com.telmeno.core.support.functions.common.CallBackListener;
import com.telmeno.core.support.functions.common.CommonResp;
import com.telmeno.core.support.functions.withdraw.controller.WithdrawNetController;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared entry point for coin, withdrawal-list and account-binding calls; one instance is reached
 * through getInstance, but the public constructor also allows separate instances, each with its
 * own pair of network controllers.
 */
public class CoinManager implements CoinService {

    /**
     * Holder idiom: the JVM creates the instance the first time getInstance touches this class,
     * and class initialisation makes that creation happen once even under concurrent first calls.
     */
    private static class SingletonHolder {

        private static final CoinManager instance = new CoinManager();
    }

    /**
     * Coin endpoints (configs, coin operations, summaries, user info, records) all go through this
     * one SignedRequest built on the SDK application context.
     */
    private final SignedRequest coinApi;
    /**
     * Withdrawal lists and account binding go through this controller instead of coinApi.
     */
    private final WithdrawNetController withdrawApi;

    /**
     * Both controllers need AdSdkManager.getApplication() to be non-null, so the SDK must be set
     * up before the first getInstance call.
     */
    public CoinManager() {
        this.coinApi = new SignedRequest(AdSdkManager.getApplication());
        this.withdrawApi = new WithdrawNetController(AdSdkManager.getApplication());
    }

    public static CoinManager getInstance() {
        return SingletonHolder.instance;
    }

    // Without a known user id, log in by ad head first; the task runs whether that login succeeds or fails.
    private void runWhenLoggedIn(Runnable task) {
        // If no IUserService is registered, neither branch below runs, so the task is not started
        // and neither listener is called.
        IUserService userService = ServiceLocator.getService(IUserService.class);
        if (userService != null) {
            WxUserLoginResult userInfo = userService.getWxUserInfo();
            // A user-info object without a user id counts the same as no user info at all.
            if (userInfo == null || userInfo.getUserId() == null) {
                userService.loginByAdHead(result -> runAfterLoginResult(task, result),
                        error -> runAfterLoginError(task, error));
            } else {
                task.run();
            }
        }
    }

    /**
     * The error is ignored; the task still runs, and any request it sends then reports its own
     * failure through the caller's listeners.
     */
    private static void runAfterLoginError(Runnable task, VolleyError error) {
        task.run();
    }

    /**
     * The login result is not inspected; the task reads whatever user state the services hold when
     * it runs.
     */
    private static void runAfterLoginResult(Runnable task, WxUserLoginResult result) {
        task.run();
    }

    /**
     * Parses one array field of the reply into CoinConfig beans; argument order here is error
     * listener first, the reverse of the public method.
     */
    private void fetchCoinConfigs(CallBackErrorListener errorListener,
            CallBackListener<List<CoinConfig>> successListener) {
        coinApi.postRequest(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // optString yields a string even when the field is missing, so parseArray always
                // receives text rather than null.
                List<CoinConfig> dataList = JSON.parseArray(
                        response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})),
                        CoinConfig.class);
                dispatchSuccess(dataList, errorListener, successListener);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dispatchError(error, errorListener);
            }
        });
    }

    /**
     * Fetches the full config list once the login step has finished or failed.
     */
    @Override
    public void getCoinConfigList(CallBackListener<List<CoinConfig>> successListener,
            CallBackErrorListener errorListener) {
        this.runWhenLoggedIn(() -> fetchCoinConfigs(errorListener, successListener));
    }

    /**
     * Unlike fetchCoinConfigs, this sends a request id and expects a single object field in the
     * reply.
     */
    private void fetchCoinConfig(String requestId,
            CallBackErrorListener errorListener,
            CallBackListener<CoinConfig> successListener) {
        coinApi.postData(requestId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // optJSONObject returns null when the field is absent or not an object;
                // String.valueOf then turns that null into the text "null" before fastjson parses
                // it.
                JSONObject data = response.optJSONObject(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                CoinConfig config = JSON.parseObject(String.valueOf(data), CoinConfig.class);
                dispatchSuccess(config, errorListener, successListener);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dispatchError(error, errorListener);
            }
        });
    }

    /**
     * Single-config lookup by request id, deferred behind the login step like every other public
     * call.
     */
    @Override
    public void getCoinConfig(String requestId,
            CallBackListener<CoinConfig> successListener,
            CallBackErrorListener errorListener) {
        this.runWhenLoggedIn(() -> fetchCoinConfig(requestId, errorListener, successListener));
    }

    /**
     * Picks between two server calls: with cached ad statistics for adId, the coin operation is
     * reported together with the ad's placement and eCPM; otherwise the plain encrypted operation
     * is sent.
     */
    @Override
    public void operateCoinWithNote(String actionKey,
            int operation, Double amount, String adId,
            CallBackListener<OperateCoinInfo> successListener,
            CallBackErrorListener errorListener) {
        // Ad statistics are read from the cache now, at call time, not after the login step, so a
        // cache entry removed meanwhile does not change which path is taken.
        StatisticsAdBean adInfo = AdCacheManager.getInstance().getStatisticsAdBean(adId);
        // Either a null adId or a cache miss falls back to the request without ad details.
        if (adId == null || adInfo == null) {
            this.runWhenLoggedIn(() -> requestOperateCoin(actionKey, operation, amount, errorListener, successListener));
        } else {
            // Values are copied out of the bean here so the deferred runnable carries plain values
            // rather than the cached bean.
            String placementCode = adInfo.getPlacementId();
            String slotType = String.valueOf(adInfo.getAdPositionType());
            double ecpm = adInfo.getTrueEcpm();
            String networkName = adInfo.getSourceId();
            String placmentSlotId = adInfo.getAdPosId();
            // The runnable receives this instance plus all captured values;
            // doPostOperateCoinWithAd below is the static route back into the private sender.
            this.runWhenLoggedIn(new PostOperateCoinWithAdRunnable(this, actionKey, operation, amount, adId, ecpm, placementCode, slotType, networkName, placmentSlotId, errorListener, successListener));
        }
    }

    /**
     * Static, package-visible bridge that forwards every argument unchanged to the private
     * postOperateCoinWithAd of the given manager.
     */
    static void doPostOperateCoinWithAd(CoinManager coinManager, String note, int operation, Double coight, String adId,
                                        double ecpm, String placementCode, String slotType, String networkName,
                                        String placmentSlotId, CallBackErrorListener errorListener,
                                        CallBackListener<OperateCoinInfo> successListener) {
        coinManager.postOperateCoinWithAd(note, operation, coight, adId, ecpm, placementCode, slotType, networkName, placmentSlotId, errorListener, successListener);
    }

    /**
     * Ad-less branch of operateCoinWithNote; uses postEncrypted, a different coinApi call from the
     * one operateCoin uses.
     */
    private void requestOperateCoin(String note, int operation, Double coight, CallBackErrorListener errorListener, CallBackListener<OperateCoinInfo> successListener) {
        this.coinApi.postEncrypted(note, operation, coight,
                response -> handleOperateSuccess(errorListener, successListener, response),
                error -> handleOperateError(errorListener, error));
    }

    /**
     * Builds OperateCoinInfo from one reply field, then overrides its actual coin with a value
     * from a nested object when that object exists.
     */
    private void handleOperateSuccess(CallBackErrorListener errorListener, CallBackListener<OperateCoinInfo> successListener, JSONObject response) {
        OperateCoinInfo dataResult = JSON.parseObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), OperateCoinInfo.class);
        JSONObject sourceData = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (sourceData != null) {
            // optDouble falls back to -1 when the nested object lacks the key or holds a
            // non-number, so callers see -1 rather than the parsed value; without the nested
            // object the parsed value is kept.
            dataResult.setActualCoin(sourceData.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1));
        }
        dispatchSuccess(dataResult, errorListener, successListener);
    }

    private void handleOperateError(CallBackErrorListener errorListener, VolleyError error) {
        dispatchError(error, errorListener);
    }

    /**
     * Sends the coin operation together with the ad's id, eCPM, placement, slot type, network name
     * and slot id via postEncryptedFull.
     */
    private void postOperateCoinWithAd(String note, int operation, Double coight, String adId, double ecpm,
                                       String placementCode,
                                       String slotType,
                                       String networkName,
                                       String placmentSlotId,
                                       CallBackErrorListener errorListener, CallBackListener<OperateCoinInfo> successListener) {
        this.coinApi.postEncryptedFull(note, operation, coight, adId, ecpm, placementCode, slotType, networkName, placmentSlotId,
                response -> handleAdOperateSuccess(errorListener, successListener, response),
                error -> handleAdOperateError(errorListener, error));
    }

    /**
     * Same parsing and -1 fallback as handleOperateSuccess, applied to the ad-carrying request.
     */
    private void handleAdOperateSuccess(CallBackErrorListener errorListener, CallBackListener<OperateCoinInfo> successListener, JSONObject response) {
        OperateCoinInfo dataResult = JSON.parseObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), OperateCoinInfo.class);
        JSONObject sourceData = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (sourceData != null) {
            dataResult.setActualCoin(sourceData.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1));
        }
        dispatchSuccess(dataResult, errorListener, successListener);
    }

    private void handleAdOperateError(CallBackErrorListener errorListener, VolleyError error) {
        dispatchError(error, errorListener);
    }

    /**
     * Sender behind the public operateCoin; uses postEncryptedBasic and takes no ad details.
     */
    private void postOperateCoin(String note, int operation, Double coight,
                                 CallBackErrorListener errorListener, CallBackListener<OperateCoinInfo> successListener) {
        this.coinApi.postEncryptedBasic(note, operation, coight,
                response -> handleOperatePostSuccess(errorListener, successListener, response),
                error -> handleOperatePostError(errorListener, error));
    }

    /**
     * Same parsing and -1 fallback as the other two operate handlers; changes to the reply format
     * must be made in all three.
     */
    private void handleOperatePostSuccess(CallBackErrorListener errorListener, CallBackListener<OperateCoinInfo> successListener, JSONObject response) {
        OperateCoinInfo dataResult = JSON.parseObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), OperateCoinInfo.class);
        JSONObject sourceData = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (sourceData != null) {
            dataResult.setActualCoin(sourceData.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1));
        }
        dispatchSuccess(dataResult, errorListener, successListener);
    }

    private void handleOperatePostError(CallBackErrorListener errorListener, VolleyError error) {
        dispatchError(error, errorListener);
    }


    /**
     * Coin operation without ad data; unlike operateCoinWithNote it never consults the ad cache.
     */
    @Override
    public void operateCoin(String note, int operation, Double coight,
            CallBackListener<OperateCoinInfo> successListener,
            CallBackErrorListener errorListener) {
        this.runWhenLoggedIn(() -> postOperateCoin(note, operation, coight, errorListener, successListener));
    }

    /**
     * Sends the rule name and numeric rule id via postWithCode.
     */
    private void requestCoinSummary(String coinRule, int coinRuleId, CallBackErrorListener errorListener, CallBackListener<JSONObject> successListener) {
        this.coinApi.postWithCode(coinRule, coinRuleId,
                response -> handleCoinSummary(errorListener, successListener, response),
                error -> handleCoinSummaryError(errorListener, error));
    }

    /**
     * The whole reply object is passed to the listener unparsed.
     */
    private void handleCoinSummary(CallBackErrorListener errorListener, CallBackListener<JSONObject> successListener, JSONObject response) {
        dispatchSuccess(response, errorListener, successListener);
    }

    private void handleCoinSummaryError(CallBackErrorListener errorListener, VolleyError error) {
        dispatchError(error, errorListener);
    }

    /**
     * Raw-JSON variant for callers that read the reply themselves.
     */
    @Override
    public void requestCoinJson(String coinRule, int coinRuleId,
            CallBackListener<JSONObject> successListener,
            CallBackErrorListener errorListener) {
        this.runWhenLoggedIn(() -> requestCoinSummary(coinRule, coinRuleId, errorListener, successListener));
    }

    /**
     * Sends the reference code via postPlain and maps one reply field onto UserCoinInfo.
     */
    private void requestUserCoinInfo(String referenceCode, CallBackErrorListener errorListener, CallBackListener<UserCoinInfo> successListener) {
        this.coinApi.postPlain(referenceCode,
                response -> handleUserCoinInfo(errorListener, successListener, response),
                error -> handleUserCoinInfoError(errorListener, error));
    }

    private void handleUserCoinInfo(CallBackErrorListener errorListener, CallBackListener<UserCoinInfo> successListener, JSONObject response) {
        UserCoinInfo dataResult = JSON.parseObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), UserCoinInfo.class);
        dispatchSuccess(dataResult, errorListener, successListener);
    }

    private void handleUserCoinInfoError(CallBackErrorListener errorListener, VolleyError error) {
        dispatchError(error, errorListener);
    }

    /**
     * The chartId argument is sent as requestUserCoinInfo's reference code.
     */
    @Override
    public void getUserCoinInfo(String chartId, CallBackListener<UserCoinInfo> successListener,
            CallBackErrorListener errorListener) {
        this.runWhenLoggedIn(() -> requestUserCoinInfo(chartId, errorListener, successListener));
    }

    /**
     * Sends the reference code via postText.
     */
    private void requestCoinList(String referenceCode, CallBackErrorListener errorListener, CallBackListener<JSONArray> successListener) {
        this.coinApi.postText(referenceCode,
                response -> handleCoinList(errorListener, successListener, response),
                error -> handleCoinListError(errorListener, error));
    }

    /**
     * Hands over one array field of the reply; optJSONArray gives null when the field is missing,
     * and that null reaches the listener.
     */
    private void handleCoinList(CallBackErrorListener errorListener, CallBackListener<JSONArray> successListener, JSONObject response) {
        dispatchSuccess(response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})), errorListener, successListener);
    }

    private void handleCoinListError(CallBackErrorListener errorListener, VolleyError error) {
        dispatchError(error, errorListener);
    }

    /**
     * The adId argument is sent as the reference code of requestCoinList.
     */
    @Override
    public void getCoinRecords(String adId, CallBackListener<JSONArray> successListener,
            CallBackErrorListener errorListener) {
        this.runWhenLoggedIn(() -> requestCoinList(adId, errorListener, successListener));
    }

    /**
     * Uses the withdraw controller's fetchWithdrawList, not coinApi.
     */
    private void requestWithdrawList(String referrerId, CallBackErrorListener errorListener, CallBackListener<JSONArray> successListener) {
        this.withdrawApi.fetchWithdrawList(referrerId,
                response -> handleWithdrawList(errorListener, successListener, response),
                error -> handleWithdrawListError(errorListener, error));
    }

    /**
     * Extracts one array field of the reply; a missing field reaches the listener as null.
     */
    private void handleWithdrawList(CallBackErrorListener errorListener, CallBackListener<JSONArray> successListener, JSONObject response) {
        dispatchSuccess(response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})), errorListener, successListener);
    }

    private void handleWithdrawListError(CallBackErrorListener errorListener, VolleyError error) {
        dispatchError(error, errorListener);
    }

    /**
     * Served by requestWithdrawList on the withdraw controller.
     */
    @Override
    public void getCoinHistory(String referrerId, CallBackListener<JSONArray> successListener,
            CallBackErrorListener errorListener) {
        this.runWhenLoggedIn(() -> requestWithdrawList(referrerId, errorListener, successListener));
    }

    /**
     * Uses fetchWithdrawRecords on the withdraw controller; reply handling matches
     * requestWithdrawList.
     */
    private void requestWithdrawRecord(String referrerId, CallBackErrorListener errorListener, CallBackListener<JSONArray> successListener) {
        this.withdrawApi.fetchWithdrawRecords(referrerId,
                response -> handleWithdrawRecord(errorListener, successListener, response),
                error -> handleWithdrawRecordError(errorListener, error));
    }

    private void handleWithdrawRecord(CallBackErrorListener errorListener, CallBackListener<JSONArray> successListener, JSONObject response) {
        dispatchSuccess(response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})), errorListener, successListener);
    }

    private void handleWithdrawRecordError(CallBackErrorListener errorListener, VolleyError error) {
        dispatchError(error, errorListener);
    }

    /**
     * Served by requestWithdrawRecord, the withdrawal-records call.
     */
    @Override
    public void getCoinTasks(String referrerId, CallBackListener<JSONArray> successListener,
            CallBackErrorListener errorListener) {
        this.runWhenLoggedIn(() -> requestWithdrawRecord(referrerId, errorListener, successListener));
    }

    /**
     * WeChat-only bind: with stored WeChat info the bind request goes out at once; otherwise a
     * WeChat login is started and the bind is sent only from its authorize callback.
     */
    private void bindWxAccount(String wxId, String wxNickname,
            CallBackListener<CommonResp> successListener,
            CallBackErrorListener errorListener) {
        IUserService userService = ServiceLocator.getService(IUserService.class);
        // The looked-up service is used without a null check here.
        if (userService.hasBindWxInfo()) {
            submitWxBind(wxId, wxNickname, successListener, errorListener);
        } else {
            AdSdkManager.callWxLogin(AdSdkManager.getApplication(),
                    new IWxCallback() {
                        @Override
                        public void onWxLoginAuthorizeResult(WxLoginResult result) {
                            // Only a non-null result with result code 0 counts as authorized; any
                            // other code or a null result becomes an error built from a decoded
                            // message.
                            if (result != null && result.getResultCode() == 0) {
                                submitWxBind(wxId, wxNickname, successListener, errorListener);
                            } else {
                                dispatchError(
                                        new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})),
                                        errorListener);
                            }
                        }

                        // Only the authorize result drives the bind; the remaining callbacks are
                        // left empty.
                        @Override
                        public void loginCallback(WxUserLoginResult result) {
                        }

                        @Override
                        public void onResp(BaseResp resp) {
                        }
                    });
        }
    }

    /**
     * Sends the WeChat id and nickname through the withdraw controller's bindWx.
     */
    private void submitWxBind(String wxId, String wxNickname,
                              CallBackListener<CommonResp> successListener,
                              CallBackErrorListener errorListener) {
        this.withdrawApi.bindWx(wxId, wxNickname,
                response -> handleBindResult(errorListener, successListener, response),
                error -> handleBindError(errorListener, error));
    }

    /**
     * Binding outcome is reported through the success listener even when the server code signals
     * failure; callers must inspect the code inside CommonResp.
     */
    private void handleBindResult(CallBackErrorListener errorListener, CallBackListener<CommonResp> successListener, JSONObject response) {
        // optInt falls back to -2 when the field is missing or not numeric, so a malformed reply
        // arrives as CommonResp with code -2.
        int resultCode = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -2);
        dispatchSuccess(new CommonResp(resultCode, ""), errorListener, successListener);
    }

    private void handleBindError(CallBackErrorListener errorListener, VolleyError error) {
        dispatchError(error, errorListener);
    }

    /**
     * Despite the name, this runs the WeChat account bind after the login step.
     */
    @Override
    public void submitCoinRequest(String wxId, String wxNickname,
            CallBackListener<CommonResp> successListener,
            CallBackErrorListener errorListener) {
        this.runWhenLoggedIn(() -> bindWxAccount(wxId, wxNickname, successListener, errorListener));
    }

    /**
     * Generalised bind: type 1 goes through the WeChat login path, type 2 through Alipay; any
     * other value matches neither branch, so no request is sent and neither listener is called.
     */
    private void bindAccountOfType(int bindType, String externalId, String displayName, CallBackListener<CommonResp> successListener, CallBackErrorListener errorListener) {
        final int BIND_TYPE_WX = 1;
        final int BIND_TYPE_ALIPAY = 2;

        IUserService userService = ServiceLocator.getService(IUserService.class);

        // WeChat branch repeats bindWxAccount's logic but submits through bindAccount with the
        // type passed along.
        if (bindType == BIND_TYPE_WX) {
            if (userService.hasBindWxInfo()) {
                submitBindByType(bindType, externalId, displayName, successListener, errorListener);
            } else {
                AdSdkManager.callWxLogin(AdSdkManager.getApplication(),
                        new IWxCallback() {
                            @Override
                            public void onWxLoginAuthorizeResult(WxLoginResult result) {
                                if (result != null && result.getResultCode() == 0) {
                                    submitBindByType(bindType, externalId, displayName, successListener, errorListener);
                                } else {
                                    dispatchError(
                                            new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})),
                                            errorListener);
                                }
                            }

                            @Override
                            public void loginCallback(WxUserLoginResult result) {
                            }

                            @Override
                            public void onResp(BaseResp resp) {
                            }
                        });
            }
        } else if (bindType == BIND_TYPE_ALIPAY) {
            // Alipay needs its own stored info; hasBindWxInfo plays no part here.
            if (userService.hasBindAliInfo()) {
                submitBindByType(bindType, externalId, displayName, successListener, errorListener);
            } else {
                // Alipay login needs an Activity, so with no top activity the call fails at once
                // with an error and no login is attempted.
                if (ActivityUtils.getTopActivity() == null) {
                    dispatchError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})), errorListener);
                } else {
                    AdSdkManager.callAliLogin(ActivityUtils.getTopActivity(),
                            new IAliCallback() {
                                // A successful Alipay login sends the bind request; the login
                                // result itself is not read.
                                @Override
                                public void onLoginSuccessful(AliLoginResult result) {
                                    submitBindByType(bindType, externalId, displayName, successListener, errorListener);
                                }

                                @Override
                                public void onLoginFailure(String errorCode) {
                                    // The SDK's error code is appended to the decoded message, so
                                    // the listener sees both in the VolleyError text.
                                    dispatchError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode), errorListener);
                                }
                            });
                }
            }
        }
    }

    /**
     * One endpoint for both account types, told apart by the bindType value sent with the id and
     * display name.
     */
    private void submitBindByType(int bindType, String externalId, String displayName, CallBackListener<CommonResp> successListener, CallBackErrorListener errorListener) {
        this.withdrawApi.bindAccount(bindType, externalId, displayName,
                response -> handleTypedBindResult(errorListener, successListener, response),
                error -> handleTypedBindError(errorListener, error));
    }

    private void handleTypedBindResult(CallBackErrorListener errorListener, CallBackListener<CommonResp> successListener, JSONObject response) {
        // Same -2 fallback as handleBindResult when the code field is missing or not numeric.
        int result = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -2);

        dispatchSuccess(new CommonResp(result, ""), errorListener, successListener);
    }

    private void handleTypedBindError(CallBackErrorListener errorListener, VolleyError error) {
        dispatchError(error, errorListener);
    }

    /**
     * Typed bind entry point: the login step runs first, then bindAccountOfType chooses the WeChat
     * or Alipay flow from bindType.
     */
    @Override
    public void submitCoinTask(int bindType, String externalId, String displayName, CallBackListener<CommonResp> successListener, CallBackErrorListener errorListener) {
        this.runWhenLoggedIn(() -> bindAccountOfType(bindType, externalId, displayName, successListener, errorListener));
    }

    /**
     * Every failure path, from Volley or from a failed login, ends here and is posted through
     * ThreadHelper.runOnMainThread rather than calling the listener directly.
     */
    private void dispatchError(VolleyError error, CallBackErrorListener errorListener) {
        ThreadHelper.runOnMainThread(() -> notifyError(errorListener, error));
    }

    /**
     * A null errorListener makes the failure silent; otherwise the VolleyError is converted by
     * CommonResp.dealByVolleyError before delivery.
     */
    private static void notifyError(CallBackErrorListener errorListener, VolleyError error) {
        if (errorListener != null) {
            CommonResp errorResp = CommonResp.dealByVolleyError(error);
            errorListener.onError(errorResp);
        }
    }

    /**
     * The generic T ties the data to the listener's type at compile time; the errorListener
     * parameter is not used here.
     */
    private <T> void dispatchSuccess(T data, CallBackErrorListener errorListener, CallBackListener<T> successListener) {
        ThreadHelper.runOnMainThread(() -> notifySuccess(successListener, data));
    }

    /**
     * Raw listener type lets one helper serve every result type; a null listener simply drops the
     * result.
     */
    private static void notifySuccess(CallBackListener listener, Object data) {
        if (listener != null) {
            listener.onSuccess(data);
        }
    }

}
