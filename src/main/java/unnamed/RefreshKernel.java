package unnamed;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshKernel {

    /**
     * 设置刷新组件
     *
     * @param refreshComponent 刷新组件
     * @return 当前实例
     */
    RefreshKernel setRefreshComponent(RefreshInternal refreshComponent);

    /**
     * 设置最大拖动高度
     * @param maxDragHeight 最大拖动高度
     * @return 返回当前的RefreshKernel实例，便于链式调用
     */
    RefreshKernel setMaxDragHeight(int maxDragHeight);

    /**
     * 设置指定刷新组件的高度
     * @param refreshInternal 刷新组件
     * @param value 高度值
     * @return 返回当前的刷新内核实例
     */
    RefreshKernel setComponentHeight(RefreshInternal refreshInternal, int value);

    /**
     * 关联指定的刷新组件
     * @param refreshInternal 需要关联的刷新组件
     * @param isDragging 标志位
     * @return 返回当前的刷新内核实例
     */
    RefreshKernel attachComponent(RefreshInternal refreshInternal, boolean isDragging);

    /**
     * 移动 Spinner
     * @param value 移动距离
     * @param animated 标志位
     * @return RefreshKernel 刷新驱动接口
     */
    RefreshKernel moveSpinner(int value, boolean animated);

    /**
     * 重置状态
     *
     * @return 当前实例
     */
    RefreshKernel resetState();

    /**
     * 获取滚动动画
     * @param targetScrollY 目标滚动位置
     * @return 返回一个用于处理滚动动画的ValueAnimator实例
     */
    ValueAnimator animateSpinner(int targetScrollY);

    /**
     * 将指定的刷新内部组件分离
     *
     * @param refreshInternal 需要分离的刷新内部组件
     * @param isScrolling 标志位
     * @return 返回当前的刷新内核
     */
    RefreshKernel detachComponent(RefreshInternal refreshInternal, boolean isScrolling);

    /**
     * 设置刷新状态
     */
    RefreshKernel setRefreshState(RefreshState refreshState);
    RefreshLayout getRefreshLayout();
    RefreshKernel setEnableLoading(boolean z);
    RefreshContent getRefreshContent();
}
