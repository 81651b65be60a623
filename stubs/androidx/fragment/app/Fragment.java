// Stand-in for AndroidX's Fragment (AndroidX is served only by Google's repository): the framework's own Fragment,
// whose members are all that this project and PermissionsDispatcher's PermissionUtils call.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
