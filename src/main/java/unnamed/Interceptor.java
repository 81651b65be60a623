package unnamed;

/**
 * Sees each request of the app's request queue, under the queue's config, and says whether to log it.
 */
public abstract class Interceptor {
    protected final RequestConfig config;

    public Interceptor(RequestConfig config) {
        this.config = config;
    }

    public abstract boolean intercept(int cmd, String message);
}
