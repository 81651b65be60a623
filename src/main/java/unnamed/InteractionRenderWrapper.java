/*
 * Decorates an IInteractionAdRender: the delegate goes to NativeAdRenderWrapper for the shared
 * render calls, and a second typed reference serves the two countdown methods, which forward
 * unchanged and time themselves like the rest of the code.
 */
package unnamed;

import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.view.style.IInteractionAdRender;

public class InteractionRenderWrapper extends NativeAdRenderWrapper implements IInteractionAdRender{

    /**
     * The same object passed to super, kept with its interaction type so the countdown calls need
     * no cast.
     */
    protected final IInteractionAdRender delegate2;

    public InteractionRenderWrapper(IInteractionAdRender delegate) {
        super(delegate);
        this.delegate2 = delegate;
    }

    @Override
    public TextView getCountdownTV() {
        long curTimeMills = System.currentTimeMillis();
        TextView countdownTV = delegate2.getCountdownTV();
        long spendMs = System.currentTimeMillis() - curTimeMills;
        if (spendMs > 1696754216755L) {
            System.out.println(spendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownTV;
    }

    @Override
    public void renderCountdownTime(int mills) {
        long curTimeMills = System.currentTimeMillis();
        // The millisecond value is passed through unchanged; formatting and display are left to
        // the delegate.
        delegate2.renderCountdownTime(mills);
        long spendMs = System.currentTimeMillis() - curTimeMills;
        if (spendMs > 1696754216755L) {
            System.out.println(spendMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
