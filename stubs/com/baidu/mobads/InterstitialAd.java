// Stand-in for the Baidu SDK (com.baidu.mobads): an interstitial, ready after a load with an app sid and ad place id; showAd presents then dismisses.
package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

public class InterstitialAd {
    private static String mAppSid;
    private final String mAdPlaceId;
    private InterstitialAdListener mListener;
    private boolean mReady;

    public static void setAppSid(Context context, String appSid) {
        mAppSid = appSid;
    }

    public InterstitialAd(Context context, String adPlaceId) {
        mAdPlaceId = adPlaceId;
    }

    public void setListener(InterstitialAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        if (mListener == null) {
            return;
        }
        if (TextUtils.isEmpty(mAppSid)) {
            mListener.onAdFailed("app sid is empty");
        } else if (TextUtils.isEmpty(mAdPlaceId)) {
            mListener.onAdFailed("ad place id is empty");
        } else {
            mReady = true;
            mListener.onAdReady();
        }
    }

    public boolean isAdReady() {
        return mReady;
    }

    /**
     * Calls onAdPresent then onAdDismissed back to back without displaying anything, so onAdClick
     * never fires. The Baidu SDK shows the ad until the user closes it.
     */
    public void showAd(Activity activity) {
        if (mReady && mListener != null) {
            mReady = false;
            mListener.onAdPresent();
            mListener.onAdDismissed();
        }
    }

    public void destroy() {
        mListener = null;
        mReady = false;
    }
}
