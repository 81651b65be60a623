package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

/**
 *  统一管理上报接口
 */
public interface ReportHandler {

    /**
     * 上报数据
     */
    void report(AdLoader adLoader);

    /**
     * 上报所有数据
     */
    void reportAll();
}
