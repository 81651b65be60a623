package com.telmeno.core.base.utils.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * The ad core's short messages for the user.
 */
public class ToastUtil {

    public static Toast makeText(Context context, String text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static void show(Context context, String text) {
        show(context, text, false);
    }

    /** Shows the text, for longer when {@code longer}. */
    public static void show(Context context, String text, boolean longer) {
        Toast.makeText(context, text, longer ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
