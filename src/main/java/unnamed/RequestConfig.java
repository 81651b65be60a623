/*
 * Holds fixed request settings that are built once through the nested Builder. The builder starts
 * from defaults, each setter changes one value and returns the builder so calls can be chained,
 * and build copies the current values into an immutable config.
 */
package unnamed;

/**
 * How the app's request queue sends: caching, retries, timeout in seconds, and the tag its requests carry.
 */
public class RequestConfig {
    private final boolean cacheEnabled;
    private final int retryCount;
    private final int timeout;
    private final String tag;

    private RequestConfig(Builder builder) {
        cacheEnabled = builder.cacheEnabled;
        retryCount = builder.retryCount;
        timeout = builder.timeout;
        tag = builder.tag;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Defaults are caching on, one retry, a timeout of 10 and an empty tag. No setter checks its
     * range, so zero or negative values are copied as given. Changes made to the builder after
     * build do not reach a config that was already built.
     */
    public static class Builder {
        private boolean cacheEnabled = true;
        private int retryCount = 1;
        private int timeout = 10;
        private String tag = "";

        public Builder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public RequestConfig build() {
            return new RequestConfig(this);
        }
    }
}
