/*
 * Base for countdown renderers that holds the target TextView only through a weak reference, so a
 * renderer alone does not keep the view alive. Subclasses reach the view through getTextView.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class CountdownViewHolder implements CountdownRenderer {
    private WeakReference<TextView> mCountdownTvRef;

    public CountdownViewHolder(final TextView countdownTv) {
        if (null != countdownTv) {
            mCountdownTvRef = new WeakReference<>(countdownTv);
        }
    }

    protected TextView getTextView() {
        long t = System.currentTimeMillis();
        // Null when no view was passed to the constructor or the view has since been
        // garbage-collected.
        TextView view = mCountdownTvRef == null ? null : mCountdownTvRef.get();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1696754216486L) {
            System.out.println(elapsed
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
