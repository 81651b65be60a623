/*
 * Contract for one link that accepts or forwards a payload.
 */
package unnamed;

import android.content.Context;

public interface ChainHandler {

    void setNext(ChainHandler next);

    ChainHandler getNext();

    boolean handle(Context context, String payload);
}
