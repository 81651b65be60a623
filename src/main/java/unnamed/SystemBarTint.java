package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Colours the area behind a translucent status bar: a view of the bar's height laid at the top of the window.
 */
public class SystemBarTint {
    private final View statusBarView;

    public SystemBarTint(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        statusBarView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                StatusBarUtils.getStatusBarHeight(activity.getResources()));
        params.gravity = Gravity.TOP;
        statusBarView.setLayoutParams(params);
        statusBarView.setVisibility(View.GONE);
        decor.addView(statusBarView);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintColor(int color) {
        statusBarView.setBackgroundColor(color);
    }
}
