// Stand-in for the Fyber (Inneractive) SDK (com.fyber.inneractive.sdk.external): SDK init and GDPR consent, kept as given.
package com.fyber.inneractive.sdk.external;

import android.content.Context;

public class InneractiveAdManager {
    static String sAppId;
    static Boolean sGdprConsent;

    public static void initialize(Context context, String appId) {
        sAppId = appId;
    }

    public static boolean wasInitialized() {
        return sAppId != null;
    }

    public static void setGdprConsent(boolean consent) {
        sGdprConsent = consent;
    }
}
