/*
 * Obtains a device identifier through the Main engine, keeps it in AdSdkManager and registers it
 * with the user service. Calls run init, then requestQueryId, whose asynchronous result reaches
 * handleQueryId, then handleCdid, then updateCdid, and finally saveCdidResult or onUpdateError. An
 * empty or all-zero identifier is asked for once more before the caller's CdidCallback hears of
 * it. An identifier found while no user info exists is held in pendingCdid until flushPendingCdid
 * is called. The context set by init and the saved preference entry are shared by these steps, so
 * init must run first.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.adcore.core.i;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.utils.toast.ToastUtil;

import org.json.JSONObject;

public class DeviceIdManager {
    /**
     * Read without a lock on the fast path, so it must stay volatile; otherwise another thread
     * could see a half-built instance.
     */
    private static volatile DeviceIdManager instance;
    /**
     * Assigned only when init gets a non-empty app key, and used later by the query, the network
     * check and the preference write.
     */
    private Context context;
    /**
     * Holds an identifier that could not be uploaded because no user info was present;
     * flushPendingCdid sends it and clears it.
     */
    private String pendingCdid;
    /**
     * Counts invalid query results for this singleton and is never reset, so only one retry
     * happens in the instance's lifetime.
     */
    private int retryCount = 0;
    public static DeviceIdManager getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (DeviceIdManager.class) {
                    if (instance == null) {
                        instance = new DeviceIdManager();
                    }
                }
            }
            return instance;
        } finally {
            {
                // Elapsed milliseconds since method entry, printed only when they pass the fixed
                // limit; being in finally, this also runs on early return or an exception.
                long d1 = System.currentTimeMillis() - startTime;
                if (d1 > 1696754216645L) {
                    System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        }
    }
    /**
     * 初始化引擎
     */
    public void init(Application context, i params) {
        long startTime = System.currentTimeMillis();
        try {
            String appKey = params.getDeviceIdAppKey();
            // With no app key the engine is never started and context stays unset, so the callback
            // gets false and a null identifier at once.
            if (TextUtils.isEmpty(appKey)) {
                CdidCallback callback = params.getCdidCallback();
                if (callback != null) {
                    callback.onResult(false, null);
                }
                LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            this.context = context;
            SharedPrefsHelper sharedPrefsHelper = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The identifier saved after an earlier successful upload is put back into
            // AdSdkManager before the query. That lets handleCdid skip a second upload when the
            // query returns the same value.
            String lastCdid = sharedPrefsHelper.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(lastCdid)) {
                AdSdkManager.setCdid(lastCdid);
            }
            // The engine must have the app key before the two config entries are set and before
            // getQueryID is called.
            Main.init(context, appKey);
            Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestQueryId();
        } finally {
            {
                long d1 = System.currentTimeMillis() - startTime;
                if (d1 > 1696754216645L) {
                    System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        }
    }
    /**
     * 通过 Main.getQueryID 获取 CDID
     */
    private void requestQueryId() {
        long startTime = System.currentTimeMillis();
        try {
            // Returns at once; the identifier arrives later through the lambda, so handleQueryId
            // runs after init has returned.
            Main.getQueryID(context, AdSdkManager.getChannel(), null, 1, queryId -> handleQueryId(queryId));
        } finally {
            {
                long d1 = System.currentTimeMillis() - startTime;
                if (d1 > 1696754216645L) {
                    System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        }
    }

    /**
     * 处理 QueryId 回调
     */
    private void handleQueryId(String queryId) {
        long startTime = System.currentTimeMillis();
        try {
            boolean isValid = false;
            // The value is trimmed before the check, so whitespace alone counts as invalid. "000"
            // is invalid and "00a1" is valid at its third character.
            if (!TextUtils.isEmpty(queryId)) {
                // 全为 '0' 的 ID 视为无效
                for (char c : queryId.trim().toCharArray()) {
                    if (c != '0') {
                        isValid = true;
                        break;
                    }
                }
            }
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + queryId);
            if (!isValid) {
                String error = StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtils2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), error);
                // The toast shows only in debug mode with a network connection.
                if (AdSdkManager.isDebug() && DeviceInfo2.isNetworkConnected(context)) {
                    ToastUtil.show(context, error, true);
                }
                retryCount++;
                // First invalid result: retryCount becomes 1 and one new query is made, with no
                // callback yet. Second invalid result: retryCount becomes 2 and control falls
                // through to the callback with false.
                if (retryCount <= 1) {
                    requestQueryId();
                    return;
                }
            } else {
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                handleCdid(queryId);
            }
            // Reports the identifier AdSdkManager currently holds, not queryId. After a failure
            // this can still be the value restored in init.
            CdidCallback callback = AdSdkManager.getParams().getCdidCallback();
            if (callback != null) {
                callback.onResult(isValid, AdSdkManager.getDeviceIdentifiers().getCdid());
            }
        } finally {
            {
                long d1 = System.currentTimeMillis() - startTime;
                if (d1 > 1696754216645L) {
                    System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        }
    }

    /**
     * 处理 CDID
     */
    private void handleCdid(String cdid) {
        long startTime = System.currentTimeMillis();
        try {
            // A value equal to the held one is only logged; no upload is made.
            if (!cdid.equals(AdSdkManager.getDeviceIdentifiers().getCdid())) {
                AdSdkManager.setCdid(cdid);

                // The held identifier is already replaced, but the upload waits until user info
                // exists.
                if (ServiceLocator.getService(IUserService.class).getWxUserInfo() == null) {
                    pendingCdid = cdid;
                    LogUtils2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                updateCdid(cdid);
            } else {
                LogUtils2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } finally {
            {
                long d1 = System.currentTimeMillis() - startTime;
                if (d1 > 1696754216645L) {
                    System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        }
    }

    /**
     * 更新用户 CDID
     */
    private void updateCdid(String cdid) {
        long startTime = System.currentTimeMillis();
        try {
            // Asynchronous; the local save happens only in the success callback, so a failed
            // upload leaves the preference entry unchanged.
            ServiceLocator.getService(IUserService.class)
                    .updateUserCdid(cdid, response -> saveCdidResult(cdid, response),
                    error -> onUpdateError(error));
        } finally {
            {
                long d1 = System.currentTimeMillis() - startTime;
                if (d1 > 1696754216645L) {
                    System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        }
    }

    /**
     * 保存 CDID 到本地
     */
    private void saveCdidResult(String cdid, JSONObject response) {
        long startTime = System.currentTimeMillis();
        try {
            SharedPrefsHelper helper = new SharedPrefsHelper(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Written to the same preference entry init reads from; the response body is not
            // inspected.
            helper.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), cdid);
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            {
                long d1 = System.currentTimeMillis() - startTime;
                if (d1 > 1696754216645L) {
                    System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        }
    }

    /**
     * 更新 CDID 失败回调
     */
    private static void onUpdateError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        try {
            // The network response can be absent for some errors, in which case string
            // concatenation prints null.
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.networkResponse);
        } finally {
            {
                long d1 = System.currentTimeMillis() - startTime;
                if (d1 > 1696754216645L) {
                    System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        }
    }
    /**
     * 将等待中的 CDID 提交至服务端
     */
    public void flushPendingCdid() {
        long startTime = System.currentTimeMillis();
        try {
            // Nothing happens when no identifier is pending. The field is cleared as soon as the
            // upload starts, whatever its later outcome.
            if (!TextUtils.isEmpty(pendingCdid)) {
                updateCdid(pendingCdid);
                pendingCdid = null;
            }
        } finally {
            {
                long d1 = System.currentTimeMillis() - startTime;
                if (d1 > 1696754216645L) {
                    System.out.println(d1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        }
    }
}
