/*
 * Wraps a copy setting in an item whose row displays the setting's value and copies it to the
 * clipboard when tapped. The value is read from defaultValue() when the view is built. The update
 * listener re-reads it into the most recently built view.
 */
package com.telmeno.core.debugtools.model.subitem;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.telmeno.core.R;

/**
 * Makes read-only rows whose value a tap copies to the clipboard.
 */
public class DebugModelItemCopyFac {

    public DebugModelItem createItem(DebugModelItemCopy.ISettingCopy setting) {
        return new DebugModelItemCopy(setting);
    }

    public static class DebugModelItemCopy extends DebugModelItem {
        private final ISettingCopy setting;
        private TextView valueView;
        /**
         * A method reference bound once at construction, so every getUpdateListener() call returns
         * the same listener.
         */
        private final UpdateListener updateListener = this::showValue;

        DebugModelItemCopy(ISettingCopy setting) {
            this.setting = setting;
        }

        @Override
        public View createView(Context context, ViewGroup parent) {
            View row = inflateRow(context, parent, setting.showTitle());
            // Kept in a field so that updates reach the view. If createView runs twice, only the
            // newer view is updated.
            valueView = row.findViewById(R.id.debugtools_value);
            valueView.setVisibility(View.VISIBLE);
            showValue();
            row.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text currently displayed, with the setting's title as the clip label.
                clipboard.setPrimaryClip(ClipData.newPlainText(setting.showTitle(), valueView.getText()));
                Toast.makeText(context, R.string.screens_debug_copied, Toast.LENGTH_SHORT).show();
            });
            return row;
        }

        private void showValue() {
            // Before createView has run there is no view, so an update does nothing.
            if (valueView != null) {
                valueView.setText(setting.defaultValue());
            }
        }

        /** Shows the setting's value again, after it changed. */
        public UpdateListener getUpdateListener() {
            return updateListener;
        }

        public interface UpdateListener {
            void update();
        }

        public interface ISettingCopy {
            String showTitle();

            String defaultValue();
        }
    }
}
