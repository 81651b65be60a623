// Stand-in for the WeChat OpenSDK (not served by any registry): a plain WeChat, called members only. Where WeChat's
// package is on the device it supports payments; a payment request with an app id and a prepay id is "paid" by the
// user or not, and WeChat answers it as the real app does, by opening the requesting app's
// <package>.wxapi.WXPayEntryActivity with the answer, which handleIntent reads. No one pays here: the user cancels,
// unless a test's own call of setUserPays(true) says the user pays.
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WXAPIFactory {
    private static final String WEIXIN_PACKAGE = "com.tencent.mm";
    private static final int PAY_SUPPORTED_API = 0x27000D00;
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";

    private static boolean userPays;

    private WXAPIFactory() {
    }

    /** Whether the user pays the next payments; set only by a test. */
    public static void setUserPays(boolean pays) {
        userPays = pays;
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public int getWXAppSupportAPI() {
                try {
                    context.getPackageManager().getPackageInfo(WEIXIN_PACKAGE, 0);
                    return PAY_SUPPORTED_API;
                } catch (PackageManager.NameNotFoundException e) {
                    return 0;
                }
            }

            @Override
            public boolean sendReq(PayReq req) {
                if (getWXAppSupportAPI() == 0 || TextUtils.isEmpty(req.appId) || TextUtils.isEmpty(req.prepayId)) {
                    return false;
                }
                Intent answer = new Intent()
                        .setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(EXTRA_ERR_CODE, userPays ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL);
                context.startActivity(answer);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
