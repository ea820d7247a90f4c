// Stand-in for the SDK's mediation core (com.we.sdk.core): the listener the core hands to a rewarded video adapter.
package com.we.sdk.core.api.listener;

import com.we.sdk.core.api.ad.RewardedVideoAd;

public interface RewardedVideoAdListener extends AdListener {
    void onRewarded(RewardedVideoAd.RewardItem rewardItem);

    void onRewardFailed();

    void onVideoStarted();

    void onVideoCompleted();
}
