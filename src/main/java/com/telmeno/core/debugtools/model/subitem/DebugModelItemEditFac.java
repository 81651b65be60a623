/*
 * Wraps an edit setting in an item whose row displays the value and has a button. The button opens
 * a dialog holding a text field. On OK, the entered text goes to onChangeValue(), and the row
 * displays it only if that returns true. Cancel changes nothing. ISettingEditAdapter supplies the
 * default button label and reuses the title for the dialog. JumpTestISettingEdit fixes all four
 * texts at construction. Both leave onChangeValue() to subclasses.
 */
package com.telmeno.core.debugtools.model.subitem;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telmeno.core.R;

/**
 * Makes rows with a value and a button that asks for a new one; the setting accepts or refuses it.
 */
public class DebugModelItemEditFac {

    public DebugModelItem create(DebugModelItemEdit.ISettingEdit setting) {
        return new DebugModelItemEdit(setting);
    }

    public static class DebugModelItemEdit extends DebugModelItem {
        private final ISettingEdit setting;

        DebugModelItemEdit(ISettingEdit setting) {
            this.setting = setting;
        }

        @Override
        public View createView(Context context, ViewGroup parent) {
            View row = inflateRow(context, parent, setting.showTitle());
            TextView valueView = row.findViewById(R.id.debugtools_value);
            valueView.setVisibility(View.VISIBLE);
            // defaultValue() is read only here, so a value changed elsewhere appears only in a
            // newly built row.
            valueView.setText(setting.defaultValue());
            Button button = row.findViewById(R.id.debugtools_button);
            button.setVisibility(View.VISIBLE);
            String buttonText = setting.rightButtonShow();
            // A null label, as ISettingEditAdapter returns, falls back to the screens_debug_edit
            // string.
            button.setText(buttonText != null ? buttonText : context.getString(R.string.screens_debug_edit));
            button.setOnClickListener(v -> {
                EditText input = new EditText(context);
                // The field starts with the displayed text, not defaultValue(). After an accepted
                // edit, the next dialog therefore opens with the new value.
                input.setText(valueView.getText());
                new AlertDialog.Builder(context)
                        .setTitle(setting.editDialogTitleShow())
                        .setView(input)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            String value = input.getText().toString();
                            // When the setting refuses the value, the row keeps its old text, yet
                            // the dialog still closes.
                            if (setting.onChangeValue(context, value)) {
                                valueView.setText(value);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            });
            return row;
        }

        public interface ISettingEdit {
            String showTitle();

            String defaultValue();

            /** Returns whether the new value was taken. */
            boolean onChangeValue(Context context, String value);

            String rightButtonShow();

            String editDialogTitleShow();
        }

        /** A setting with the plain edit button, whose dialog is named after its title. */
        public abstract static class ISettingEditAdapter implements ISettingEdit {
            @Override
            public String rightButtonShow() {
                return null;
            }

            @Override
            public String editDialogTitleShow() {
                // The dialog is titled with showTitle(), so a subclass that overrides only
                // showTitle() changes both texts.
                return showTitle();
            }
        }

        /** A setting whose value, title, button and dialog title are given at its making. */
        public abstract static class JumpTestISettingEdit implements ISettingEdit {
            private final String defaultValue;
            private final String title;
            private final String buttonText;
            private final String dialogTitle;

            /**
             * A null buttonText also falls back to the default label, through the check in
             * createView.
             */
            public JumpTestISettingEdit(String defaultValue, String title, String buttonText, String dialogTitle) {
                this.defaultValue = defaultValue;
                this.title = title;
                this.buttonText = buttonText;
                this.dialogTitle = dialogTitle;
            }

            @Override
            public String showTitle() {
                return title;
            }

            @Override
            public String defaultValue() {
                return defaultValue;
            }

            @Override
            public String rightButtonShow() {
                return buttonText;
            }

            @Override
            public String editDialogTitleShow() {
                return dialogTitle;
            }
        }
    }
}
