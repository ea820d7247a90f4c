/*
 * Adapts MoPub rewarded video to CustomRewardedVideo, one instance per ad unit id from the server
 * extras. Every instance joins a static set. When built with an Activity, it also initializes the
 * MoPub SDK and, if none exists yet, installs one shared MoPubRewardedVideoListener that passes
 * each event to the instances whose ad unit id matches. loadAd requests a video only once MoPub
 * reports it is initialized, and isReady and show work by ad unit id. destroy removes the instance
 * and clears the shared listener when the set becomes empty.
 */
package com.we.sdk.mediation.rewardedvideo;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.we.sdk.core.api.ad.RewardedVideoAd;
import com.we.sdk.core.api.ad.lifecycle.LifecycleListener;
import com.we.sdk.core.api.ad.lifecycle.SimpleLifecycleListener;
import com.we.sdk.core.api.listener.AdError;
import com.we.sdk.core.api.model.ILineItem;
import com.we.sdk.core.api.utils.LogUtil;
import com.we.sdk.core.custom.CustomRewardedVideo;
import com.we.sdk.mediation.helper.MoPubHelper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * MoPub 激励视频广告
 */
public class MoPubRewardedVideo extends CustomRewardedVideo {

    /**
     * The key that every shared callback matches against, and the unit used for load, readiness
     * and show.
     */
    private String mAdUnitId;
    /**
     * A single listener for all instances. Null means none is installed; it is created under the
     * class lock.
     */
    private static MoPubRewardedVideoListener sListener;
    /**
     * The instances not yet destroyed. The shared listener hands each callback to all of them, and
     * each acts only on its own ad unit id.
     */
    private static final Set<MoPubRewardedVideo> sInstances = new CopyOnWriteArraySet<>();

    public MoPubRewardedVideo(Context context, ILineItem lineItem) {
        super(context, lineItem);
        MoPubHelper.init(context, lineItem.getServerExtras());
        mAdUnitId = MoPubHelper.getAdUnitId(lineItem.getServerExtras());
        // Added whatever the context, so an instance built without an Activity still gets events
        // once another instance has installed the listener.
        sInstances.add(this);
        if (context instanceof Activity) {
            // No completion listener is passed, so loadAd checks MoPub.isSdkInitialized instead of
            // waiting for a callback.
            MoPub.initializeSdk(context, MoPubHelper.getSdkConfiguration(mAdUnitId), null);
            // The lock makes the null check and the install one step, so two constructors on
            // different threads cannot both install a listener.
            synchronized (MoPubRewardedVideo.class) {
                if (sListener == null) {
                    // Callbacks are matched against the ad unit id of each instance in
                    // sInstances, and delivered to that instance's ad listener.
                    sListener = new MoPubRewardedVideoListener() {
                        @Override
                        public void onRewardedVideoLoadSuccess(@NonNull String adUnitId) {
                            for (MoPubRewardedVideo ad : sInstances) {
                                if (ad.isSameAdUnitId(adUnitId)) {
                                    ad.getAdListener().onAdLoaded();
                                }
                            }
                        }

                        @Override
                        public void onRewardedVideoLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
                            for (MoPubRewardedVideo ad : sInstances) {
                                if (ad.isSameAdUnitId(adUnitId)) {
                                    ad.getAdListener().onAdFailedToLoad(MoPubHelper.getAdError(errorCode));
                                }
                            }
                        }

                        @Override
                        public void onRewardedVideoStarted(@NonNull String adUnitId) {
                            for (MoPubRewardedVideo ad : sInstances) {
                                if (ad.isSameAdUnitId(adUnitId)) {
                                    // A started video counts as both shown and video started for
                                    // the ad listener.
                                    ad.getAdListener().onAdShown();
                                    ad.getAdListener().onVideoStarted();
                                }
                            }
                        }

                        // Playback errors are not passed on to any ad listener.
                        @Override
                        public void onRewardedVideoPlaybackError(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
                            // Called when the current Rewarded Video ad fails to playback for any reason.
                        }

                        @Override
                        public void onRewardedVideoClicked(@NonNull String adUnitId) {
                            for (MoPubRewardedVideo ad : sInstances) {
                                if (ad.isSameAdUnitId(adUnitId)) {
                                    ad.getAdListener().onAdClicked();
                                }
                            }
                        }

                        @Override
                        public void onRewardedVideoClosed(@NonNull String adUnitId) {
                            for (MoPubRewardedVideo ad : sInstances) {
                                if (ad.isSameAdUnitId(adUnitId)) {
                                    ad.getAdListener().onAdClosed();
                                }
                            }
                        }

                        @Override
                        public void onRewardedVideoCompleted(@NonNull Set<String> adUnitIds, @NonNull MoPubReward reward) {
                            // adUnitIds 可能包含多个广告位ID
                            for (MoPubRewardedVideo ad : sInstances) {
                                // Matching here uses set membership rather than isSameAdUnitId.
                                // For example, adUnitIds {"A", "B"} with a successful reward
                                // rewards every live instance for A or B, while an unsuccessful
                                // reward rewards none.
                                if (adUnitIds.contains(ad.mAdUnitId) && reward.isSuccessful()) {
                                    RewardedVideoAd.RewardItem rewardItem =
                                            new RewardedVideoAd.RewardItem(reward.getLabel(), reward.getAmount());
                                    ad.getAdListener().onRewarded(rewardItem);
                                }
                            }
                        }
                    };
                    MoPubRewardedVideos.setRewardedVideoListener(sListener);
                }
            }
        } else {
            // In this case there is no SDK initialization and no listener install. A later load
            // fails with "Sdk Is Not Initialized" unless MoPub was already initialized.
            LogUtil.e(TAG, "MoPub Load RewardedVideoAd Must Use Activity Context.");
        }
    }

    /**
     * 判断是否是相同的广告位ID
     */
    private boolean isSameAdUnitId(String adUnitId) {
        // A null or empty callback id never matches. For example, "unit1" matches only an instance
        // whose mAdUnitId is "unit1".
        return !TextUtils.isEmpty(adUnitId) && adUnitId.equals(mAdUnitId);
    }

    @Override
    protected LifecycleListener getLifecycleListener() {
        // A new listener is built on each call, passing only resume and pause on to MoPub.
        return new SimpleLifecycleListener() {
            @Override
            public void onResume(@NonNull Activity activity) {
                MoPub.onResume(activity);
            }

            @Override
            public void onPause(@NonNull Activity activity) {
                MoPub.onPause(activity);
            }
        };
    }

    @Override
    protected void loadAd() {
        MoPubHelper.updateConsent();
        // Before initialization completes, a load fails at once with INTERNAL_ERROR and sends no
        // request to MoPub.
        if (MoPub.isSdkInitialized()) {
            MoPubRewardedVideos.loadRewardedVideo(mAdUnitId);
        } else {
            getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR()
                    .appendError("Sdk Is Not Initialized"));
        }
    }

    @Override
    protected boolean isReady() {
        return MoPubRewardedVideos.hasRewardedVideo(mAdUnitId);
    }

    @Override
    protected void show() {
        MoPubRewardedVideos.showRewardedVideo(mAdUnitId);
    }

    @Override
    protected void destroy() {
        sInstances.remove(this);
        // The last instance destroyed clears the shared listener. The next instance constructed
        // installs a new one.
        if (sInstances.isEmpty()) {
            MoPubRewardedVideos.setRewardedVideoListener(null);
            // Resetting it to null lets the constructor's null check pass again.
            sListener = null;
        }
    }
}
