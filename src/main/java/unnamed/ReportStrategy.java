/*
 * Contract for an ad report: two report entries, an id, and a callback for the value to upload.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

/**
 * 上报策略接口
 */
public interface ReportStrategy {

    /**
     * 上报策略
     */
    void report(AdLoader adLoader, Callback2 callback);


    /**
     * 上报策略
     */
    void report(Callback2 callback);


    /**
     * 获取上报策略ID
     */
    int getId();

    /**
     * Receives the string to upload, such as a cumulative ARPU or a show count.
     */
    interface Callback2 {
        void onResult(String delta);
    }
}
