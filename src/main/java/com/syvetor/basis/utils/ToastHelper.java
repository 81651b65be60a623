/*
 * Makes Android toasts: showToast shows a short one at once, while makeText returns one for the
 * caller to show.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages for the user.
 */
public class ToastHelper {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static Toast makeText(Context context, String text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
