package unnamed;

/**
 * 刷新头部组件接口
 */
public interface RefreshHeader extends RefreshInternal {

    /**
     * 设置是否有更多数据可加载
     *
     * @param noMoreData true表示无更多数据，false表示有更多数据
     * @return 返回结果
     */
    boolean setNoMoreData(boolean noMoreData);
}
