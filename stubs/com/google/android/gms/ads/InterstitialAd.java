// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): an interstitial ad; fills for a non-empty ad unit, show opens then closes it.
package com.google.android.gms.ads;

import android.content.Context;
import android.text.TextUtils;

public class InterstitialAd {
    private String mAdUnitId;
    private AdListener mListener;
    private boolean mLoaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    /**
     * Fills within the call and ignores the request; the SDK loads over the network and reports
     * later.
     */
    public void loadAd(AdRequest request) {
        load();
    }

    protected void load() {
        mLoaded = !TextUtils.isEmpty(mAdUnitId);
        if (mListener == null) {
            return;
        }
        if (mLoaded) {
            mListener.onAdLoaded();
        } else {
            mListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
        }
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        if (mListener != null) {
            mListener.onAdOpened();
            mListener.onAdClosed();
        }
    }
}
