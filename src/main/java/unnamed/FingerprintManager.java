/*
 * Obtains a device identifier from the FMAgent SDK and gives it to callers, either at once or
 * after a wait. start builds agent options that carry a callback, then runs initAgent in the
 * background. The SDK callback's value and the value FMAgent.onEvent returns after init are both
 * stored as Pairs and passed to dispatchResult, which posts deliverResult to the main thread.
 * requestFingerprint answers at once from a stored result or a token up to a week old; otherwise
 * it queues the callback and schedules checkPending after the delay saved by reportElapsed. The
 * resultDelivered flag and the pendingCallbacks list are shared across these threads and decide
 * which path answers the queued callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.android.shell.FMAgent;
import cn.tongdun.android.shell.TDOption;
import cn.tongdun.android.shell.inter.FMCallback;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.deviceActivate.controller.BlackPkgNetController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class FingerprintManager {
    /**
     * Source codes kept in the second slot of each result Pair and passed to reports; SOURCE_NONE
     * marks reports not tied to one source.
     */
    public static final int SOURCE_CALLBACK = 0;
    public static final int SOURCE_INIT = 1;
    public static final int SOURCE_NONE = -1;
    /**
     * Value from the SDK callback; pickResult prefers it over initResult.
     */
    public static Pair<String, Integer> callbackResult;
    /**
     * Value returned by FMAgent.onEvent after init; pickResult uses it only while callbackResult
     * is null.
     */
    public static Pair<String, Integer> initResult;
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Base for every elapsed-time log and report. It is set at class load and reset by each start,
     * so delays are measured from the latest start.
     */
    public static long startElapsed = SystemClock.elapsedRealtime();
    /**
     * Last value handed to callbacks and read through getCachedValue; it stays null until the
     * first delivery.
     */
    private static String cachedValue;
    /**
     * Callbacks waiting for a result. A copy-on-write list lets the main thread iterate while
     * another thread adds; the list is cleared after each delivery.
     */
    private static final List<ResultCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Set once the current request has been answered. requestFingerprint resets it, and
     * deliverResult and checkPending skip their work while it is set.
     */
    private static final AtomicBoolean resultDelivered = new AtomicBoolean(false);
    /**
     * Set by the first deliverResult call and never cleared, since it is private and no method
     * here resets it.
     */
    private static final AtomicBoolean fallbackStarted = new AtomicBoolean(false);

    /**
     * Receives the identifier; the value may be empty when no result was found before the wait
     * ended.
     */
    public interface ResultCallback {
        void onResult(String str);
    }

    /**
     * Returns right away because FMAgent.init runs on a background thread. Calling it again resets
     * startElapsed and starts another init.
     */
    public static void start(final Context context) {
        long startTime = System.currentTimeMillis();
        LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        startElapsed = SystemClock.elapsedRealtime();
        TDOption create =
                new FMAgent.Builder()
                        .production(true)
                        .disableInstallPackageList()
                        .disableSensor()
                        .callback(
                                new FMCallback() {
                                    // Stores the value as callbackResult before dispatching so
                                    // that pickResult can see it. A non-empty value is also saved
                                    // as the token that requestFingerprint may reuse.
                                    @Override
                                    public void onEvent(String deviceId) {
                                        long startTime = System.currentTimeMillis();
                                        LogUtils2.info(
                                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                StringDecoder.decode(new byte[]{},
                                                        new byte[]{})
                                                        + (SystemClock.elapsedRealtime()
                                                        - startElapsed)
                                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                                        + deviceId);
                                        callbackResult = new Pair<>(deviceId, SOURCE_CALLBACK);
                                        dispatchResult(deviceId, SOURCE_CALLBACK, startElapsed);
                                        if (!TextUtils.isEmpty(deviceId)) {
                                            CacheStore.setToken(deviceId);
                                        }
                                        // The controller request is made with the identifier
                                        // whether or not it is empty.
                                        new BlackPkgNetController(context)
                                                .request(deviceId, null, null);
                                        long currentTimeMillis3 = System.currentTimeMillis() - startTime;
                                        if (currentTimeMillis3 > 1696754216647L) {
                                            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }
                                })
                        .build();
        // The options carry the callback above, so the SDK may call it at any time after init
        // starts.
        ThreadHelper.runInBackground(() -> initAgent(context, create));
        LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - startTime;
        if (currentTimeMillis2 > 1696754216647L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A failing init is logged and ignored, and onEvent is still queried, so initResult may hold
     * an empty value. That value is still dispatched, and deliverResult drops it if it is empty.
     */
    private static void initAgent(Context context, TDOption tDOption) {
        long startTime = System.currentTimeMillis();
        try {
            FMAgent.init(context, tDOption);
        } catch (Exception e) {
            LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            e.printStackTrace();
        }
        String onEvent = FMAgent.onEvent(context);
        LogUtils2.info(
                logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (SystemClock.elapsedRealtime() - startElapsed)
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + onEvent);
        initResult = new Pair<>(onEvent, SOURCE_INIT);
        dispatchResult(onEvent, SOURCE_INIT, startElapsed);
        long currentTimeMillis2 = System.currentTimeMillis() - startTime;
        if (currentTimeMillis2 > 1696754216648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Saves the delay that requestFingerprint passes to postInBackgroundDelayed before answering
     * queued callbacks. A value of zero makes requestFingerprint answer at once, even without a
     * result.
     */
    public static void reportElapsed(long count) {
        long startTime = System.currentTimeMillis();
        LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        CacheStore.setCount(count);
        long currentTimeMillis2 = System.currentTimeMillis() - startTime;
        if (currentTimeMillis2 > 1696754216647L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves delivery to the main thread, so callbacks run there whichever thread produced the
     * value.
     */
    private static void dispatchResult(final String str, final int i, final long baseElapsed) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(() -> deliverResult(str, baseElapsed, i));
        long currentTimeMillis2 = System.currentTimeMillis() - startTime;
        if (currentTimeMillis2 > 1696754216647L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands a non-empty value to queued callbacks only when some are waiting and the current
     * request is still unanswered; otherwise the value is only kept in its Pair for later
     * pickResult calls. For example, if the SDK callback fires before any requestFingerprint, the
     * list is empty and nothing is delivered here.
     */
    private static void deliverResult(String str, long baseElapsed, int i) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(str) && pendingCallbacks.size() > 0 && !resultDelivered.get()) {
            resultDelivered.set(true);
            cachedValue = str;
            for (ResultCallback resultCallback : pendingCallbacks) {
                resultCallback.onResult(str);
            }
            // Clearing after the loop drops each callback just answered, so a later result cannot
            // call it again.
            pendingCallbacks.clear();
            ReportUtil.logAndReport(
                    !TextUtils.isEmpty(str), SOURCE_NONE, SystemClock.elapsedRealtime() - baseElapsed);
            LogUtils2.info(
                    logTag,
                    StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{})
                            + str
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + i);
        }
        // The first delivered result is reported once, with its delay
        if (!fallbackStarted.get()) {
            // This branch runs even when nothing was delivered above. The delay reported is
            // therefore that of the first arrival from either source, empty or not, together with
            // that arrival's source code.
            fallbackStarted.set(true);
            ReportUtil.reportWithDelay(
                    false, SystemClock.elapsedRealtime() - baseElapsed, i);
            long currentTimeMillis2 = System.currentTimeMillis() - startTime;
            if (currentTimeMillis2 > 1696754216648L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - startTime;
        if (currentTimeMillis3 > 1696754216648L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers at once when a result or a recent token exists, or when the stored delay is zero;
     * otherwise the callback waits for a result or for the delay to end. A null callback only
     * marks the request as answered. Example: with no SDK result yet, a non-empty token saved
     * three days ago and a count of 5000, the token is returned now. If the token is eight days
     * old, the callback is queued and checkPending runs after 5000.
     */
    public static void requestFingerprint(ResultCallback resultCallback) {
        long startTime = System.currentTimeMillis();
        LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCallback);
        // Resetting the flag lets a new request be answered even after an earlier one was.
        resultDelivered.set(false);
        if (resultCallback == null) {
            resultDelivered.set(true);
            long currentTimeMillis2 = System.currentTimeMillis() - startTime;
            if (currentTimeMillis2 > 1696754216647L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        String pickResult = pickResult();
        if (TextUtils.isEmpty(pickResult)) {
            long lastTime = CacheStore.getLastTime();
            // A stored token is reused for up to one week
            if (System.currentTimeMillis() - lastTime < 604800000) {
                pickResult = CacheStore.getToken();
                LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + pickResult);
            } else {
                LogUtils2.info(
                        logTag,
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
            }
        }
        long count = CacheStore.getCount();
        LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        // A count of 0 means no wait is set, so the callback is answered now even with an empty
        // value.
        if (!TextUtils.isEmpty(pickResult) || count == 0) {
            resultDelivered.set(true);
            cachedValue = pickResult;
            resultCallback.onResult(pickResult);
            ReportUtil.logAndReport(
                    !TextUtils.isEmpty(pickResult),
                    SOURCE_NONE,
                    SystemClock.elapsedRealtime() - startElapsed);
            LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + pickResult);
        } else {
            // No result yet: wait for one, at most the stored delay
            pendingCallbacks.add(resultCallback);
            // If deliverResult has answered the queue before this runs, checkPending finds the
            // flag set and does nothing.
            ThreadHelper.postInBackgroundDelayed(() -> checkPending(), count);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - startTime;
        if (currentTimeMillis3 > 1696754216647L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs when the wait ends and posts flushPending only while callbacks are still queued and
     * unanswered.
     */
    private static void checkPending() {
        long startTime = System.currentTimeMillis();
        if (!resultDelivered.get() && pendingCallbacks.size() >= 1) {
            ThreadHelper.runOnMainThread(FingerprintManager::flushPending);
            long currentTimeMillis2 = System.currentTimeMillis() - startTime;
            if (currentTimeMillis2 > 1696754216648L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - startTime;
        if (currentTimeMillis3 > 1696754216648L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers every queued callback with whatever pickResult returns now, which may be empty. It
     * then clears the list and reports whether a value was found.
     */
    private static void flushPending() {
        long startTime = System.currentTimeMillis();
        resultDelivered.set(true);
        String pickResult = pickResult();
        cachedValue = pickResult;
        for (ResultCallback resultCallback : pendingCallbacks) {
            resultCallback.onResult(pickResult);
        }
        LogUtils2.info(
                logTag,
                StringDecoder.decode(new byte[]{},
                        new byte[]{})
                        + pickResult
                        + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{})
                        + pendingCallbacks.size());
        // The size is logged before this clear, so the log shows how many callbacks were answered.
        pendingCallbacks.clear();
        ReportUtil.logAndReport(
                !TextUtils.isEmpty(pickResult), SOURCE_NONE, SystemClock.elapsedRealtime() - startElapsed);
        long currentTimeMillis2 = System.currentTimeMillis() - startTime;
        if (currentTimeMillis2 > 1696754216648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the callback value first, then the init value, then an empty string when neither has
     * arrived. Each hit is also reported with its source code. A stored Pair wins even if its
     * value is empty, so an empty callbackResult hides a non-empty initResult.
     */
    private static String pickResult() {
        long startTime = System.currentTimeMillis();
        if (callbackResult != null) {
            ReportUtil.logAndReport(
                    true,
                    ((Integer) callbackResult.second).intValue(),
                    SystemClock.elapsedRealtime() - startElapsed);
            String str = (String) callbackResult.first;
            long currentTimeMillis2 = System.currentTimeMillis() - startTime;
            if (currentTimeMillis2 > 1696754216648L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        } else if (initResult != null) {
            ReportUtil.logAndReport(
                    true,
                    ((Integer) initResult.second).intValue(),
                    SystemClock.elapsedRealtime() - startElapsed);
            String str2 = (String) initResult.first;
            long currentTimeMillis3 = System.currentTimeMillis() - startTime;
            if (currentTimeMillis3 > 1696754216648L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str2;
        } else {
            long currentTimeMillis4 = System.currentTimeMillis() - startTime;
            if (currentTimeMillis4 > 1696754216648L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    /**
     * Returns the last value given to any callback, or null before the first delivery.
     */
    public static String getCachedValue() {
        long startTime = System.currentTimeMillis();
        String str = cachedValue;
        long currentTimeMillis2 = System.currentTimeMillis() - startTime;
        if (currentTimeMillis2 > 1696754216648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Reflects only the latest request, since requestFingerprint resets the flag.
     */
    public static boolean isResultDelivered() {
        long startTime = System.currentTimeMillis();
        boolean delivered = resultDelivered.get();
        long currentTimeMillis2 = System.currentTimeMillis() - startTime;
        if (currentTimeMillis2 > 1696754216648L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delivered;
    }
}
