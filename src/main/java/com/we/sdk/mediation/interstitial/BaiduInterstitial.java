/*
 * Adapts a Baidu interstitial, which works only with an Activity context. The constructor sets the
 * app SID from the server extras. It creates the ad and its forwarding listener only when the
 * context is an Activity; otherwise it logs an error and leaves mInterstitialAd null. Every later
 * method repeats the Activity check. For a non-Activity instance, loading therefore fails with
 * INVALID_REQUEST, isReady returns false, and show and destroy do nothing.
 */
package com.we.sdk.mediation.interstitial;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.we.sdk.core.api.listener.AdError;
import com.we.sdk.core.api.model.ILineItem;
import com.we.sdk.core.api.utils.LogUtil;
import com.we.sdk.core.custom.CustomInterstitial;
import com.we.sdk.mediation.helper.BaiduHelper;

public class BaiduInterstitial extends CustomInterstitial {
    private Context mContext;
    private InterstitialAd mInterstitialAd;

    public BaiduInterstitial(Context context, ILineItem lineItem) {
        super(context, lineItem);
        mContext = context;

        // The app SID is set for any context type, before the Activity check.
        InterstitialAd.setAppSid(context, BaiduHelper.getAppId(lineItem.getServerExtras()));
        if (mContext instanceof Activity) {
            mInterstitialAd = new InterstitialAd(context,
                    BaiduHelper.getAdPlaceId(lineItem.getServerExtras()));

            mInterstitialAd.setListener(new InterstitialAdListener() {
                @Override
                public void onAdReady() {
                    getAdListener().onAdLoaded();
                }

                @Override
                public void onAdPresent() {
                    getAdListener().onAdShown();
                }

                @Override
                public void onAdClick(InterstitialAd interstitialAd) {
                    // Click is the only callback here that carries the ad, so it is the only one
                    // filtered by identity.
                    if (mInterstitialAd == interstitialAd) {
                        getAdListener().onAdClicked();
                    }
                }

                @Override
                public void onAdDismissed() {
                    getAdListener().onAdClosed();
                }

                @Override
                public void onAdFailed(String message) {
                    // Every Baidu failure becomes INTERNAL_ERROR, with Baidu's message appended.
                    getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError(message));
                }
            });
        } else {
            LogUtil.e(TAG, "Must Use Activity Context.");
        }

    }

    @Override
    protected void loadAd() {
        if (mContext instanceof Activity) {
            mInterstitialAd.loadAd();
        } else {
            getAdListener().onAdFailedToLoad(AdError.INVALID_REQUEST()
                    .appendError("Context is Not Activity"));
        }
    }

    @Override
    protected boolean isReady() {
        // The short-circuit keeps the null mInterstitialAd of a non-Activity instance from being
        // dereferenced.
        return mContext instanceof Activity && mInterstitialAd.isAdReady();
    }

    @Override
    protected void show() {
        if (mContext instanceof Activity) {
            mInterstitialAd.showAd((Activity) mContext);
        }
    }

    @Override
    protected void destroy() {
        if (mContext instanceof Activity) {
            mInterstitialAd.destroy();
        }
    }
}
