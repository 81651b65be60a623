/*
 * Holds the arguments of one coin operation linked to an ad, so the operation can run later as a
 * Runnable. The constructor sets every field once, and all fields are final. run() passes these
 * references unchanged, in the same order, to the static CoinManager.doPostOperateCoinWithAd, with
 * the stored manager as the first argument.
 */
package unnamed;

import com.telmeno.core.support.functions.common.CallBackErrorListener;
import com.telmeno.core.support.functions.common.CallBackListener;

public final class PostOperateCoinWithAdRunnable implements Runnable{
    public final CoinManager coinManager;
    public final String name;
    public final int count;
    /**
     * boxedValue can hold null, unlike the primitive value, and each of the two is passed on
     * separately.
     */
    public final Double boxedValue;
    public final String tag;
    public final double value;
    public final String source;
    public final String key;
    public final String id;
    public final String extra;
    public final CallBackErrorListener errorListener;
    public final CallBackListener callBackListener;

    public PostOperateCoinWithAdRunnable(
            CoinManager coinManager, String name, int count,
            Double boxedValue, String tag, double value,
            String source, String key, String id, String extra,
            CallBackErrorListener errorListener, CallBackListener callBackListener) {
        this.coinManager = coinManager;
        this.name = name;
        this.count = count;
        this.boxedValue = boxedValue;
        this.tag = tag;
        this.value = value;
        this.source = source;
        this.key = key;
        this.id = id;
        this.extra = extra;
        this.errorListener = errorListener;
        this.callBackListener = callBackListener;
    }

    @Override
    public final void run() {
        // Delegates to the static method with the manager passed explicitly, so each call of run()
        // repeats the same operation with the same arguments.
        CoinManager.doPostOperateCoinWithAd(
                this.coinManager, this.name, this.count, this.boxedValue, this.tag,
                this.value, this.source, this.key, this.id, this.extra,
                this.errorListener, this.callBackListener);
    }
}
