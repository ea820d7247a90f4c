/*
 * Adapts Chartboost rewarded video to the CustomRewardedVideo contract for one line item. Given an
 * Activity, the constructor initializes Chartboost through ChartboostHelper, takes a location from
 * the server extras and registers a delegate with the helper. That delegate passes on to the ad
 * listener only the callbacks whose location equals this instance's location. loadAd reports an
 * already cached video at once or asks Chartboost to cache one. show first tells Chartboost the
 * Activity is started and resumed, and destroy unregisters the delegate.
 */
package com.we.sdk.mediation.rewardedvideo;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.we.sdk.core.api.ad.RewardedVideoAd;
import com.we.sdk.core.api.ad.lifecycle.LifecycleListener;
import com.we.sdk.core.api.model.ILineItem;
import com.we.sdk.core.api.utils.LogUtil;
import com.we.sdk.core.custom.CustomRewardedVideo;
import com.we.sdk.mediation.helper.ChartboostHelper;

/**
 * Rewarded video custom event for Chartboost
 */
public class ChartboostRewardedVideo extends CustomRewardedVideo {

    /**
     * Kept so that getLifecycleListener and show can test it again and cast it to Activity later.
     */
    private Context mContext;
    private ChartboostDelegate mDelegate;
    private String mLocation;

    public ChartboostRewardedVideo(Context context, ILineItem lineItem) {
        super(context, lineItem);
        mContext = context;
        // Chartboost setup runs only for an Activity context. Otherwise mLocation and mDelegate
        // stay null and nothing is registered, getLifecycleListener() gives null and show() does
        // nothing.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            ChartboostHelper.init(activity, lineItem.getServerExtras());

            // Chartboost's own activity callbacks are switched off, so this adapter calls onCreate
            // here and onStart and onResume in show itself.
            Chartboost.setActivityCallbacks(false);
            Chartboost.onCreate(activity);
            Chartboost.setActivityAttrs(activity);
            String location = ChartboostHelper.getLocation(lineItem.getServerExtras());
            // Server extras with no location or an empty one give "Default", while a value such as
            // "level_end" is kept as it is. Every later cache, check and show call, and every
            // callback match, uses this value.
            mLocation = TextUtils.isEmpty(location) ? "Default" : location;
            // Each callback below first calls isSameLocation, so events for any other location are
            // ignored.
            mDelegate = new ChartboostDelegate() {
                @Override
                public void didCacheRewardedVideo(String location) {
                    if (isSameLocation(location)) {
                        getAdListener().onAdLoaded();
                    }
                }

                @Override
                public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
                    if (isSameLocation(location)) {
                        getAdListener().onAdFailedToLoad(ChartboostHelper.getAdError(error));
                    }
                }

                @Override
                public void didDismissRewardedVideo(String location) {
                    if (isSameLocation(location)) {
                        getAdListener().onAdClosed();
                        LogUtil.d(TAG, "didDismissRewardedVideo");
                    }
                }

                @Override
                public void didCloseRewardedVideo(String location) {
                    if (isSameLocation(location)) {
                        LogUtil.d(TAG, "didCloseRewardedVideo");
                    }
                }

                @Override
                public void didClickRewardedVideo(String location) {
                    if (isSameLocation(location)) {
                        getAdListener().onAdClicked();
                    }
                }

                @Override
                public void didCompleteRewardedVideo(String location, int reward) {
                    // The amount from Chartboost is wrapped with the fixed label "reward". For
                    // example, a reward of 10 becomes RewardItem("reward", 10).
                    if (isSameLocation(location)) {
                        LogUtil.d(TAG, "didCompleteRewardedVideo, reward is " + reward);
                        getAdListener().onRewarded(new RewardedVideoAd.RewardItem("reward", reward));
                    }
                }

                @Override
                public void didDisplayRewardedVideo(String location) {
                    if (isSameLocation(location)) {
                        getAdListener().onAdShown();
                    }
                }

                @Override
                public void willDisplayVideo(String location) {
                    if (isSameLocation(location)) {
                        LogUtil.d(TAG, "willDisplayVideo");
                    }
                }
            };
            ChartboostHelper.registerDelegate(mDelegate);
        }
    }

    /**
     * Check Same Location
     */
    private boolean isSameLocation(String location) {
        // TextUtils.equals also treats two nulls as equal. A null mLocation only occurs when no
        // delegate was created.
        return TextUtils.equals(mLocation, location);
    }

    @Override
    protected LifecycleListener getLifecycleListener() {
        // A non-Activity context gives no lifecycle listener.
        return mContext instanceof Activity
                ? ChartboostHelper.getLifecycleListener((Activity) mContext) : null;
    }

    @Override
    protected void loadAd() {
        // Consent is applied before every load, so the cache request uses the current setting.
        ChartboostHelper.setPIDataUseConsent(mContext);
        if (isReady()) {
            getAdListener().onAdLoaded();
        } else {
            // On a cache miss, the cache request reports the result through
            // didCacheRewardedVideo or didFailToLoadRewardedVideo.
            Chartboost.cacheRewardedVideo(mLocation);
        }
    }

    @Override
    protected boolean isReady() {
        return Chartboost.hasRewardedVideo(mLocation);
    }

    @Override
    protected void show() {
        if (mContext instanceof Activity) {
            // These calls run on every show, right before showRewardedVideo for the same location
            // that was cached.
            Chartboost.onStart((Activity) mContext);
            Chartboost.onResume((Activity) mContext);
            Chartboost.showRewardedVideo(mLocation);
        }
    }

    @Override
    protected void destroy() {
        // After this, the delegate no longer sends this instance's location events to its ad
        // listener.
        ChartboostHelper.unRegisterDelegate(mDelegate);
    }
}
