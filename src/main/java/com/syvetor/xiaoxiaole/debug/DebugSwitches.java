/*
 * Builds a debug-tools panel holding one on/off switch whose state is kept in preferences as the
 * text form of a boolean. The switch takes its starting position from isSwitchEnabled, and each
 * toggle writes the new value back through saveSwitchValue and shows a toast. Because both paths
 * go through the same preference entry, the panel and any other caller of isSwitchEnabled always
 * see the same stored value.
 */
package com.syvetor.xiaoxiaole.debug;

import android.content.Context;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.PreferenceHelper;
import com.syvetor.basis.utils.ToastHelper;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemSwitchFac;

/**
 * 调试开关配置类
 */
public class DebugSwitches {

    private static final String SWITCH_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SWITCH_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static DebugModel createDebugModel() {
        DebugModelItem item = new DebugModelItemSwitchFac()
                .createItem(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public boolean defaultValue() {
                        // Delegates to the stored preference rather than a constant, so the switch
                        // opens in whatever position was last saved.
                        return isSwitchEnabled();
                    }

                    @Override
                    public void onChangeValue(Context context, boolean isChecked) {
                        // Saved as text because the value goes through the helper's string putter;
                        // isSwitchEnabled turns it back into a boolean with Boolean.parseBoolean.
                        saveSwitchValue(Boolean.toString(isChecked));
                        ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }
                });

        return DebugModel.newDebugModel(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(item);
    }

    public static boolean isSwitchEnabled() {
        // Boolean.parseBoolean yields true only for the text true in any letter case, so any other
        // stored or default text counts as off.
        return Boolean.parseBoolean(PreferenceHelper.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    private static void saveSwitchValue(String value) {
        PreferenceHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }
}
