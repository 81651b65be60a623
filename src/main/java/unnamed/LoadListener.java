/*
 * Callbacks for a load: ready, error, or an OrderRequest result.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface LoadListener {

    /**
     * An interface constant decoded when the interface is first initialised.
     */
    String KEY_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    void onReady();
    void onError(String err);
    void onResult(OrderRequest request);

}
