// Stand-in for the Alipay SDK (not served by any registry): a plain sign-in with the Alipay app, called members
// only. Where Alipay's package is on the device, the user grants the request: the result names the user and an
// auth code made from the request (the auth info that the app's server signed); without Alipay the result says so.
package com.alipay.sdk.app;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        try {
            activity.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            result.put("resultStatus", "6001");
            result.put("memo", "Alipay is not installed");
            result.put("result", "");
            return result;
        }
        String user = UUID.nameUUIDFromBytes(String.valueOf(authInfo).getBytes()).toString().replace("-", "");
        result.put("resultStatus", "9000");
        result.put("memo", "");
        result.put("result", "success=true&result_code=200&user_id=2088" + user.substring(0, 12) + "&auth_code=" + user.substring(12));
        return result;
    }
}
