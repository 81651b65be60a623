package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 状态栏着色：在窗口 DecorView 顶部放一个状态栏高度的 View，着上颜色
 */
public class SystemBarTint {
    private final View statusBarTintView;

    public SystemBarTint(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        statusBarTintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(activity.getResources()));
        params.gravity = Gravity.TOP;
        statusBarTintView.setLayoutParams(params);
        statusBarTintView.setVisibility(View.GONE);
        decorView.addView(statusBarTintView);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintColor(int color) {
        statusBarTintView.setBackgroundColor(color);
    }
}
