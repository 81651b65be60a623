// Stand-in for the Meishu ad SDK (not served by any registry): only the members this project calls.
package com.meishu.sdk.core.ad.recycler;

import java.util.List;

public interface RecyclerAdListener {
    void onAdLoaded(List<RecyclerAdData> ads);

    void onAdError(int code, String message);
}
