/*
 * Wraps a Facebook RewardedVideoAd for one line item. The constructor initializes Facebook through
 * FacebookHelper, builds the ad for the placement id in the server extras, and attaches a
 * server-to-server reward listener that passes each event on to the ad listener. loadAd, isReady,
 * show and destroy each call that single RewardedVideoAd. setRewardData hands it the user id and
 * currency used by the server-side reward check.
 */
package com.we.sdk.mediation.rewardedvideo;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardData;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.S2SRewardedVideoAdListener;
import com.we.sdk.core.api.model.ILineItem;
import com.we.sdk.core.custom.CustomRewardedVideo;
import com.we.sdk.mediation.helper.FacebookHelper;

/**
 * Rewarded video custom event for facebook
 */

public class FacebookRewardedVideo extends CustomRewardedVideo {
    private RewardedVideoAd mRewardedVideoAd;

    public FacebookRewardedVideo(Context context, ILineItem lineItem) {
        super(context, lineItem);
        FacebookHelper.init(context);
        mRewardedVideoAd = new RewardedVideoAd(context,
                FacebookHelper.getPlacementId(lineItem.getServerExtras()));
        // Rewards are reported only from the server verification callbacks: success sends
        // onRewarded with no reward item, failure sends onRewardFailed, and the end of the video
        // is reported separately as onVideoCompleted.
        mRewardedVideoAd.setAdListener(new S2SRewardedVideoAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                getAdListener().onAdLoaded();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // The impression log is what the ad listener receives as onAdShown.
                getAdListener().onAdShown();
            }

            @Override
            public void onAdClicked(Ad ad) {
                getAdListener().onAdClicked();
            }

            @Override
            public void onRewardedVideoCompleted() {
                getAdListener().onVideoCompleted();
            }

            @Override
            public void onRewardedVideoClosed() {
                getAdListener().onAdClosed();
            }

            @Override
            public void onRewardServerSuccess() {
                // Callback After Reward Verification Has Succeeded
                getAdListener().onRewarded(null);
            }

            @Override
            public void onRewardServerFailed() {
                // Callback After Reward Verification Has Failed
                getAdListener().onRewardFailed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Every error is reported as a load failure, after converting it through
                // FacebookHelper.getAdError.
                getAdListener().onAdFailedToLoad(FacebookHelper.getAdError(adError));
            }
        });
    }

    /**
     * 设置激励视频服务器回调透传参数。
     */
    @Override
    public void setRewardData(com.we.sdk.core.api.ad.RewardedVideoAd.RewardInData rewardInData) {
        // Only the user id and the currency are taken from rewardInData.
        mRewardedVideoAd.setRewardData(new RewardData(rewardInData.getUserId(), rewardInData.getCurrency()));
    }

    @Override
    protected void loadAd() {
        mRewardedVideoAd.loadAd();
    }

    @Override
    protected boolean isReady() {
        // Readiness depends only on whether the ad has been invalidated.
        return !mRewardedVideoAd.isAdInvalidated();
    }

    @Override
    protected void show() {
        mRewardedVideoAd.show();
    }

    @Override
    protected void destroy() {
        mRewardedVideoAd.destroy();
    }
}
