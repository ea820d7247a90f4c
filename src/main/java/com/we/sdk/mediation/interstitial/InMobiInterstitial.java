/*
 * Adapts an InMobi interstitial to the mediation layer's CustomInterstitial contract. The
 * constructor sets up the InMobi helper from the line item's server extras. It then builds one
 * InMobi interstitial whose event listener turns load success, load failure, click, display,
 * display failure and dismiss into calls on getAdListener(); the other InMobi events are only
 * logged. loadAd refreshes GDPR consent before requesting, and isReady and show forward straight
 * to the InMobi object built in the constructor.
 */
package com.we.sdk.mediation.interstitial;

import android.content.Context;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.we.sdk.core.api.listener.AdError;
import com.we.sdk.core.api.model.ILineItem;
import com.we.sdk.core.api.utils.LogUtil;
import com.we.sdk.core.custom.CustomInterstitial;
import com.we.sdk.mediation.helper.InMobiHelper;

import java.util.Map;

public class InMobiInterstitial extends CustomInterstitial {

    /**
     * Created once in the constructor and reused for every load, readiness check and show of this
     * adapter.
     */
    private com.inmobi.ads.InMobiInterstitial mInterstitial;

    public InMobiInterstitial(Context context, ILineItem lineItem) {
        super(context, lineItem);

        // The helper is set up before the InMobi interstitial is constructed, and both take their
        // values from the same server extras.
        InMobiHelper.init(context, lineItem.getServerExtras());

        mInterstitial = new com.inmobi.ads.InMobiInterstitial(context,
                InMobiHelper.getPlacementId(lineItem.getServerExtras()),
                new InterstitialAdEventListener() {
                    @Override
                    public void onAdLoadSucceeded(com.inmobi.ads.InMobiInterstitial inMobiInterstitial) {
                        // Of all the InMobi events, only this one is mapped to onAdLoaded;
                        // onAdReceived below only logs.
                        getAdListener().onAdLoaded();
                    }

                    @Override
                    public void onAdLoadFailed(com.inmobi.ads.InMobiInterstitial inMobiInterstitial,
                                               InMobiAdRequestStatus inMobiAdRequestStatus) {
                        // The helper converts the InMobi request status into the mediation
                        // AdError, the same way the other adapters convert their own network's
                        // errors.
                        getAdListener().onAdFailedToLoad(InMobiHelper.getAdError(inMobiAdRequestStatus));
                    }

                    @Override
                    public void onAdReceived(com.inmobi.ads.InMobiInterstitial inMobiInterstitial) {
                        LogUtil.d(TAG, "onAdReceived");
                    }

                    @Override
                    public void onAdClicked(com.inmobi.ads.InMobiInterstitial inMobiInterstitial,
                                            Map<Object, Object> map) {
                        getAdListener().onAdClicked();
                    }

                    @Override
                    public void onUserLeftApplication(com.inmobi.ads.InMobiInterstitial inMobiInterstitial) {
                        LogUtil.d(TAG, "onUserLeftApplication");
                    }

                    @Override
                    public void onAdDisplayed(com.inmobi.ads.InMobiInterstitial inMobiInterstitial) {
                        getAdListener().onAdShown();
                    }

                    @Override
                    public void onAdDisplayFailed(com.inmobi.ads.InMobiInterstitial inMobiInterstitial) {
                        // A display failure goes out through onAdFailedToLoad, not a show-specific
                        // callback. It carries an internal error with the text onAdDisplayFailed
                        // appended, so it can be told apart from request failures.
                        getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR()
                                .appendError("onAdDisplayFailed"));
                    }

                    @Override
                    public void onAdDismissed(com.inmobi.ads.InMobiInterstitial inMobiInterstitial) {
                        getAdListener().onAdClosed();
                    }

                    @Override
                    public void onAdWillDisplay(com.inmobi.ads.InMobiInterstitial inMobiInterstitial) {
                        LogUtil.d(TAG, "onAdWillDisplay");
                    }

                    @Override
                    public void onRequestPayloadCreated(byte[] bytes) {
                        // The payload and reward events have no counterpart in the mediation
                        // listener, so these handlers only log.
                        LogUtil.d(TAG, "onRequestPayloadCreated");
                    }

                    @Override
                    public void onRequestPayloadCreationFailed(InMobiAdRequestStatus inMobiAdRequestStatus) {
                        LogUtil.d(TAG, "onRequestPayloadCreationFailed");
                    }

                    @Override
                    public void onRewardsUnlocked(com.inmobi.ads.InMobiInterstitial inMobiInterstitial,
                                                  Map<Object, Object> map) {
                        LogUtil.d(TAG, "onRewardsUnlocked");
                    }
                });
    }

    @Override
    protected void loadAd() {
        // Consent is pushed to InMobi on every load, so a consent change made after construction
        // applies to the next request.
        InMobiHelper.updateGdprConsent();
        mInterstitial.load();
    }

    @Override
    protected boolean isReady() {
        // Readiness is whatever the InMobi object reports; the adapter keeps no loaded flag of its
        // own.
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
