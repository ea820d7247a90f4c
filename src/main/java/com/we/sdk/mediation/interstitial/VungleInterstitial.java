/*
 * Adapts a Vungle placement to the CustomInterstitial contract using Vungle's static load and play
 * calls, both keyed by the placement reference id from the server extras. The constructor builds
 * one load callback and one play callback. Each passes an event on only when its placement id
 * equals this adapter's. Both error handlers also hand the throwable to
 * VungleHelper.checkInitStatus, whatever the placement. loadAd requests only when the helper
 * reports Vungle initialized.
 */
package com.we.sdk.mediation.interstitial;

import android.content.Context;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.we.sdk.core.api.listener.AdError;
import com.we.sdk.core.api.model.ILineItem;
import com.we.sdk.core.api.utils.LogUtil;
import com.we.sdk.core.custom.CustomInterstitial;
import com.we.sdk.mediation.helper.VungleHelper;

public class VungleInterstitial extends CustomInterstitial {

    private String mPlacementReferenceId;
    private LoadAdCallback mLoadCallback;

    private PlayAdCallback mPlayAdCallback;

    public VungleInterstitial(final Context context, final ILineItem lineItem) {
        super(context, lineItem);
        VungleHelper.init(context, lineItem.getServerExtras());
        mPlacementReferenceId = VungleHelper.getPlacementReferenceId(lineItem.getServerExtras());
        mLoadCallback = new LoadAdCallback() {
            @Override
            public void onAdLoad(String placementReferenceId) {
                // The id check keeps this adapter from reacting to events that carry another
                // placement's id.
                if (isSamePlacementReferenceId(placementReferenceId)) {
                    getAdListener().onAdLoaded();
                }
            }

            @Override
            public void onError(String placementReferenceId, Throwable throwable) {
                if (isSamePlacementReferenceId(placementReferenceId)) {
                    getAdListener().onAdFailedToLoad(VungleHelper.getAdError(throwable));
                }
                // This runs outside the id check, so every load error seen here goes to the helper
                // with this line item's extras, whatever its placement.
                VungleHelper.checkInitStatus(context, throwable, lineItem.getServerExtras());
            }
        };
        mPlayAdCallback = new PlayAdCallback() {
            @Override
            public void onAdStart(String placementReferenceId) {
                if (isSamePlacementReferenceId(placementReferenceId)) {
                    LogUtil.d(TAG, "onAdStart");
                    getAdListener().onAdShown();
                }
            }

            @Override
            public void onAdEnd(String placementReferenceId, boolean completed, boolean isCTAClicked) {
                if (isSamePlacementReferenceId(placementReferenceId)) {
                    LogUtil.d(TAG, "onAdEnd, completed: " + completed +
                            " isCTAClicked: " + isCTAClicked);
                    // A click is taken from the isCTAClicked flag of onAdEnd and forwarded just
                    // before onAdClosed; completed is only logged.
                    if (isCTAClicked) {
                        getAdListener().onAdClicked();
                    }
                    getAdListener().onAdClosed();
                }
            }

            @Override
            public void onError(String placementReferenceId, Throwable throwable) {
                // For this adapter a play error only logs and no mediation callback follows, while
                // the helper check below still runs for any placement.
                if (isSamePlacementReferenceId(placementReferenceId)) {
                    LogUtil.d(TAG, "PlayAdCallback onError");
                }
                VungleHelper.checkInitStatus(context, throwable, lineItem.getServerExtras());
            }
        };
    }

    private boolean isSamePlacementReferenceId(String placementReferenceId) {
        // A null own id never matches, so an adapter without a placement id ignores every
        // callback.
        return mPlacementReferenceId != null && mPlacementReferenceId.equals(placementReferenceId);
    }

    @Override
    protected void loadAd() {
        if (VungleHelper.isInitialized()) {
            VungleHelper.updateConsentStatus();
            Vungle.loadAd(mPlacementReferenceId, mLoadCallback);
        } else {
            // When Vungle is not initialized, no request is made and the failure is reported
            // during this call as an internal error.
            getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR()
                    .appendError("Vungle Has Not Initialized"));
        }
    }

    @Override
    protected boolean isReady() {
        return Vungle.canPlayAd(mPlacementReferenceId);
    }

    @Override
    protected void show() {
        Vungle.playAd(mPlacementReferenceId, null, mPlayAdCallback);
    }

    @Override
    protected void destroy() {

    }
}
