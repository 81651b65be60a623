// Stand-in for Umeng's share/auth SDK (not served by any registry): a plain sign-in with the platform's app, called
// members only. Where the platform's app is on the device, the sign-in answers on the main thread with a user made
// from the request (the platform and the signing app): the user's open id is kept under the key that the callers
// read (their keys are hidden strings, empty in this build); signing out answers with nothing. Without the app,
// the sign-in fails.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;
    private static final String WEIXIN_PACKAGE = "com.tencent.mm";
    private static UMShareAPI instance;

    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        main.post(() -> {
            listener.onStart(platform);
            if (!installed(activity)) {
                listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException(platform + " is not installed"));
                return;
            }
            String openId = platform.name().toLowerCase() + "-"
                    + UUID.nameUUIDFromBytes(activity.getPackageName().getBytes()).toString().substring(0, 8);
            listener.onComplete(platform, ACTION_GET_PROFILE, Collections.singletonMap("", openId));
        });
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        main.post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, ACTION_DELETE, Collections.<String, String>emptyMap());
        });
    }

    private static boolean installed(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WEIXIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
