/*
 * Null-tolerant helpers that show, hide or detach a View. show and hide call setVisibility only
 * when the state differs, and removeFromParent takes the view out of its current parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;

public class ViewVisibilityUtils {
    public static void show(final View view) {
        long startTime = System.currentTimeMillis();
        if (view == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1696754216566L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 0 is View.VISIBLE; setVisibility runs only when the view is not already visible.
        if (view.getVisibility() != 0) {
            view.setVisibility(0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void hide(final View view) {
        long startTime = System.currentTimeMillis();
        if (view == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1696754216566L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 8 is View.GONE, so a hidden view also gives up its layout space, unlike INVISIBLE.
        if (view.getVisibility() != 8) {
            view.setVisibility(8);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeFromParent(final View view) {
        long startTime = System.currentTimeMillis();
        // A null view, or one with no parent, is left alone. The parent is cast to ViewGroup, so
        // the view's parent must be a layout; the root view of a window has a parent that is not a
        // ViewGroup, and the cast would throw.
        if (view != null && view.getParent() != null) {
            ((ViewGroup)view.getParent()).removeView(view);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1696754216566L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1696754216566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
