// Stand-in for the Meishu ad SDK (not served by any registry): only the members this project calls.
package com.meishu.sdk.core.ad.recycler;

public interface RecylcerAdInteractionListener {
    void onAdClicked();
}
