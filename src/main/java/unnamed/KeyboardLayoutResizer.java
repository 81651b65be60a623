/*
 * Resizes the first child of an activity's content FrameLayout so that it fits the window's
 * visible area while the soft keyboard is shown. A global layout listener registered in the
 * constructor calls adjustLayoutForKeyboard on each layout pass. That method compares the visible
 * frame height with the last one seen and, when it has changed, sets the child's layout height and
 * requests a new layout. removeLayoutListener detaches the listener, after which no further
 * resizing happens.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.vipgift.StringDecoder;

public class KeyboardLayoutResizer {
    private View childView;
    private final FrameLayout contentView;
    private FrameLayout.LayoutParams childLayoutParams = null;
    /**
     * Starts at 0, so the first layout pass with a nonzero visible height always applies a height.
     */
    private int lastVisibleHeight = 0;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
        public void onGlobalLayout() {
            long startTime = System.currentTimeMillis();
            KeyboardLayoutResizer.this.adjustLayoutForKeyboard();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1696754216564L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    /**
     * The content frame must already have a child, because child 0 is dereferenced immediately.
     * Its params are cast to FrameLayout.LayoutParams, which matches its FrameLayout parent.
     */
    public KeyboardLayoutResizer(Activity activity) {
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(android.R.id.content);
        this.contentView = frameLayout;
        this.childView = frameLayout.getChildAt(0);
        this.childView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        this.childLayoutParams = (FrameLayout.LayoutParams) this.childView.getLayoutParams();
    }

    // Fits the child to the visible area when the keyboard covers more than a quarter of the content
    private void adjustLayoutForKeyboard() {
        long startTime = System.currentTimeMillis();
        int visibleHeight = getVisibleHeight();
        if (visibleHeight != this.lastVisibleHeight) {
            int measuredHeight = this.contentView.getMeasuredHeight();
            // i is the hidden height. Example: a measured height of 2000 and a visible height of
            // 1200 give i = 800, which exceeds 2000/4 = 500, so the child gets 1200.
            int i = measuredHeight - visibleHeight;
            if (i > measuredHeight / 4) {
                // On API 19 and above, the status bar height from StatusBarUtils is added to the
                // visible height.
                if (Build.VERSION.SDK_INT >= 19) {
                    this.childLayoutParams.height = (measuredHeight - i) + StatusBarUtils.getStatusBarHeight(this.contentView.getResources());
                } else {
                    this.childLayoutParams.height = measuredHeight - i;
                }
            } else {
                // A hidden height of a quarter or less is treated as no keyboard, and the child is
                // restored to the full measured height.
                this.childLayoutParams.height = measuredHeight;
            }
            this.childView.requestLayout();
            // The height is stored only after a change, so later layout passes with the same frame
            // skip requestLayout; without this, every pass would request another layout.
            this.lastVisibleHeight = visibleHeight;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216564L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private int getVisibleHeight() {
        long startTime = System.currentTimeMillis();
        Rect rect = new Rect();
        this.childView.getWindowVisibleDisplayFrame(rect);
        // Only the frame's height is used, so its top offset does not affect the result.
        int visibleHeight = rect.bottom - rect.top;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216564L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return visibleHeight;
    }

    public void removeLayoutListener() {
        long startTime = System.currentTimeMillis();
        View view;
        if (this.layoutListener != null && (view = this.childView) != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
            // Nulling the field makes any later call a no-op.
            this.layoutListener = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216564L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
