/*
 * Callbacks for a feed load: it starts, then a NewsfeedInfo result arrives.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.NewsfeedInfo;

public interface DataListener {
    void onStart();
    void onSuccess(NewsfeedInfo newsfeedInfo);
}
