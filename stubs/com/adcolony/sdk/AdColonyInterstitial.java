// Stand-in for the AdColony SDK (com.adcolony.sdk): a filled interstitial; show opens then closes it; expired once shown or after a new configure.
package com.adcolony.sdk;

public class AdColonyInterstitial {
    private AdColonyInterstitialListener mListener;
    private final int mConfiguration = AdColony.mConfiguration;
    private boolean mShown;

    AdColonyInterstitial(AdColonyInterstitialListener listener) {
        mListener = listener;
    }

    public boolean show() {
        if (isExpired() || mListener == null) {
            return false;
        }
        mShown = true;
        mListener.onOpened(this);
        mListener.onClosed(this);
        return true;
    }

    public boolean isExpired() {
        return mShown || mConfiguration != AdColony.mConfiguration;
    }

    public boolean destroy() {
        mListener = null;
        return true;
    }
}
