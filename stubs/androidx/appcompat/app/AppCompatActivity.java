// Stand-in for AndroidX AppCompat's AppCompatActivity (AndroidX is served only by Google's repository): the
// framework's Activity, whose members are all that this project's subclasses call.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
