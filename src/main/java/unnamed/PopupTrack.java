package unnamed;

import com.syvetor.basis.statistics.AutoSensorsField;
import com.syvetor.basis.statistics.BaseTrackEvent;

/**
 * 弹窗相关 sensor数据记录
 */
public class PopupTrack extends BaseTrackEvent {

    /**
     * pop_title	String	弹窗标题
     * pop_id	String	弹窗id
     * pop_button_element	String	弹窗上的按钮描述
     * action	String	弹窗操作类型
     */
    @AutoSensorsField("pop_title")
    public String popTitle;

    @AutoSensorsField("pop_id")
    public String popId;

    @AutoSensorsField("pop_button_element")
    public String popButtonElement;

    @AutoSensorsField("action")
    public String action;

}
