/*
 * Callbacks for a web page being shown, a jump target, or an error.
 */
package unnamed;

public interface WebPageCallback {

    void onShow();
    void onJump(String jump);
    void onError(String err);

}
