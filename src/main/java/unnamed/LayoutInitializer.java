package unnamed;

import android.content.Context;

/**
 * 布局初始化接口
 */
public interface LayoutInitializer {

    /**
     * 初始化布局方法
     * 
     * @param context        上下文对象
     * @param refreshLayout 刷新布局对象
     */
    void initLayout(Context context, RefreshLayout refreshLayout);
}
