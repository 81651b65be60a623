/*
 * Renders each countdown step by formatting the progress value with a decoded format string into
 * the weakly held TextView. The view is hidden once progress drops below zero.
 */
package unnamed;

import android.widget.TextView;

public class TextCountdownRenderer extends CountdownViewHolder {
    public TextCountdownRenderer(TextView countdownTv) {
        super(countdownTv);
    }

    @Override
    public void render(final int progress) {
        long t = System.currentTimeMillis();
        final TextView countdownTv = getTextView();
        if (null != countdownTv) {
            countdownTv.setText(String.format(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), progress));
        }
        // Negative progress still writes its text before hiding. When the view has been collected,
        // null is passed to the hide call.
        if (progress < 0) {
            ViewVisibilityUtils.hide(countdownTv);
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1696754216486L) {
            System.out.println(elapsed
                    + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
