package com.we.sdk.mediation.interstitial;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;
import com.we.sdk.core.api.model.ILineItem;
import com.we.sdk.mediation.helper.GoogleAdHelper;

/**
 * Adapts an AdMob interstitial for the ad unit id taken from the server extras.
 */
public class AdMobInterstitial extends BaseGoogleInterstitial {
    private InterstitialAd mInterstitialAd;

    public AdMobInterstitial(Context context, ILineItem lineItem) {
        super(context, lineItem);
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(GoogleAdHelper.getAdUnitId(lineItem.getServerExtras()));
        mInterstitialAd.setAdListener(mAdListener);
    }

    @Override
    protected void loadAd() {
        // The request carries the consent rule of GoogleAdHelper.
        mInterstitialAd.loadAd(GoogleAdHelper.getAdRequest());
    }

    @Override
    protected boolean isReady() {
        return mInterstitialAd.isLoaded();
    }

    @Override
    protected void show() {
        mInterstitialAd.show();
    }
}
