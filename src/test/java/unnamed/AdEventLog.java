package unnamed;

import com.telmeno.core.adcore.core.bean.ErrorInfo;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** A caller's listener that writes down what it hears of an ad, for the tests that ask for ads through AdWrapper. */
class AdEventLog extends AdLogListener {

    final List<String> events = new ArrayList<>();

    @Override public void onAdLoaded() { events.add("loaded"); }
    @Override public void onAdFailed(String message) { events.add("failed " + message); }
    @Override public void onAdShowed() { events.add("showed"); }
    @Override public void onAdClicked() { events.add("clicked"); }
    @Override public void onVideoFinish() { events.add("video finished"); }
    @Override public void onStimulateSuccess() { events.add("rewarded"); }
    @Override public void onRewardFinish() { events.add("reward finished"); }
    @Override public void onAdClosed() { events.add("closed"); }
    @Override public void onAdShowFailed(ErrorInfo e) { events.add("show failed " + e.getMessage()); }

    /** Lets the main looper run until {@code done}, for at most five seconds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
