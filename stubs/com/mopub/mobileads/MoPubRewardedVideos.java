// Stand-in for the MoPub SDK (com.mopub.mobileads): rewarded videos by ad unit, told to one static listener.
package com.mopub.mobileads;

import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MoPubRewardedVideos {
    private static final int REWARD_AMOUNT = 10;
    private static MoPubRewardedVideoListener sListener;
    private static final Set<String> sLoaded = new HashSet<>();

    public static void setRewardedVideoListener(MoPubRewardedVideoListener listener) {
        sListener = listener;
    }

    public static void loadRewardedVideo(String adUnitId) {
        MoPubErrorCode error = MoPubErrorCode.checkLoad(adUnitId);
        if (error == null) {
            sLoaded.add(adUnitId);
        }
        if (sListener == null) {
            return;
        }
        if (error == null) {
            sListener.onRewardedVideoLoadSuccess(adUnitId);
        } else {
            sListener.onRewardedVideoLoadFailure(adUnitId, error);
        }
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return sLoaded.contains(adUnitId);
    }

    /**
     * Unlike the real SDK, which plays the video in its own activity and reports afterwards, this
     * stub reports started, completed with a fixed reward of 10, then closed, all inside this
     * call.
     */
    public static void showRewardedVideo(String adUnitId) {
        boolean had = sLoaded.remove(adUnitId);
        MoPubRewardedVideoListener listener = sListener;
        if (listener == null) {
            return;
        }
        if (!had) {
            listener.onRewardedVideoPlaybackError(adUnitId, MoPubErrorCode.VIDEO_NOT_AVAILABLE);
            return;
        }
        listener.onRewardedVideoStarted(adUnitId);
        listener.onRewardedVideoCompleted(Collections.singleton(adUnitId),
                MoPubReward.success("Reward for " + adUnitId, REWARD_AMOUNT));
        listener.onRewardedVideoClosed(adUnitId);
    }
}
