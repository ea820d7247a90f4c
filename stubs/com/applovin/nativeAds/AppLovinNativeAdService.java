// Stand-in for the AppLovin SDK (com.applovin.nativeAds): loads the number of native ads asked for and precaches their resources.
package com.applovin.nativeAds;

import com.applovin.sdk.AppLovinSdk;

import java.util.ArrayList;
import java.util.List;

public class AppLovinNativeAdService {
    private static final int ERROR_SDK_DISABLED = -22;
    private final AppLovinSdk mSdk;

    public AppLovinNativeAdService(AppLovinSdk sdk) {
        mSdk = sdk;
    }

    public void loadNativeAds(int count, AppLovinNativeAdLoadListener listener) {
        String sdkKey = mSdk.getSdkKey();
        if (sdkKey == null) {
            listener.onNativeAdsFailedToLoad(ERROR_SDK_DISABLED);
            return;
        }
        List<AppLovinNativeAd> ads = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            // Odd-numbered ads carry a video, the others only images.
            ads.add(new AppLovinNativeAd(sdkKey + "/" + i, i % 2 == 1));
        }
        listener.onNativeAdsLoaded(ads);
    }

    public void precacheResources(AppLovinNativeAd ad, AppLovinNativeAdPrecacheListener listener) {
        listener.onNativeAdImagesPrecached(ad);
        if (ad.getVideoUrl() != null) {
            ad.mVideoPrecached = true;
            listener.onNativeAdVideoPreceached(ad);
        }
    }
}
