// Stand-in for the SDK's mediation core (com.we.sdk.core): the common base of the adapter base classes (listener forwarding, readiness).
package com.we.sdk.core.custom;

import android.content.Context;

import com.we.sdk.core.api.ad.RewardedVideoAd;
import com.we.sdk.core.api.ad.lifecycle.LifecycleListener;
import com.we.sdk.core.api.listener.AdError;
import com.we.sdk.core.api.listener.AdListener;
import com.we.sdk.core.api.listener.RewardedVideoAdListener;
import com.we.sdk.core.api.model.ILineItem;

abstract class CustomAd<L extends AdListener> {
    protected final String TAG = getClass().getSimpleName();

    final Context mContext;
    final ILineItem mLineItem;
    private L mAdListener;
    private boolean mReady;

    // Tracks readiness and forwards every call to the listener handed in, if any.
    private final RewardedVideoAdListener mForwarder = new RewardedVideoAdListener() {
        @Override
        public void onAdLoaded() {
            mReady = true;
            if (mAdListener != null) mAdListener.onAdLoaded();
        }

        @Override
        public void onAdFailedToLoad(AdError adError) {
            if (mAdListener != null) mAdListener.onAdFailedToLoad(adError);
        }

        @Override
        public void onAdShown() {
            mReady = false;
            if (mAdListener != null) mAdListener.onAdShown();
        }

        @Override
        public void onAdClicked() {
            if (mAdListener != null) mAdListener.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            if (mAdListener != null) mAdListener.onAdClosed();
        }

        @Override
        public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {
            if (mAdListener instanceof RewardedVideoAdListener) {
                ((RewardedVideoAdListener) mAdListener).onRewarded(rewardItem);
            }
        }

        @Override
        public void onRewardFailed() {
            if (mAdListener instanceof RewardedVideoAdListener) {
                ((RewardedVideoAdListener) mAdListener).onRewardFailed();
            }
        }

        @Override
        public void onVideoStarted() {
            if (mAdListener instanceof RewardedVideoAdListener) {
                ((RewardedVideoAdListener) mAdListener).onVideoStarted();
            }
        }

        @Override
        public void onVideoCompleted() {
            if (mAdListener instanceof RewardedVideoAdListener) {
                ((RewardedVideoAdListener) mAdListener).onVideoCompleted();
            }
        }
    };

    CustomAd(Context context, ILineItem lineItem) {
        mContext = context;
        mLineItem = lineItem;
    }

    public void setAdListener(L adListener) {
        mAdListener = adListener;
    }

    @SuppressWarnings("unchecked")
    protected L getAdListener() {
        return (L) mForwarder;
    }

    protected abstract void loadAd();

    protected abstract void destroy();

    protected boolean isReady() {
        return mReady;
    }

    protected LifecycleListener getLifecycleListener() {
        return null;
    }
}
