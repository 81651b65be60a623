/*
 * Callbacks for being shown and for later visibility changes.
 */
package unnamed;

public interface VisibilityListener {

    void onShow();
    void onVisibilityChanged(boolean isVisible);

}
