/*
 * Shared base for Google ad interstitials. The constructor initializes the Google helper with the
 * server extras. mAdListener maps Google ad events onto this adapter's listener: opened becomes
 * shown, impressions are ignored and leaving the app is only logged. The field is protected so
 * subclasses can attach it, and destroy does nothing at this level.
 */
package com.we.sdk.mediation.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.we.sdk.core.api.model.ILineItem;
import com.we.sdk.core.api.utils.LogUtil;
import com.we.sdk.core.custom.CustomInterstitial;
import com.we.sdk.mediation.helper.GoogleAdHelper;

abstract class BaseGoogleInterstitial extends CustomInterstitial{

    /**
     * Created once per instance. Every callback forwards to getAdListener(), except impression,
     * which is empty, and left-application, which is only logged.
     */
    protected AdListener mAdListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            getAdListener().onAdLoaded();
        }

        @Override
        public void onAdImpression() {

        }

        @Override
        public void onAdClicked() {
            getAdListener().onAdClicked();
        }

        @Override
        public void onAdOpened() {
            getAdListener().onAdShown();
        }

        @Override
        public void onAdLeftApplication() {
            LogUtil.d(TAG, "onAdLeftApplication");
        }

        @Override
        public void onAdClosed() {
            getAdListener().onAdClosed();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // Google's integer error code is translated into an AdError by the helper.
            getAdListener().onAdFailedToLoad(GoogleAdHelper.getAdError(errorCode));
        }
    };

    BaseGoogleInterstitial(Context context, ILineItem lineItem) {
        super(context, lineItem);
        GoogleAdHelper.init(context, lineItem.getServerExtras());
    }

    @Override
    protected void destroy() {

    }
}
