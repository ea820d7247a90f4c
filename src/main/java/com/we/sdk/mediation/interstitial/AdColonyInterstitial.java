/*
 * Adapts an AdColony interstitial to the CustomInterstitial contract. The constructor reads the
 * zone id from the server extras, initializes AdColony through the helper and builds one listener,
 * which loadAd passes with every request. A filled request stores its ad in mInterstitial. The
 * other ad callbacks forward an event only when it concerns that stored ad. isReady, show and
 * destroy all act on the stored ad, so a successful fill must come first.
 */
package com.we.sdk.mediation.interstitial;

import android.content.Context;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.we.sdk.core.api.listener.AdError;
import com.we.sdk.core.api.model.ILineItem;
import com.we.sdk.core.api.utils.LogUtil;
import com.we.sdk.core.custom.CustomInterstitial;
import com.we.sdk.mediation.helper.AdColonyHelper;

public class AdColonyInterstitial extends CustomInterstitial {
    private String mZoneId;
    private AdColonyInterstitialListener mListener;
    /**
     * Null until the first onRequestFilled. Each later fill replaces it.
     */
    private com.adcolony.sdk.AdColonyInterstitial mInterstitial;

    public AdColonyInterstitial(Context context, ILineItem lineItem) {
        super(context, lineItem);
        mZoneId = AdColonyHelper.getZoneId(lineItem.getServerExtras());
        AdColonyHelper.init(context, lineItem.getServerExtras());

        mListener = new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(com.adcolony.sdk.AdColonyInterstitial adColonyInterstitial) {
                LogUtil.d(TAG, "onRequestFilled");
                // The stored ad becomes the reference that every later identity check compares
                // against.
                mInterstitial = adColonyInterstitial;
                getAdListener().onAdLoaded();
            }

            @Override
            public void onOpened(com.adcolony.sdk.AdColonyInterstitial adColonyInterstitial) {
                // Events for an earlier ad that a newer fill has replaced fail this check, so they
                // are dropped.
                if (mInterstitial == adColonyInterstitial) {
                    LogUtil.d(TAG, "onOpened");
                    getAdListener().onAdShown();
                }
            }

            @Override
            public void onLeftApplication(com.adcolony.sdk.AdColonyInterstitial adColonyInterstitial) {
                if (mInterstitial == adColonyInterstitial) {
                    // Leaving the application is only logged and is not forwarded.
                    LogUtil.d(TAG, "onLeftApplication");
                }
            }

            @Override
            public void onClicked(com.adcolony.sdk.AdColonyInterstitial adColonyInterstitial) {
                if (mInterstitial == adColonyInterstitial) {
                    LogUtil.d(TAG, "onClicked");
                    getAdListener().onAdClicked();
                }
            }

            @Override
            public void onClosed(com.adcolony.sdk.AdColonyInterstitial adColonyInterstitial) {
                if (mInterstitial == adColonyInterstitial) {
                    LogUtil.d(TAG, "onClosed");
                    getAdListener().onAdClosed();
                }
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                // A no-fill carries a zone rather than an ad, so it is matched by zone id. A null
                // zone, a null id or another zone's id is ignored, and in those cases no failure
                // is reported.
                if (zone != null) {
                    String id = zone.getZoneID();
                    if (id != null && id.equals(mZoneId)) {
                        LogUtil.d(TAG, "onRequestNotFilled");
                        getAdListener().onAdFailedToLoad(AdError.NO_FILL().appendError("onRequestNotFilled"));
                    }
                }
            }

            @Override
            public void onExpiring(com.adcolony.sdk.AdColonyInterstitial adColonyInterstitial) {
                if(mInterstitial == adColonyInterstitial) {
                    LogUtil.d(TAG, "onExpiring");
                }
            }
        };
    }

    @Override
    protected void loadAd() {
        // If the helper reports that AdColony is not initialized, the load fails at once with
        // INVALID_REQUEST and no request is made.
        if (AdColonyHelper.hasInit()) {
            AdColony.requestInterstitial(mZoneId, mListener);
        } else {
            getAdListener().onAdFailedToLoad(AdError.INVALID_REQUEST().appendError("AdColony Not Init"));
        }
    }

    @Override
    protected boolean isReady() {
        // An ad that has been filled but has since expired counts as not ready.
        return mInterstitial != null && !mInterstitial.isExpired();
    }

    @Override
    protected void show() {
        // Precondition: a fill has happened. mInterstitial is null before the first
        // onRequestFilled.
        mInterstitial.show();
    }

    @Override
    protected void destroy() {
        // The null check lets destroy run before any fill.
        if (mInterstitial != null) {
            mInterstitial.destroy();
        }
    }
}
