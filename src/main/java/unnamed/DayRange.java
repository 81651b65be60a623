package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DayRange {
    @JSONField(name = "firstTime")
    public Integer firstTime;
    @JSONField(name = "lastLetter")
    public String lastLetter;
    @JSONField(name = "firstDay")
    public Integer firstDay;
}
