// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.doubleclick): a publisher interstitial ad; fills for a non-empty ad unit, show opens then closes it.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

public class PublisherInterstitialAd extends InterstitialAd {

    public PublisherInterstitialAd(Context context) {
        super(context);
    }

    public void loadAd(PublisherAdRequest request) {
        load();
    }
}
