/*
 * Two static helpers shared by tests. One is a polling wait that drains the main looper between
 * checks. The other registers another app's package with the shadow package manager, so code that
 * looks for that app finds it installed.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Waits on the main looper for the app's server to answer; puts another app (WeChat, Alipay) on the device. */
final class ServerAnswers {

    static void waitUntil(BooleanSupplier answered) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds. Each round idles the main looper so
        // that main-thread callbacks carrying the answer get to run.
        for (int i = 0; i < 500 && !answered.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so a timeout fails the test instead
        // of returning quietly.
        assertTrue(answered.getAsBoolean());
    }

    static void install(String packageName) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }
}
