/*
 * Keeps one shared holder for the account and user profile. fetchAccountInfo and fetchUserProfile
 * ask VipGiftApi for JSON, parse one field into AccountInfo or UserProfile with fastjson, cache
 * the object in a field and write its JSON to an MMKV store under a key made of a prefix plus a
 * hash of a device id. getAccountInfo and getUserProfile return the cached field or, when it is
 * null, read that stored JSON back, so data outlives the process. Callbacks reach the main thread
 * through ThreadHelper, except in the catch paths, which call onError on the caller's thread. The
 * login starters only relay results from AccountLoginManager, and saveValue stores a uid in
 * preferences.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.account.AccountInfo;
import com.syvetor.basis.componentprovider.account.AccountInfoCallback;
import com.syvetor.basis.componentprovider.account.UserProfile;
import com.syvetor.basis.componentprovider.account.UserProfileCallback;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthCallback;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.syvetor.basis.net.NetUtils;
import com.syvetor.basis.utils.AnalyticsUtils;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppStatus;
import com.syvetor.basis.utils.SharedPrefs;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class AccountManager {
    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a reference to a partly built object.
     */
    private static volatile AccountManager instance;

    private final IPushService pushService;
    /**
     * In-memory cache, null until saveAccountInfo stores a fetched value or getAccountInfo finds a
     * stored one.
     */
    private AccountInfo accountInfo;
    private UserProfile userProfile;

    private AccountManager() {
        pushService = ComponentProvider.INSTANCE.getComponents().push();
    }

    /**
     * The outer null check skips the lock once the object exists. The inner check stops two
     * threads that both passed the outer check from each building an instance.
     */
    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    /**
     * The next getInstance builds a fresh object with empty caches that looks up the push service
     * again. References already handed out keep pointing at the old object.
     */
    public static synchronized void resetInstance() {
        if (AccountManager.instance != null) {
            AccountManager.instance = null;
        }
    }

    /**
     * The request is asynchronous, so both lambdas run after this method returns and outside its
     * try block.
     */
    public void fetchAccountInfo(AccountInfoCallback callback) {
        try {
            VipGiftApi.getInstance().requestWithDeviceInfo(response -> {
                AccountInfo accountInfo = JSON.parseObject(response.optString(StringDecoder.decode(new byte[] {}, new byte[] {})), AccountInfo.class);
                // optString gives an empty string for a missing field, and fastjson parses that to
                // null, so an absent field ends here as an error.
                if (accountInfo == null) {
                    if (callback != null) {
                        ThreadHelper.runOnMainThread(() -> callback.onError(StringDecoder.decode(new byte[] {}, new byte[] {})));
                    }
                    return;
                }
                // Saving comes before notifying, so a callback that calls getAccountInfo sees the
                // new value. The second field is used as the device id in the storage key, and an
                // empty value makes saveAccountInfo fall back to the local udid.
                saveAccountInfo(response.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), ""), accountInfo);
                if (callback != null) {
                    AccountManager.this.notifyAccountInfo(callback, accountInfo);
                }
            }, err -> {
                notifyAccountInfoError(callback, err);
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * err.getMessage() can be null, and that null is passed on to onError unchanged.
     */
    private static void notifyAccountInfoError(AccountInfoCallback callback, VolleyError err) {
        if (callback != null) {
            ThreadHelper.runOnMainThread(() -> callback.onError(err.getMessage()));
        }
    }

    private void notifyAccountInfo(AccountInfoCallback callback, AccountInfo accountInfo) {
        ThreadHelper.runOnMainThread(() -> callback.onSuccess(accountInfo));
    }

    public void fetchUserProfile(UserProfileCallback callback) {
        try {
            VipGiftApi.getInstance().requestUserInfo(response -> {
                // Same flow as fetchAccountInfo, but the storage key always comes from the local
                // udid.
                UserProfile userProfile = JSON.parseObject(response.optString(StringDecoder.decode(new byte[] {}, new byte[] {})), UserProfile.class);
                if (userProfile != null) {
                    saveUserProfile(userProfile);
                    if (callback != null) {
                        AccountManager.this.notifyUserProfile(callback, userProfile);
                    }
                } else {
                    if (callback != null) {
                        ThreadHelper.runOnMainThread(() -> {
                            callback.onError(StringDecoder.decode(new byte[] {}, new byte[] {}));
                        });
                    }
                }

            }, err -> {
                notifyUserProfileError(callback, err);
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    private void notifyUserProfile(UserProfileCallback callback, UserProfile userProfile) {
        ThreadHelper.runOnMainThread(() -> callback.onSuccess(userProfile));
    }

    private static void notifyUserProfileError(UserProfileCallback callback, VolleyError err) {
        if (callback != null) {
            ThreadHelper.runOnMainThread(() -> callback.onError(err.getMessage()));
        }
    }

    /**
     * listener is used without a null check in each forwarded method, so callers must pass one.
     */
    public void startAuth(Context activity, LoadListener listener) {
        AccountLoginManager.getInstance().loginWeixin(activity, new LoadListener() {
            @Override
            public void onResult(OrderRequest orderRequest) {
                listener.onResult(orderRequest);
            }

            @Override
            public void onError(String msg) {
                listener.onError(msg);
            }

            @Override
            public void onReady() {
                listener.onReady();
            }
        });
    }

    /**
     * As in startAuth, each event is forwarded as is, so listener must not be null.
     */
    public void startAlipayAuth(Context activity, AlipayAuthCallback listener) {
        AccountLoginManager.getInstance().loginAlipay(activity, new AlipayAuthCallback() {
            @Override
            public void onAuthSuccess(AlipayAuthBean authResult) {
                listener.onAuthSuccess(authResult);
            }

            @Override
            public void onAuthError(String msg) {
                listener.onAuthError(msg);
            }

            @Override
            public void onAuthCancel() {
                listener.onAuthCancel();
            }
        });
    }

    private void logout() {
        // The analytics identity is cleared before the user component logs out.
        AnalyticsUtils.reset();
        ComponentProvider.INSTANCE.getComponents().user().logout();
    }

    public void restoreSavedValue() {
        try {
            String oldUid = SharedPrefs.getInstance(AppContext.get()).getString(StringDecoder.decode(new byte[] {}, new byte[] {}), (String) null);
            if (TextUtils.isEmpty(oldUid)) {
                // Nothing stored yet: read it again once after a short delay.
                ThreadHelper.postInBackgroundDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String oldUid = SharedPrefs.getInstance(AppContext.get()).getString(StringDecoder.decode(new byte[] {}, new byte[] {}), (String) null);
                        // The second read's result is passed on even if it is still null or empty.
                        // There is no further retry.
                        onSavedValueRestored(oldUid);
                    }
                }, 2000L);
            } else {
                onSavedValueRestored(oldUid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onSavedValueRestored(String oldUid) {
    }

    /**
     * A null uid is ignored. An empty uid is stored but not tracked. If the current user id is
     * "a", then uid "b" sends the analytics event before it is stored, while uid "a" is only
     * stored.
     */
    public void saveValue(String uid) {
        if (uid == null) {
            return;
        }
        String currentUid = ComponentProvider.INSTANCE.getComponents().user().getUserId();
        if (!TextUtils.isEmpty(uid) && !uid.equals(currentUid)) {
            try {
                JSONObject props = new JSONObject();
                props.put(StringDecoder.decode(new byte[] {}, new byte[] {}), uid);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[] {}, new byte[] {}), props);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SharedPrefs editor = SharedPrefs.getInstance(AppContext.get());
        editor.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), uid);
        editor.apply();
    }

    public AccountInfo getAccountInfo() {
        if (accountInfo == null) {
            String deviceId = NetUtils.getUdid(AppContext.get());
            // getString defaults to null, and fastjson turns null into null, so with nothing
            // stored the cache stays null and every later call reads the store again.
            accountInfo = JSON.parseObject(AppStatus.getInstance().getMmkv(StringDecoder.decode(new byte[] {}, new byte[] {})).getString(StringDecoder.decode(new byte[] {}, new byte[] {}) + HashUtils.hashString(deviceId), null), AccountInfo.class);
        }
        return accountInfo;
    }

    private void saveAccountInfo(String deviceId, AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
        // accountInfo is non-null here because fetchAccountInfo returns early on a null parse.
        AnalyticsUtils.setUserId(accountInfo.userId);
        MMKV store = AppStatus.getInstance().getMmkv(StringDecoder.decode(new byte[] {}, new byte[] {}));
        String accountInfoString = JSON.toJSON(accountInfo).toString();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = NetUtils.getUdid(AppContext.get());
        }
        // The key must match the one getAccountInfo builds, the same prefix plus
        // HashUtils.hashString of the device id, or the saved value is never read back.
        store.putString(StringDecoder.decode(new byte[] {}, new byte[] {}) + HashUtils.hashString(deviceId), accountInfoString);
    }

    public UserProfile getUserProfile() {
        if (userProfile == null) {
            String deviceId = NetUtils.getUdid(AppContext.get());
            // The key uses String.hashCode, which can be negative. For a device id "abc" the
            // suffix is 96354. NetUtils.getUdid must not return null here, or hashCode throws.
            userProfile = JSON.parseObject(AppStatus.getInstance().getMmkv(StringDecoder.decode(new byte[] {}, new byte[] {})).getString(StringDecoder.decode(new byte[] {}, new byte[] {}) + deviceId.hashCode(), null), UserProfile.class);
        }
        return userProfile;
    }

    private void saveUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
        MMKV store = AppStatus.getInstance().getMmkv(StringDecoder.decode(new byte[] {}, new byte[] {}));
        String userInfoString = JSON.toJSON(this.userProfile).toString();
        String deviceId = NetUtils.getUdid(AppContext.get());
        // The key is built exactly as in getUserProfile. Changing either side alone leaves stored
        // profiles unreadable.
        store.putString(StringDecoder.decode(new byte[] {}, new byte[] {}) + deviceId.hashCode(), userInfoString);
    }
}
