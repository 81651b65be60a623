/*
 * Extends IAdListener with a callback that hands over ad data as an Object.
 */
package unnamed;

import com.telmeno.core.adcore.core.IAdListener;

public interface AdObjectListener extends IAdListener {

    void onAdData(Object data);

}
