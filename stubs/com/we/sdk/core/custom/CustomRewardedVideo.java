// Stand-in for the SDK's mediation core (com.we.sdk.core): the base class of rewarded video adapters.
package com.we.sdk.core.custom;

import android.content.Context;

import com.we.sdk.core.api.ad.RewardedVideoAd;
import com.we.sdk.core.api.listener.RewardedVideoAdListener;
import com.we.sdk.core.api.model.ILineItem;

public abstract class CustomRewardedVideo extends CustomAd<RewardedVideoAdListener> {

    public CustomRewardedVideo(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    protected abstract void show();

    public void setRewardData(RewardedVideoAd.RewardInData rewardInData) {
    }
}
