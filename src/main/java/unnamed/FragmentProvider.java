package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentProvider {
    /**
     * 获取 Fragment 实例
     * @return Fragment 实例
     */
    Fragment getFragment();
}
