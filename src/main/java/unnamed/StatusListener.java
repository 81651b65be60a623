/*
 * Callbacks for show, hide, close and retry events.
 */
package unnamed;

public interface StatusListener {

    void onShow();
    void onHide();
    void onClose();
    void onRetry();

}
