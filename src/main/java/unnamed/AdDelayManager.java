/*
 * Decides at launch whether a delay check runs and how it ends, then tells the launch provider the
 * outcome. startCheck reads a value that onValue may have stored earlier; if none has arrived yet,
 * it waits up to five seconds for onValue, and if the timer wins, the timeout path ends the check.
 * A usable value is turned into a result by the syh provider, and reportResult sends that result
 * to the server; success records it in DeviceConfig. Each ending goes through notifyResult or
 * complete, which refresh the state provider and post a sticky LaunchEvent before calling the
 * launch provider.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.DeviceConfig;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.main.debug.DebugConfig;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AdDelayManager {

    /**
     * volatile, so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile AdDelayManager instance;

    /**
     * Last value given to onValue while no check was waiting: 0 means nothing has arrived,
     * NO_VALUE means the value is known to be absent, and anything else is a code for
     * fetchFromServer.
     */
    private final AtomicLong pendingValue = new AtomicLong(0);

    /**
     * Current provider request; each fetch destroys the previous one before replacing it, and the
     * success callback reads the result back from this field.
     */
    public com.syvetor.basis.componentprovider.syh.SyhRequest pendingRequest;
    /**
     * Cached result of isEnabled; it is null until the first call, and after that the
     * configuration is not read again.
     */
    private Boolean allowed;
    public static final long NO_VALUE = -1;


    /**
     * True only while startCheck is waiting for onValue; it decides whether onValue acts at once
     * or only stores the value.
     */
    private AtomicBoolean waiting = new AtomicBoolean(false);

    /**
     * Handle of the five-second wait; cancelTimer disposes it when the value arrives first.
     */
    private Disposable timerSubscription;

    private AdDelayManager() {
    }


    public static AdDelayManager getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building an instance.
            synchronized (AdDelayManager.class) {
                if (instance == null) {
                    instance = new AdDelayManager();
                }
            }
        }
        return instance;
    }

    public void startCheck() {
        // When the check is disabled, it ends at once with showOnLaunch and showBase both false,
        // and the stored value is never read.
        if (!isEnabled()) {
            waiting.set(false);
            notifyResult(false, false);
            return;
        }
        LogUtils.info(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingValue.get());
        long value = pendingValue.get();
        // 0 means no value has arrived yet, so wait for it with a timeout
        if (value == 0L) {
            LogUtils.info(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            // From here onValue moves the check on; if the timer fires first, onTimeout ends it
            // instead.
            waiting.set(true);
            scheduleTimeout();
            return;
        }
        // NO_VALUE ends the check at once with both flags false, the same as the disabled case.
        if (value == NO_VALUE) {
            LogUtils.info(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            waiting.set(false);
            notifyResult(false, false);
            return;
        }
        // Clearing the flag means a later onValue only stores its value and does not start a
        // second fetch.
        waiting.set(false);
        fetchFromServer(value);
    }

    private void scheduleTimeout() {
        // Emits once after 5000 ms, and observeOn puts onTimeout on an io thread, so in this path
        // the launch provider is called from that thread.
        timerSubscription = Observable.timer(5000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(aLong -> onTimeout(aLong));
    }

    /**
     * Runs only if onValue did not cancel the timer first; it ends through complete rather than
     * notifyResult, so the launch provider gets onDelayTimeout and the posted state is false.
     */
    private void onTimeout(Long aLong) throws Exception {
        LogUtils.info(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        waiting.set(false);
        complete();
    }

    private void fetchFromServer(long code) {
        LogUtils.info(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        // In debug builds a configured value replaces the provider request entirely.
        if (tryUseDebugValue()) {
            return;
        }
        // Destroys any earlier request, so pendingRequest only ever holds the newest one.
        cancelPendingRequest();
        com.syvetor.basis.componentprovider.syh.bean.SyhParams params = new com.syvetor.basis.componentprovider.syh.bean.SyhParams();
        params.setContext(AppContext.getContext());
        // The code is sent as its decimal string; for example, 42 becomes "42".
        params.setCode(String.valueOf(code));
        pendingRequest = ComponentProvider.Companion.getInstance().getSyhProvider().createRequest(params);
        pendingRequest.setCallback(new com.syvetor.basis.componentprovider.syh.SyhCallback() {

            @Override
            public void onSuccess() {
                super.onSuccess();
                LogUtils.info(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The field is null if cancelPendingRequest has cleared it; in that case, and when
                // no result is available, the check ends with showOnLaunch true and showBase
                // false.
                if (pendingRequest == null) {
                    notifyResult(true, false);
                    return;
                }
                com.syvetor.basis.componentprovider.syh.bean.SyhResult data = pendingRequest.getResult();
                if (data == null) {
                    notifyResult(true, false);
                    return;
                }
                reportResult(data);
            }

            @Override
            public void onFail(String s) {
                super.onFail(s);
                LogUtils.info(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A failed lookup ends the same way as a missing result: true, false.
                notifyResult(true, false);
            }
        });
        pendingRequest.load();
    }

    /**
     * Returns true only after handing a debug result to reportResult; false lets fetchFromServer
     * go on to the real request.
     */
    private boolean tryUseDebugValue() {
        if (AppContext.isDebug()) {
            String debugVal = DebugConfig.getDelayValue();
            if (!TextUtils.isEmpty(debugVal)) {
                // Only a non-empty value that differs from a fixed string is used; a value equal
                // to it falls through to the provider request.
                if (!com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(debugVal)) {
                    com.syvetor.basis.componentprovider.syh.bean.SyhResult data = new com.syvetor.basis.componentprovider.syh.bean.SyhResult();
                    data.setId(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.setName(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.setType(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    try {
                        // For example, "2.5" becomes 2.5, while text such as "abc" throws, so the
                        // method returns false and the provider path runs instead.
                        data.setValue(Double.parseDouble(debugVal));
                    } catch (NumberFormatException e) {
                        LogUtils.warn(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                    reportResult(data);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sends the id, value, type and extra as JSON through SecureApiClient; the callbacks end the
     * check, and any exception while building or sending ends it with true, false.
     */
    private void reportResult(com.syvetor.basis.componentprovider.syh.bean.SyhResult adDelayBean) {
        try {
            JSONObject paramJo = new JSONObject();
            paramJo.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adDelayBean.getId());
            paramJo.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adDelayBean.getValue());
            paramJo.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adDelayBean.getType());
            paramJo.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), adDelayBean.getExtra());
            LogUtils.info(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + paramJo.toString());

            // The check stays open until one of these two callbacks runs.
            SecureApiClient.getInstance().get(paramJo, response -> onReportSuccess(adDelayBean, response), error -> onReportError(error));
        } catch (Exception e) {
            e.printStackTrace();
            notifyResult(true, false);
        }
    }

    /**
     * Marks the value as reported and stores its string form, then ends with both flags true; this
     * is the only path where showBase is true.
     */
    private void onReportSuccess(com.syvetor.basis.componentprovider.syh.bean.SyhResult adDelayBean, JSONObject response) {
        LogUtils.info(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        DeviceConfig.getInstance().setDelayReported(true);
        DeviceConfig.getInstance().setDelayValue(String.valueOf(adDelayBean.getValue()));
        notifyResult(true, true);
    }

    private void onReportError(VolleyError error) {
        // A failed upload leaves DeviceConfig unchanged and ends with true, false.
        LogUtils.error(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), error, new Object[0]);
        notifyResult(true, false);
    }

    public void cancelTimer() {
        if (timerSubscription != null) {
            timerSubscription.dispose();
        }
    }

    /**
     * The order matters: if delay is disabled in config, the answer is false; if it is forced, the
     * answer is true whatever the user state; otherwise a non-empty user id or the skip flag gives
     * false, and only the remaining case gives true.
     */
    public boolean isEnabled() {
        if (allowed == null) {
            if (!DeviceConfig.getInstance().isDelayEnabled()) {
                LogUtils.info(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                allowed = false;
                return false;
            }
            if (com.syvetor.basis.utils.DeviceConfig.getInstance().isDelayForced()) {
                LogUtils.info(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                allowed = true;
            } else {
                if (!TextUtils.isEmpty(ComponentProvider.Companion.getInstance().getUserProvider().getUserId()) || DeviceConfig.getInstance().isDelaySkipped()) {
                    LogUtils.info(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    allowed = false;
                    return false;
                }
                allowed = true;
            }
        }
        // Every branch above sets allowed before this line, so unboxing here never meets null.
        return allowed;
    }

    /**
     * If a check is waiting, the value is used at once and the timer is cancelled; otherwise it is
     * stored for the next startCheck. For example, onValue(NO_VALUE) before startCheck makes that
     * later call end immediately.
     */
    public void onValue(long code) {
        if (waiting.get()) {
            waiting.set(false);
            cancelTimer();
            if (code != NO_VALUE) {
                fetchFromServer(code);
            } else {
                notifyResult(false, false);
            }
        } else {
            pendingValue.set(code);
        }
    }

    /**
     * showBase doubles as the state posted in the sticky LaunchEvent, and that event is posted
     * before the launch provider is called.
     */
    private void notifyResult(boolean showOnLaunch, boolean showBase) {
        postState(showBase);
        ComponentProvider.Companion.getInstance().getLaunchProvider().onDelayResult(showOnLaunch, showBase);
    }

    private void complete() {
        postState(false);
        ComponentProvider.Companion.getInstance().getLaunchProvider().onDelayTimeout();
    }

    /**
     * The event is sticky, so a subscriber that registers later still receives the last state.
     */
    private void postState(boolean state) {
        LogUtils.info(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + state);
        ComponentProvider.Companion.getInstance().getStateProvider().refresh();
        EventBus.getDefault().postSticky(new LaunchEvent(state));
    }

    private void cancelPendingRequest() {
        if (pendingRequest != null) {
            LogUtils.debug(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            pendingRequest.destroy();
            pendingRequest = null;
        }
    }

}
