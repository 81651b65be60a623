// Stand-in for AndroidX core's androidx.core.content.ContextCompat (served only by Google's Maven),
// built on the framework's Context.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
