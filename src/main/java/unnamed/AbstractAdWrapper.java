/*
 * Generic ad presenter base that hands the ad object and listener straight to BaseAdPresenter; its
 * onBindView does no binding and only times itself, printing the elapsed milliseconds when they
 * exceed a fixed threshold.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.IAdListener;

public abstract class AbstractAdWrapper<T> extends BaseAdPresenter<T> {

    public AbstractAdWrapper(T ad, IAdListener listener) {
        super(ad, listener);
    }

    @Override
    public void onBindView(ViewGroup parent, View rootView) {
        long curTimeMills = System.currentTimeMillis();
        long spendMs = System.currentTimeMillis() - curTimeMills;
        if (spendMs > 1696754216371L) {
            System.out.println(spendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
