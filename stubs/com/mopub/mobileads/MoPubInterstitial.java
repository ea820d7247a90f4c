// Stand-in for the MoPub SDK (com.mopub.mobileads): a full-screen ad for one ad unit.
package com.mopub.mobileads;

import android.content.Context;

public class MoPubInterstitial {
    private final String mAdUnitId;
    private InterstitialAdListener mListener;
    private boolean mReady;

    public MoPubInterstitial(Context context, String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        mListener = listener;
    }

    public void load() {
        // Fills or fails within the call, and not at all without a listener; the SDK loads over
        // the network and reports later.
        if (mListener == null) {
            return;
        }
        MoPubErrorCode error = MoPubErrorCode.checkLoad(mAdUnitId);
        mReady = error == null;
        if (mReady) {
            mListener.onInterstitialLoaded(this);
        } else {
            mListener.onInterstitialFailed(this, error);
        }
    }

    public boolean isReady() {
        return mReady;
    }

    public boolean show() {
        if (!mReady || mListener == null) {
            return false;
        }
        mReady = false;
        mListener.onInterstitialShown(this);
        mListener.onInterstitialDismissed(this);
        return true;
    }

    public void destroy() {
        mListener = null;
        mReady = false;
    }

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }
}
