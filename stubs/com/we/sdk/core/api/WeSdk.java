// Stand-in for the SDK's mediation core (com.we.sdk.core): the SDK entry point, holding the app's GDPR consent.
package com.we.sdk.core.api;

public class WeSdk {
    private static final WeSdk sInstance = new WeSdk();

    private boolean mGdprConsent;

    private WeSdk() {
    }

    public static WeSdk getDefault() {
        return sInstance;
    }

    public boolean isGdprConsent() {
        return mGdprConsent;
    }

    public void setGdprConsent(boolean gdprConsent) {
        mGdprConsent = gdprConsent;
    }
}
