/*
 * Wraps an InMobi banner view as a CustomBanner. The constructor initializes the helper, creates
 * the view for the placement id found in server extras, maps its listener callbacks onto
 * getAdListener() and gives it a fixed size from the line item. loadAd refreshes GDPR consent and
 * then loads. The InMobi view itself is what getAdView returns, with no wrapper around it.
 */
package com.we.sdk.mediation.banner;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.we.sdk.core.api.model.ILineItem;
import com.we.sdk.core.api.utils.LogUtil;
import com.we.sdk.core.custom.CustomBanner;
import com.we.sdk.mediation.helper.InMobiHelper;

import java.util.Map;

public class InMobiBanner extends CustomBanner {

    private com.inmobi.ads.InMobiBanner mBanner;

    public InMobiBanner(Context context, ILineItem lineItem) {
        super(context, lineItem);
        InMobiHelper.init(context, lineItem.getServerExtras());
        mBanner = new com.inmobi.ads.InMobiBanner(context, InMobiHelper.getPlacementId(lineItem.getServerExtras()));
        // These callbacks reach the ad listener: load success and failure, click, display
        // (reported as shown) and dismiss (reported as closed). Leaving the app, request payload
        // events and rewards are only logged.
        mBanner.setListener(new BannerAdEventListener() {
            @Override
            public void onAdLoadSucceeded(com.inmobi.ads.InMobiBanner inMobiBanner) {
                getAdListener().onAdLoaded();
            }

            @Override
            public void onAdLoadFailed(com.inmobi.ads.InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
                // The InMobi request status is converted by the helper into the SDK's AdError.
                getAdListener().onAdFailedToLoad(InMobiHelper.getAdError(inMobiAdRequestStatus));
            }

            @Override
            public void onAdClicked(com.inmobi.ads.InMobiBanner inMobiBanner, Map<Object, Object> map) {
                getAdListener().onAdClicked();
            }

            @Override
            public void onUserLeftApplication(com.inmobi.ads.InMobiBanner inMobiBanner) {
                LogUtil.d(TAG, "onUserLeftApplication");
            }

            @Override
            public void onAdDisplayed(com.inmobi.ads.InMobiBanner inMobiBanner) {
                getAdListener().onAdShown();
            }

            @Override
            public void onAdDismissed(com.inmobi.ads.InMobiBanner inMobiBanner) {
                getAdListener().onAdClosed();
            }

            @Override
            public void onRequestPayloadCreated(byte[] bytes) {
                LogUtil.d(TAG, "onRequestPayloadCreated");
            }

            @Override
            public void onRequestPayloadCreationFailed(InMobiAdRequestStatus inMobiAdRequestStatus) {
                LogUtil.d(TAG, "onRequestPayloadCreationFailed");
            }

            @Override
            public void onRewardsUnlocked(com.inmobi.ads.InMobiBanner inMobiBanner, Map<Object, Object> map) {
                LogUtil.d(TAG, "onRewardsUnlocked");
            }
        });
        // Width and height come from the line item's banner size, converted with the context, and
        // are set as FrameLayout layout params on the banner view.
        mBanner.setLayoutParams(new FrameLayout.LayoutParams(lineItem.getBannerAdSize().getWidth(context),
                lineItem.getBannerAdSize().getHeight(context)));
    }

    @Override
    protected void loadAd() {
        // Consent is updated before every load, not only once at construction.
        InMobiHelper.updateGdprConsent();
        mBanner.load();
    }

    @Override
    public View getAdView() {
        return mBanner;
    }

    @Override
    protected void destroy() {
    }
}
