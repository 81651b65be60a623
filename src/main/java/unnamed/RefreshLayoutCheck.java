package unnamed;

/**
 * 刷新布局检查接口
 */
public interface RefreshLayoutCheck {
    /**
     * 检查刷新布局
     * @param layout 需要检查的刷新布局对象
     * @return 检查结果
     */
    boolean check(RefreshLayout layout);
}
