/*
 * Adapts an Audience Network interstitial. The constructor initializes the helper and creates one
 * ad for the placement id found in the server extras. It attaches a listener that forwards loaded,
 * shown, clicked, closed and errors. load, show and destroy delegate directly to that ad, and
 * readiness is the negation of isAdInvalidated.
 */
package com.we.sdk.mediation.interstitial;

import android.content.Context;
import android.support.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.we.sdk.core.api.model.ILineItem;
import com.we.sdk.core.api.utils.LogUtil;
import com.we.sdk.core.custom.CustomInterstitial;
import com.we.sdk.mediation.helper.FacebookHelper;

public class FacebookInterstitial extends CustomInterstitial {
    /**
     * Created once in the constructor. Every load, show and destroy call reuses it.
     */
    private InterstitialAd mInterstitialAd;

    public FacebookInterstitial(@NonNull Context context, @NonNull ILineItem lineItem) {
        super(context, lineItem);
        FacebookHelper.init(context);
        mInterstitialAd = new InterstitialAd(context, FacebookHelper.getPlacementId(lineItem.getServerExtras()));
        mInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                getAdListener().onAdLoaded();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Impressions are only logged. Shown is reported from onInterstitialDisplayed
                // instead.
                LogUtil.d(TAG, "onLoggingImpression");
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                getAdListener().onAdShown();
            }

            @Override
            public void onAdClicked(Ad ad) {
                getAdListener().onAdClicked();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                getAdListener().onAdClosed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Every error is reported as a load failure, whatever stage it occurs at, after
                // the helper maps it to an AdError.
                getAdListener().onAdFailedToLoad(FacebookHelper.getAdError(adError));
            }
        });
    }

    @Override
    protected void loadAd() {
        mInterstitialAd.loadAd();
    }

    @Override
    protected boolean isReady() {
        // Readiness is taken only from isAdInvalidated.
        return !mInterstitialAd.isAdInvalidated();
    }

    @Override
    protected void show() {
        mInterstitialAd.show();
    }

    @Override
    protected void destroy() {
        mInterstitialAd.destroy();
    }
}
