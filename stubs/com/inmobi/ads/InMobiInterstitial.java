// Stand-in for the InMobi SDK (com.inmobi.ads): a full-screen ad by placement id, shown within the call.
package com.inmobi.ads;

import android.content.Context;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Collections;

public class InMobiInterstitial {
    private final long mPlacementId;
    private final InterstitialAdEventListener mListener;
    private boolean mReady;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        mPlacementId = placementId;
        mListener = listener;
    }

    public void load() {
        InMobiAdRequestStatus status = InMobiAdRequestStatus.check(mPlacementId);
        if (status != null) {
            mListener.onAdLoadFailed(this, status);
            return;
        }
        mReady = true;
        mListener.onAdReceived(this);
        mListener.onAdLoadSucceeded(this);
    }

    public boolean isReady() {
        return mReady;
    }

    /**
     * Fires all display events and a reward at once; the SDK shows a full-screen ad, which the
     * user dismisses.
     */
    public void show() {
        if (!mReady) {
            mListener.onAdDisplayFailed(this);
            return;
        }
        mReady = false;
        mListener.onAdWillDisplay(this);
        mListener.onAdDisplayed(this);
        mListener.onRewardsUnlocked(this, Collections.<Object, Object>singletonMap("Reward for " + mPlacementId, 1));
        mListener.onAdDismissed(this);
    }
}
