package unnamed;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 头部和脚部通用接口
 * 定义刷新组件在不同状态下的回调方法
 */
public interface RefreshInternal extends RefreshComponent {

    /**
     * 获取 Spinner 样式
     */
    SpinnerStyle getSpinnerStyle();

    /**
     * 设置主题色
     *
     * @param primaryColors 主题色
     */
    void setPrimaryColors(int... primaryColors);

    /**
     * 获取头部或者脚部视图
     */
    View getView();

    /**
     * 是否支持水平方向的拖拽
     *
     * @return true表示支持水平拖拽，false表示不支持
     */
    boolean isSupportHorizontalDrag();

    /**
     * 拖动进度回调
     *
     * @param percent 百分比
     * @param offset  偏移量
     * @param bound   最大偏移量
     */
    void onPullingProgress(float percent, int offset, int bound);

    /**
     * 移动过程回调
     *
     * @param dragging      是否是拖动
     * @param percent       百分比
     * @param offset        偏移量
     * @param height        高度
     * @param maxDragHeight 最大拖动高度
     */
    void onReleasing(boolean dragging, float percent, int offset, int height, int maxDragHeight);

    /**
     * 开始刷新后的回调
     *
     * @param refreshLayout 刷新布局
     * @param height        刷新高度
     * @param maxDragHeight 最大拖动高度
     */
    void onRefreshStarted(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /**
     * 结束刷新
     *
     * @param refreshLayout 刷新布局
     * @param refreshResult 刷新结果：true表示刷新成功，false表示刷新失败
     * @return 结束所需的延迟时间
     */
    int onFinish(RefreshLayout refreshLayout, boolean refreshResult);

    /**
     * 动画启动回调
     *
     * @param refreshLayout 刷新布局实例
     * @param height        动画高度
     * @param maxDragHeight 最大拖拽高度
     */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /**
     * 初始化回调
     *
     * @param kernel        刷新内核
     * @param height        高度
     * @param maxDragHeight 最大拖动高度
     */
    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);
}
