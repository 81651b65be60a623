/*
 * Numeric ids that strategies return from getId; ReportManager forwards each result to
 * DeviceActivateManager under this id.
 */
package unnamed;

public interface ReportIds {

    // 定义策略ID
    public static final int STRATEGY_ID_6 = 6;
    public static final int STRATEGY_ID_7 = 7;
    public static final int STRATEGY_ID_5 = 5;
    public static final int STRATEGY_ID_10 = 10;

    public static final int ECPM_STRATEGY_ID = 10029;
    public static final int SHOW_COUNT_STRATEGY_ID = 10030;
}
