// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.doubleclick): a publisher interstitial ad; fills for a non-empty ad unit, show opens then closes it.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class PublisherInterstitialAd {
    private String mAdUnitId;
    private AdListener mListener;
    private boolean mLoaded;

    public PublisherInterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    public void loadAd(PublisherAdRequest request) {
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
