// Stand-in for AndroidX's RecyclerView (AndroidX is served only by Google's repository): only the members this project
// calls, on the framework's LinearLayout. Its children are its items in their order; a holder's position is its item
// view's place among them.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    public static final int NO_POSITION = -1;

    private LayoutManager layoutManager;

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The item's place in its list; NO_POSITION while it is in none. */
        public final int getLayoutPosition() {
            return itemView.getParent() instanceof RecyclerView
                    ? ((RecyclerView) itemView.getParent()).indexOfChild(itemView) : NO_POSITION;
        }
    }
}
