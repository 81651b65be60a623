// Stand-in for the Baidu ad SDK (not served by any registry): only the members this project calls.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the real SDK, which sends these values with its ad requests, no load in this stub reads
 * the values kept here.
 */
public final class RequestParameters {
    final Map<String, String> extras = new HashMap<>();
    final Map<String, String> custExt = new HashMap<>();
    int width;
    int height;

    private RequestParameters() {
    }

    public static class Builder {
        private final RequestParameters parameters = new RequestParameters();

        public Builder addExtra(String key, String value) {
            parameters.extras.put(key, value);
            return this;
        }

        public Builder addCustExt(String key, String value) {
            parameters.custExt.put(key, value);
            return this;
        }

        public Builder setWidth(int width) {
            parameters.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            parameters.height = height;
            return this;
        }

        public RequestParameters build() {
            return parameters;
        }
    }
}
