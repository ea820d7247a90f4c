// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): rewarded video callbacks with the server-side reward check.
package com.facebook.ads;

public interface S2SRewardedVideoAdListener extends RewardedVideoAdListener {
    void onRewardServerSuccess();
    void onRewardServerFailed();
}
