/*
 * A contract for a splash ad controller: attach to an Activity, show an AdConfigInfo, exchange
 * JSON messages, report readiness and release.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.basis.componentprovider.syh.bean.AdConfigInfo;

public interface SplashController {
    interface MessageCallback {
        void onResult(String msgJson);
    }
    void attach(Activity act);
    void show(AdConfigInfo adConfigInfo, MessageCallback callback);
    void onMessage(String msgJson);
    boolean isReady();
    void release();
}
