package unnamed;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;

/**
 * 广告位请求回调接口
 */
public interface AdPositionCallback {
    /**
     * 广告位请求成功
     * @param data 广告位数据
     */
    void onPositionLoaded(PositionConfigBean data);
    
    /**
     * 广告位请求失败
     * @param errCode 错误码
     * @param message 错误信息
     */
    void onError(int errCode, String message);
}
