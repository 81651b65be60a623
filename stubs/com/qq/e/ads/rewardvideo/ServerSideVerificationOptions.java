// Stand-in for the Tencent GDT ad SDK (not served by any registry): only the members this project calls.
package com.qq.e.ads.rewardvideo;

/** Whom the reward goes to, and the caller's data, for the reward's server-side check. */
public class ServerSideVerificationOptions {
    final String userId;
    final String customData;

    private ServerSideVerificationOptions(Builder builder) {
        userId = builder.userId;
        customData = builder.customData;
    }

    public static class Builder {
        private String userId;
        private String customData;

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setCustomData(String customData) {
            this.customData = customData;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions(this);
        }
    }
}
