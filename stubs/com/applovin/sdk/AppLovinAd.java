// Stand-in for the AppLovin SDK (com.applovin.sdk): a loaded full-screen ad, made from its request.
package com.applovin.sdk;

public class AppLovinAd {
    private final AppLovinAdSize mSize;
    private final String mZoneId;

    AppLovinAd(AppLovinAdSize size, String zoneId) {
        mSize = size;
        mZoneId = zoneId;
    }
}
