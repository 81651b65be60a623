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
}
