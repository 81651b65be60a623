/*
 * Stands in for the WeChat OpenSDK's BaseResp (not served by a registry): the answer that WeChat hands back to the
 * app, with its error code, error text and kind. Called members only.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    public int errCode;
    public String errStr;

    /** The kind of request that this answers. */
    public abstract int getType();

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }
}
