/*
 * A SplashController that does nothing: every call is ignored, including the callback given to
 * show.
 */
package unnamed;

import android.app.Activity;

public class EmptySplashController implements SplashController {
    @Override
    public void attach(Activity activity) {

    }

    @Override
    public void show(com.syvetor.basis.componentprovider.syh.bean.AdConfigInfo adInfo, MessageCallback messageCallback) {

    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public boolean isReady() {
        // Always reports not ready.
        return false;
    }

    @Override
    public void release() {

    }
}
