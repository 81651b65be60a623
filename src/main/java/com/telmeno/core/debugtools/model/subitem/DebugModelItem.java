package com.telmeno.core.debugtools.model.subitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmeno.core.R;

/**
 * One row of a debug model; it makes its own view on the debug tools screen.
 */
public abstract class DebugModelItem {

    public abstract View createView(Context context, ViewGroup parent);

    /** A row with its title set, and its value, switch and button still hidden. */
    protected static View inflateRow(Context context, ViewGroup parent, String title) {
        View row = LayoutInflater.from(context).inflate(R.layout.debugtools_item, parent, false);
        ((TextView) row.findViewById(R.id.debugtools_title)).setText(title);
        return row;
    }
}
