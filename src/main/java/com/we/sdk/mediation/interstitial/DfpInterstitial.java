package com.we.sdk.mediation.interstitial;

import android.content.Context;

import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.we.sdk.core.api.model.ILineItem;
import com.we.sdk.mediation.helper.GoogleAdHelper;

/**
 * Adapts a DFP (publisher) interstitial for the ad unit id taken from the server extras.
 */
public class DfpInterstitial extends BaseGoogleInterstitial {
    private PublisherInterstitialAd mInterstitialAd;

    public DfpInterstitial(Context context, ILineItem lineItem) {
        super(context, lineItem);
        mInterstitialAd = new PublisherInterstitialAd(context);
        mInterstitialAd.setAdUnitId(GoogleAdHelper.getAdUnitId(lineItem.getServerExtras()));
        mInterstitialAd.setAdListener(mAdListener);
    }

    @Override
    protected void loadAd() {
        // The request carries the consent rule of GoogleAdHelper.
        mInterstitialAd.loadAd(GoogleAdHelper.getPublisherAdRequest());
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
