/*
 * No-op versions of every LoadListener callback, so subclasses override only the ones they need.
 */
package unnamed;

public abstract class LoadListenerAdapter implements LoadListener {
    @Override
    public void onReady() { }

    @Override
    public void onError(String err) { }

    @Override
    public void onResult(OrderRequest request) { }
}
