package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

/**
 * 刷新内容接口
 * 定义了刷新布局所需的内容操作方法
 */
public interface RefreshContent {
    /**
     * 获取内容滚动视图
     */
    View getScrollableView();

    /**
     * 获取内容视图
     */
    View getContentView();

    /**
     * 移动内容视图
     */
    void moveContent(int value, int headerValue, int footerValue);

    /**
     * 处理触摸事件
     */
    void handleTouchEvent(MotionEvent ev);

    /**
     * 创建滚动监听器
     * @param targetScrollY 目标滚动Y坐标值
     * @return 返回一个ValueAnimator.AnimatorUpdateListener实例，用于处理动画更新事件
     */
    ValueAnimator.AnimatorUpdateListener createScrollListener(int targetScrollY);

    /**
     * 设置嵌套滚动是否启用
     */
    void setNestedScrollEnabled(boolean enabled);

    /**
     * 初始化内核
     */
    void initKernel(RefreshKernel kernel, View fixedHeader, View fixedFooter);

    /**
     * 检查是否可以刷新
     */
    boolean canRefresh();

    /**
     * 检查是否可以加载更多
     */
    boolean canLoadMore();

    /**
     * 设置多目标监听器
     */
    void setMultiPurposeListener(MultiPurposeListener listener);
}
