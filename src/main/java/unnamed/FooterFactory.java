package unnamed;

import android.content.Context;

/**
 * 页脚视图工厂接口
 */
public interface FooterFactory {

    /**
     * 创建新的页脚视图实例
     *
     * @param context 上下文
     * @param refreshLayout 刷新布局实例
     * @return 创建的RefreshFooter实例
     */
    RefreshFooter createFooter(Context context, RefreshLayout refreshLayout);
}
