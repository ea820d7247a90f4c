// Stand-in for the AppLovin SDK (com.applovin.sdk): loads full-screen ads; -22 (SDK disabled) before init/key, -7 for an empty zone.
package com.applovin.sdk;

import android.text.TextUtils;

public class AppLovinAdService {
    private static final int ERROR_INVALID_ZONE = -7;
    private static final int ERROR_SDK_DISABLED = -22;
    private final AppLovinSdk mSdk;

    AppLovinAdService(AppLovinSdk sdk) {
        mSdk = sdk;
    }

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        load(size, null, listener);
    }

    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        if (TextUtils.isEmpty(zoneId)) {
            listener.failedToReceiveAd(ERROR_INVALID_ZONE);
        } else {
            load(AppLovinAdSize.INTERSTITIAL, zoneId, listener);
        }
    }

    /**
     * Answers at once on the calling thread, whereas the AppLovin SDK fetches ads from its servers
     * and calls back later.
     */
    private void load(AppLovinAdSize size, String zoneId, AppLovinAdLoadListener listener) {
        if (mSdk.getSdkKey() == null) {
            listener.failedToReceiveAd(ERROR_SDK_DISABLED);
        } else {
            listener.adReceived(new AppLovinAd(size, zoneId));
        }
    }
}
