package unnamed;

import android.content.Context;

/**
 * 刷新头部创建接口
 */
public interface HeaderFactory {

    /**
     * 创建新的头部实例
     * @param context 上下文
     * @param layout 刷新布局
     * @return 创建的RefreshHeader实例
     */
    RefreshHeader createHeader(Context context, RefreshLayout layout);
}
