/*
 * Wraps a switch setting in an item whose row holds a switch. The switch starts at defaultValue(),
 * can be flipped only when canClick() is true, and reports every flip to onChangeValue().
 */
package com.telmeno.core.debugtools.model.subitem;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.telmeno.core.R;

/**
 * Makes switch rows: on and off, told to the setting as it is flipped.
 */
public class DebugModelItemSwitchFac {

    public DebugModelItem createItem(DebugModelItemSwitch.ISettingSwitch setting) {
        return new DebugModelItemSwitch(setting);
    }

    public static class DebugModelItemSwitch extends DebugModelItem {
        private final ISettingSwitch setting;

        DebugModelItemSwitch(ISettingSwitch setting) {
            this.setting = setting;
        }

        @Override
        public View createView(Context context, ViewGroup parent) {
            View row = inflateRow(context, parent, setting.showTitle());
            Switch toggle = row.findViewById(R.id.debugtools_switch);
            toggle.setVisibility(View.VISIBLE);
            // Set before the listener is attached, so the initial state is not reported back to
            // the setting.
            toggle.setChecked(setting.defaultValue());
            // When canClick() is false, the switch is greyed out and keeps its initial state.
            toggle.setEnabled(setting.canClick());
            // The setting cannot veto a flip: the switch stays where the user put it whatever the
            // setting does.
            toggle.setOnCheckedChangeListener((button, checked) -> setting.onChangeValue(context, checked));
            return row;
        }

        public interface ISettingSwitch {
            String showTitle();

            boolean defaultValue();

            void onChangeValue(Context context, boolean value);

            boolean canClick();
        }
    }
}
