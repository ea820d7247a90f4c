// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): SDK init, keeping the app id given.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static String sAppId;

    public static void initialize(Context context) {
        sAppId = null;
    }

    public static void initialize(Context context, String appId) {
        sAppId = appId;
    }

    /** The app id of the last initialize (null when it had none). */
    public static String getAppId() {
        return sAppId;
    }
}
