// Stand-in for AndroidX's FragmentActivity (AndroidX is served only by Google's repository): the framework's Activity.
// Glide's jar names it among the hosts that Glide.with takes; this project hands Glide a Context.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
