/*
 * Builds a debug-panel model holding one on/off switch item and keeps that switch's state as a
 * string in a key-value store. The item reads its shown state through isSwitchOn, and each toggle
 * writes the new value through saveDebugSwitch and storeSwitchValue, then shows a message to the
 * user.
 */
package com.syvetor.xiaoxiaole.debug;

import android.content.Context;

import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItem;
import com.yao.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import unnamed.KeyValueStore;
import unnamed.MessageHelper;
import unnamed.ApplicationHolder;
import com.syvetor.vipgift.StringDecoder;

public class XxlDebug {

    private static final String switchKey = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    private static final String modelNameKey = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    public static DebugModel createDebugModel() {
        DebugModelItem model = new DebugModelItemSwitchFac()
                .il1i(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public boolean defaultValue() {
                        // The shown state is read from the store on each call rather than held in
                        // memory.
                        return isSwitchOn();
                    }

                    @Override
                    public void onChangeValue(Context activityContext, boolean value) {
                        // Boolean.toString yields exactly "true" or "false", the two values
                        // saveDebugSwitch documents and Boolean.parseBoolean reads back.
                        saveDebugSwitch(Boolean.toString(value));
                        MessageHelper.showMessage(activityContext, StringDecoder.decode(
                                new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(
                                new byte[]{}, new byte[]{});
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }
                });
        // The model is tied to the application context, not the activity context passed to
        // onChangeValue.
        return DebugModel.newDebugModel(ApplicationHolder.getApplication(), StringDecoder.decode(
                new byte[]{}, new byte[]{})).appendItem(model);
    }

    public static boolean isSwitchOn() {
        // Boolean.parseBoolean ignores case and yields false for null or any other text, so a
        // missing or malformed stored value reads as off.
        return Boolean.parseBoolean(KeyValueStore.getInstance().
                getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})));

    }

    /**
     * 保存开关数据
     *
     * @param value "true"为开启，"false"为关闭
     */
    public static void saveDebugSwitch(String value) {
        // Any string is passed on unchanged, not only "true" or "false".
        storeSwitchValue(value);
    }

    private static void storeSwitchValue(String toString) {
        KeyValueStore.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), toString);
    }

}
