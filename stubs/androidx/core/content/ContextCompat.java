// Stand-in for AndroidX core's ContextCompat (AndroidX is served only by Google's repository): only the members this
// project calls, on the framework's own API.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
