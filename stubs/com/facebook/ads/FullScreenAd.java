// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): the load/show state its full-screen ads share.
package com.facebook.ads;

import android.text.TextUtils;

abstract class FullScreenAd<L extends AdListener> implements Ad {
    private final String mPlacementId;
    private L mListener;
    private boolean mLoaded;

    FullScreenAd(String placementId) { mPlacementId = placementId; }

    public void setAdListener(L listener) { mListener = listener; }

    public void loadAd() {
        L listener = mListener;
        if (!AudienceNetworkAds.isInitialized()) {
            if (listener != null) listener.onError(this, new AdError(2001, "Audience Network not initialized"));
        } else if (TextUtils.isEmpty(mPlacementId)) {
            if (listener != null) listener.onError(this, new AdError(1002, "Empty placement id"));
        } else {
            mLoaded = true;
            if (listener != null) listener.onAdLoaded(this);
        }
    }

    // True until a load and again once the loaded ad is shown or destroyed.
    public boolean isAdInvalidated() { return !mLoaded; }

    public boolean show() {
        L listener = mListener;
        if (!mLoaded) return false;
        mLoaded = false;
        if (listener != null) onShow(listener);
        return true;
    }

    abstract void onShow(L listener);

    public void destroy() {
        mListener = null;
        mLoaded = false;
    }
}
