// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): a rewarded video for a placement, with an optional server-side reward.
package com.facebook.ads;

import android.content.Context;
import android.text.TextUtils;

public class RewardedVideoAd extends FullScreenAd<RewardedVideoAdListener> {
    private RewardData mRewardData;

    public RewardedVideoAd(Context context, String placementId) { super(placementId); }

    public void setRewardData(RewardData rewardData) { mRewardData = rewardData; }

    @Override
    void onShow(RewardedVideoAdListener listener) {
        listener.onLoggingImpression(this);
        listener.onRewardedVideoCompleted();
        if (listener instanceof S2SRewardedVideoAdListener) {
            S2SRewardedVideoAdListener s2s = (S2SRewardedVideoAdListener) listener;
            // The reward server accepts the reward only for a known user.
            if (mRewardData != null && !TextUtils.isEmpty(mRewardData.getUserID())) {
                s2s.onRewardServerSuccess();
            } else {
                s2s.onRewardServerFailed();
            }
        }
        listener.onRewardedVideoClosed();
    }
}
