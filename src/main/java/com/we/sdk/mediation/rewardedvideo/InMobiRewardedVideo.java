/*
 * Serves rewarded video through an InMobi interstitial for one line item. The constructor
 * initializes InMobi with the server extras and creates one InMobiInterstitial for the placement
 * id. Its listener turns InMobi's load, display, click, dismiss and reward events into ad listener
 * calls. loadAd refreshes GDPR consent before each load, isReady and show call the interstitial
 * directly, and destroy does nothing.
 */
package com.we.sdk.mediation.rewardedvideo;

import android.content.Context;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.we.sdk.core.api.ad.RewardedVideoAd;
import com.we.sdk.core.api.listener.AdError;
import com.we.sdk.core.api.model.ILineItem;
import com.we.sdk.core.api.utils.LogUtil;
import com.we.sdk.core.custom.CustomRewardedVideo;
import com.we.sdk.mediation.helper.InMobiHelper;

import java.util.Map;

/**
 * Rewarded video custom event for inmobi
 */
public class InMobiRewardedVideo extends CustomRewardedVideo {

    /**
     * Created once in the constructor and used by every later load, readiness check and show.
     */
    private InMobiInterstitial mInterstitial;

    public InMobiRewardedVideo(Context context, ILineItem lineItem) {
        super(context, lineItem);
        InMobiHelper.init(context, lineItem.getServerExtras());
        mInterstitial = new InMobiInterstitial(
                context,
                InMobiHelper.getPlacementId(lineItem.getServerExtras()),
                new InterstitialAdEventListener() {
                    @Override
                    public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
                        getAdListener().onAdLoaded();
                    }

                    @Override
                    public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
                        getAdListener().onAdFailedToLoad(InMobiHelper.getAdError(inMobiAdRequestStatus));
                    }

                    // Only logs. The loaded event comes from onAdLoadSucceeded.
                    @Override
                    public void onAdReceived(InMobiInterstitial inMobiInterstitial) {
                        LogUtil.d(TAG, "onAdReceived");
                    }

                    @Override
                    public void onAdClicked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                        getAdListener().onAdClicked();
                    }

                    // Only logs. onAdShown is sent from onAdDisplayed.
                    @Override
                    public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {
                        LogUtil.d(TAG, "onAdWillDisplay");
                    }

                    @Override
                    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
                        getAdListener().onAdShown();
                    }

                    @Override
                    public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
                        // A display failure goes to the ad listener as a load failure: an
                        // INTERNAL_ERROR with "onAdDisplayFailed" appended.
                        getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError("onAdDisplayFailed"));
                    }

                    @Override
                    public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
                        getAdListener().onAdClosed();
                    }

                    @Override
                    public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {
                        LogUtil.d(TAG, "onUserLeftApplication");
                    }

                    @Override
                    public void onRewardsUnlocked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                        // Each entry in the reward map becomes its own onRewarded call, with the
                        // key's text as the label and the value's text parsed as an int. For
                        // example, {coins=5} gives RewardItem("coins", 5), a map with two entries
                        // gives two calls, and an empty map gives none.
                        for (Object key : map.keySet()) {
                            Object value = map.get(key);
                            LogUtil.d(TAG, "onRewardsUnlocked," + key + ": " + value);
                            getAdListener().onRewarded(new RewardedVideoAd.RewardItem(
                                    String.valueOf(key), Integer.parseInt(String.valueOf(value))));
                        }
                    }
                }
        );
    }

    @Override
    protected void loadAd() {
        // GDPR consent is refreshed before every load request.
        InMobiHelper.updateGdprConsent();
        mInterstitial.load();
    }

    @Override
    protected boolean isReady() {
        // Readiness and showing both go straight to the one interstitial.
        return mInterstitial.isReady();
    }

    @Override
    protected void show() {
        mInterstitial.show();
    }

    @Override
    protected void destroy() {
    }
}
