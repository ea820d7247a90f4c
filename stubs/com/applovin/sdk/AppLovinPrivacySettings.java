// Stand-in for the AppLovin SDK (com.applovin.sdk): keeps the user's consent.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    private static boolean mHasUserConsent;

    public static void setHasUserConsent(boolean hasUserConsent, Context context) {
        mHasUserConsent = hasUserConsent;
    }
}
