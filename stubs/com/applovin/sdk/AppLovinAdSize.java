// Stand-in for the AppLovin SDK (com.applovin.sdk): ad sizes.
package com.applovin.sdk;

public class AppLovinAdSize {
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize("INTER");
    private final String mLabel;

    private AppLovinAdSize(String label) {
        mLabel = label;
    }
}
