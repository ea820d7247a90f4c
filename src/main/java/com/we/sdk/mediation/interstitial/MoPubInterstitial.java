/*
 * Adapts a MoPub interstitial to the CustomInterstitial contract. The constructor initializes
 * MoPub through the helper and creates the interstitial for the ad unit id in the server extras.
 * It also attaches a listener that forwards load, failure, show, click and dismiss to
 * getAdListener(). loadAd only requests once the MoPub SDK reports itself initialized and
 * otherwise fails at once; destroy releases the MoPub object.
 */
package com.we.sdk.mediation.interstitial;

import android.content.Context;

import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubErrorCode;
import com.we.sdk.core.api.listener.AdError;
import com.we.sdk.core.api.model.ILineItem;
import com.we.sdk.core.custom.CustomInterstitial;
import com.we.sdk.mediation.helper.MoPubHelper;

public class MoPubInterstitial extends CustomInterstitial{

    private com.mopub.mobileads.MoPubInterstitial mInterstitial;

    public MoPubInterstitial(Context context, ILineItem lineItem){
        super(context, lineItem);
        // Initialization starts here, but loadAd checks MoPub.isSdkInitialized again rather than
        // assuming this call has completed.
        MoPubHelper.init(context, lineItem.getServerExtras());

        mInterstitial = new com.mopub.mobileads.MoPubInterstitial(context,
                MoPubHelper.getAdUnitId(lineItem.getServerExtras()));

        mInterstitial.setInterstitialAdListener(new com.mopub.mobileads.MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(com.mopub.mobileads.MoPubInterstitial moPubInterstitial) {
                getAdListener().onAdLoaded();
            }

            @Override
            public void onInterstitialFailed(com.mopub.mobileads.MoPubInterstitial moPubInterstitial,
                                             MoPubErrorCode moPubErrorCode) {
                getAdListener().onAdFailedToLoad(MoPubHelper.getAdError(moPubErrorCode));
            }

            @Override
            public void onInterstitialShown(com.mopub.mobileads.MoPubInterstitial moPubInterstitial) {
                getAdListener().onAdShown();
            }

            @Override
            public void onInterstitialClicked(com.mopub.mobileads.MoPubInterstitial moPubInterstitial) {
                getAdListener().onAdClicked();
            }

            @Override
            public void onInterstitialDismissed(com.mopub.mobileads.MoPubInterstitial moPubInterstitial) {
                getAdListener().onAdClosed();
            }
        });
    }

    @Override
    protected void loadAd() {
        MoPubHelper.updateConsent();
        // With no initialized SDK, no request is made and the failure is reported during this call
        // as an internal error, instead of through a later MoPub callback.
        if(MoPub.isSdkInitialized()){
            mInterstitial.load();
        }else{
            getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError("Sdk Is Not Initialized"));
        }
    }

    @Override
    protected boolean isReady() {
        return mInterstitial.isReady();
    }

    @Override
    protected void show() {
        mInterstitial.show();
    }

    @Override
    protected void destroy() {
        mInterstitial.destroy();
    }
}
