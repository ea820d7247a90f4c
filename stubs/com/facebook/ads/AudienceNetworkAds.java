// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): SDK initialisation.
package com.facebook.ads;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

public class AudienceNetworkAds {
    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    static boolean isInitialized() { return sContext != null; }

    // True in a process other than the app's main one (the one named after its package).
    public static boolean isInAdsProcess(Context context) {
        return !TextUtils.equals(Application.getProcessName(), context.getPackageName());
    }
}
