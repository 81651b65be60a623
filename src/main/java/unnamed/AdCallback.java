/*
 * Receives ad lifecycle notifications: loaded, failed with error text, and closed with an ad id.
 */
package unnamed;

public interface AdCallback {
    void onAdLoaded();
    void onAdFailed(String error);
    void onAdClosed(String adId);
}
