/*
 * Hands a StatusListener to the implementer through a single callback.
 */
package unnamed;

public interface StatusCallback {
    void onStatus(StatusListener listener);
}
