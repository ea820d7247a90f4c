// Stand-in for the Bytedance (Toutiao) ad SDK (com.bytedance.sdk.openadsdk): the settings the SDK is started with.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private final String mAppId;

    private TTAdConfig(String appId) { mAppId = appId; }

    public String getAppId() { return mAppId; }

    public static class Builder {
        private String mAppId;

        public Builder appId(String appId) {
            mAppId = appId;
            return this;
        }

        public TTAdConfig build() { return new TTAdConfig(mAppId); }
    }
}
