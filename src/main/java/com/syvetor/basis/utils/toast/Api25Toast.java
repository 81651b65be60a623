/*
 * Swaps the handler held inside a Toast's inner object for a HandlerWrapper by reflection. The
 * static block looks up both fields once, when the class loads. It resolves an inner field on
 * Toast, then a handler field on that field's declared type. wrapToastHandler then reads both
 * fields and writes the wrapper back.
 */
package com.syvetor.basis.utils.toast;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;

public class Api25Toast extends Toast {
    private static Field innerField;
    private static Field handlerField;
    static {
        try {
            innerField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            innerField.setAccessible(true);
            handlerField = innerField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception ignored) {

        }
    }

    public Api25Toast(Context context) {
        super(context);
    }

    // Replaces the handler held inside the toast with a wrapping one
    public static void wrapToastHandler(Toast toast) {
        try {
            Object inner = innerField.get(toast);
            Handler handler = (Handler) handlerField.get(inner);
            handlerField.set(inner, new HandlerWrapper(handler));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
