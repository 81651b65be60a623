/*
 * Reports mode changes as one of three int constants (0, 1 or 2), plus a reset.
 */
package unnamed;

public interface ModeListener {

    int MODE_NONE = 0;
    int MODE_SINGLE = 1;
    int MODE_MULTI = 2;

    void onModeChanged(int mode);
    void onReset();

}
