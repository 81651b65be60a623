// Stand-in for the WeChat OpenSDK (not served by any registry): takes WeChat's answers that handleIntent reads.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
