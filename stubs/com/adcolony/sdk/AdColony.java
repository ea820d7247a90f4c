// Stand-in for the AdColony SDK (com.adcolony.sdk): configure keeps app id, options and zones; requests fill only configured zones; a new configure expires earlier ads.
package com.adcolony.sdk;

import android.app.Application;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class AdColony {
    private static String mAppId;
    private static AdColonyAppOptions mAppOptions;
    private static List<String> mZoneIds;
    // Counts configurations: ads filled under an earlier one are expired.
    static int mConfiguration;

    public static boolean configure(Application application, AdColonyAppOptions appOptions,
                                    String appId, String... zoneIds) {
        if (application == null || TextUtils.isEmpty(appId) || zoneIds == null || zoneIds.length == 0) {
            return false;
        }
        mAppId = appId;
        mAppOptions = appOptions;
        mZoneIds = Arrays.asList(zoneIds.clone());
        mConfiguration++;
        return true;
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        if (mAppId == null || TextUtils.isEmpty(zoneId) || !mZoneIds.contains(zoneId)) {
            listener.onRequestNotFilled(new AdColonyZone(zoneId));
            return false;
        }
        listener.onRequestFilled(new AdColonyInterstitial(listener));
        return true;
    }
}
