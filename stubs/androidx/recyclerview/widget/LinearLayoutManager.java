// Stand-in for AndroidX's LinearLayoutManager (AndroidX is served only by Google's repository): a vertical list whose
// visible items are those of the RecyclerView's children that reach into its shown height.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }

    public int findFirstVisibleItemPosition() {
        for (int i = 0; recyclerView != null && i < recyclerView.getChildCount(); i++) {
            if (shown(recyclerView.getChildAt(i))) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public int findLastVisibleItemPosition() {
        for (int i = recyclerView == null ? -1 : recyclerView.getChildCount() - 1; i >= 0; i--) {
            if (shown(recyclerView.getChildAt(i))) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    private boolean shown(View child) {
        int top = recyclerView.getScrollY();
        return child.getBottom() > top && child.getTop() < top + recyclerView.getHeight();
    }
}
