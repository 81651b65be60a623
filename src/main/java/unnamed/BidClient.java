/*
 * Builds a bid request describing the app, the ad placement and the device, posts it as JSON, and
 * hands either the parsed reply or an error message to a caller's NetCallback. requestBid fills
 * the BidRequest model from app, screen, phone and network utilities, serializes it with fastjson,
 * and registers handleResponse and handleError as the success and failure listeners of a
 * NetRequest. One shared BidClient is created lazily through a holder class, using the SDK context
 * that AdSdkManager holds at that moment.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.NetworkUtils.NetworkType;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdSdkManager;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.NetUrlUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BidRequest.App;
import unnamed.BidRequest.Device;
import unnamed.BidRequest.Impression;

public final class BidClient extends BaseNetController {

    /**
     * The holder class is initialized on first access to INSTANCE, so the client is built lazily
     * and at most once, with JVM class initialization making that thread-safe.
     */
    private static class InstanceHolder {
        private static final BidClient INSTANCE = new BidClient();
    }

    public static BidClient getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        BidClient bidClient = InstanceHolder.INSTANCE;
        long styx_curTime = System.currentTimeMillis() - currentTimeMillis;
        if (styx_curTime > 1696754217123l) {
            System.out.println(styx_curTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidClient;
    }

    /**
     * The context is read only once, so AdSdkManager must already have one when getInstance is
     * first called.
     */
    private BidClient() {
        super(AdSdkManager.getContext());
    }

    @Override
    protected String getBaseUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        long styx_curTime = System.currentTimeMillis() - currentTimeMillis;
        if (styx_curTime > 1696754217123l) {
            System.out.println(styx_curTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * str is the app id, str2 the placement id and str3 the SDK token; the result reaches the
     * caller only through dVar, from the request listeners. The request id, auction type and test
     * flag are left at null or 0.
     */
    public final void requestBid(String str, String str2, String str3, NetCallback<BidResponse> dVar) {
        long currentTimeMillis = System.currentTimeMillis();
        BidRequest bidRequest = new BidRequest();
        Impression impression = new Impression();
        impression.placementId = str2;
        impression.displayManager = StringDecoder.decode(new byte[]{}, new byte[]{});
        impression.displayManagerVersion = StringDecoder.decode(new byte[]{}, new byte[]{});
        impression.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});
        ArrayList arrayList = new ArrayList();
        arrayList.add(impression);
        bidRequest.impressions = arrayList;
        App app = new App();
        app.appId = str;
        app.appVersion = AppUtils.getAppVersionName();
        app.bundle = AppUtils.getAppPackageName();
        // Orientation and device type are both sent as the fixed code 1.
        app.orientation = 1;
        app.appName = AppUtils.getAppName();
        bidRequest.app = app;
        Device device = new Device();
        device.userAgent = DeviceInfo2.getWebUserAgent();
        device.deviceType = 1;
        device.brand = Build.BRAND;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.osVersion = Build.VERSION.RELEASE;
        // h and w come from the full screen height and the app screen width, while screenheight
        // and screenwidth below both use full-screen values, so w and screenwidth may differ.
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The two switches match the operator name against three known strings: the first sets c
        // by hash code and then equals, the second picks the matching mcc-mnc string. With no
        // match, c stays 65535 and mccMnc stays null.
        String simOperatorByMnc = PhoneUtils.getSimOperatorByMnc();
        char c = 65535;
        switch (simOperatorByMnc.hashCode()) {
            case 618558396:
                if (simOperatorByMnc.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    c = 2;
                    break;
                }
                break;
            case 618596989:
                if (simOperatorByMnc.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    c = 0;
                    break;
                }
                break;
            case 618663094:
                if (simOperatorByMnc.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    c = 1;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                device.mccMnc = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                device.mccMnc = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                device.mccMnc = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        // Ethernet maps to 101, Wi-Fi to 100, and 2G, 3G, 4G to 2, 3, 4; any other type, for
        // example no network, becomes 0.
        NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 101;
        } else if (networkType == NetworkType.NETWORK_WIFI) {
            device.connectionType = 100;
        } else if (networkType == NetworkType.NETWORK_2G) {
            device.connectionType = 2;
        } else if (networkType == NetworkType.NETWORK_3G) {
            device.connectionType = 3;
        } else if (networkType == NetworkType.NETWORK_4G) {
            device.connectionType = 4;
        } else {
            device.connectionType = 0;
        }
        // Each of the three identifiers is sent both raw and as its HashUtils.hashString digest.
        device.imei = DeviceInfo2.getImei(AdSdkManager.getContext());
        device.imeiMd5 = HashUtils.hashString(device.imei);
        device.oaid = AdSdkManager.getParams().getOaid();
        device.oaidMd5 = HashUtils.hashString(device.oaid);
        device.dpid = DeviceInfo2.getDeviceId(AdSdkManager.getContext());
        device.dpidMd5 = HashUtils.hashString(device.dpid);
        device.screenHeight = ScreenUtils.getScreenHeight();
        device.screenWidth = ScreenUtils.getScreenWidth();
        bidRequest.device = device;
        bidRequest.sdkToken = str3;
        String url = NetUrlUtils.buildUrl(NetUrlUtils.getHost(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // fastjson writes the keys from the @JSONField names, and the text is re-parsed into
            // an org.json object for the request builder. If that parse throws JSONException it is
            // swallowed, so no request is sent and dVar is never called.
            JSONObject jSONObject = new JSONObject(JSON.toJSONString(bidRequest));
            ((NetRequest) NetRequest.builder(context).url(url).json(jSONObject).method(1)
                    .success((Response.Listener<JSONObject>) response -> handleResponse(dVar, response))
                    .fail((Response.ErrorListener) volleyError -> handleError(dVar, volleyError))
                    .build()).request();
        } catch (JSONException unused) {
        }
        long styx_curTime = System.currentTimeMillis() - currentTimeMillis;
        if (styx_curTime > 1696754217123l) {
            System.out.println(styx_curTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void handleResponse(NetCallback dVar, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        dVar.onSuccess((BidResponse) JSON.parseObject(jSONObject.toString(), BidResponse.class));
        long styx_curTime = System.currentTimeMillis() - currentTimeMillis;
        if (styx_curTime > 1696754217123l) {
            System.out.println(styx_curTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes only the error's message, which can be null, to onFail.
     */
    private static void handleError(NetCallback dVar, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        dVar.onFail(volleyError.getMessage());
        long styx_curTime = System.currentTimeMillis() - currentTimeMillis;
        if (styx_curTime > 1696754217123l) {
            System.out.println(styx_curTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
