/*
 * Game settings bound by fastjson to the JSON names in the annotations; fields absent from the
 * JSON keep the Java defaults.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class GameConfig {

    @JSONField(name = "gamePageUrl")
    public String gamePageUrl;
    @JSONField(name = "pageUrlArraignmentHead")
    public String pageUrlArraignmentHead;
    @JSONField(name = "isDelayLoad")
    public boolean isDelayLoad;
    @JSONField(name = "mainScreenSwitch")
    public boolean mainScreenSwitch;
    @JSONField(name = "isCloseAd")
    public boolean isCloseAd;
    @JSONField(name = "callbackPopIntervalSec")
    public int callbackPopIntervalSec;
    @JSONField(name = "openKeepAlive")
    public boolean openKeepAlive;
    @JSONField(name = "openOuterAd")
    public boolean openOuterAd;
    /**
     * Stays -1 when the JSON lacks this field, unlike the other ints, which default to 0.
     */
    @JSONField(name = "backAdInterval")
    public int backAdInterval = -1;
}
