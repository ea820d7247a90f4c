// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): a full-screen interstitial for a placement.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends FullScreenAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) { super(placementId); }

    @Override
    void onShow(InterstitialAdListener listener) {
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
        listener.onInterstitialDismissed(this);
    }
}
