/*
 * Adapts InMobi native ads to the CustomNative contract. initInMobiNative creates an InMobi native
 * object whose event listener turns load, impression, click and full-screen-dismiss events into ad
 * listener calls. On a successful load it also keeps the loaded object in mLoadedNative and sets
 * mHasLoaded. loadAd reuses the same object until one load succeeds, then builds a fresh one for
 * the next request. getAdView fills the NativeAdLayout from mLoadedNative, so it needs a prior
 * successful load.
 */
package com.we.sdk.mediation.nativead;

import android.content.Context;
import android.view.View;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;
import com.we.sdk.core.api.ad.nativead.layout.NativeAdLayout;
import com.we.sdk.core.api.listener.InteractionListener;
import com.we.sdk.core.api.model.ILineItem;
import com.we.sdk.core.api.utils.LogUtil;
import com.we.sdk.core.custom.CustomNative;
import com.we.sdk.mediation.helper.InMobiHelper;

public class InMobiNative extends CustomNative {

    private Context mContext;
    /**
     * Read once from the line item's server extras in the constructor and reused by every
     * re-created native object.
     */
    private long mPlacementId;
    private com.inmobi.ads.InMobiNative mNative;
    /**
     * The object passed to onAdLoadSucceeded. It is null until the first success and stays set
     * across later reloads until the next success replaces it.
     */
    private com.inmobi.ads.InMobiNative mLoadedNative;
    /**
     * True after a successful load; loadAd checks it to decide whether mNative must be rebuilt
     * before loading.
     */
    private boolean mHasLoaded;

    public InMobiNative(Context context, ILineItem lineItem) {
        super(context, lineItem);
        mContext = context;
        InMobiHelper.init(context, lineItem.getServerExtras());
        mPlacementId = InMobiHelper.getPlacementId(lineItem.getServerExtras());
        initInMobiNative();
    }

    private void initInMobiNative() {
        mNative = new com.inmobi.ads.InMobiNative(mContext, mPlacementId, new NativeAdEventListener() {
            @Override
            public void onAdLoadSucceeded(com.inmobi.ads.InMobiNative inMobiNative) {
                mHasLoaded = true;
                // The loaded object is stored before onAdLoaded fires, so a caller that renders
                // from that callback finds it already set.
                mLoadedNative = inMobiNative;
                getAdListener().onAdLoaded();
            }

            @Override
            public void onAdLoadFailed(com.inmobi.ads.InMobiNative inMobiNative, InMobiAdRequestStatus inMobiAdRequestStatus) {
                getAdListener().onAdFailedToLoad(InMobiHelper.getAdError(inMobiAdRequestStatus));
            }

            @Override
            public void onAdFullScreenDismissed(com.inmobi.ads.InMobiNative inMobiNative) {
                // Only full-screen dismissal is passed on, as a close; the other full-screen,
                // leave-app, status and payload events only log.
                getAdListener().onAdClosed();
            }

            @Override
            public void onAdFullScreenWillDisplay(com.inmobi.ads.InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onAdFullScreenWillDisplay");
            }

            @Override
            public void onAdFullScreenDisplayed(com.inmobi.ads.InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onAdFullScreenDisplayed");

            }


            @Override
            public void onUserWillLeaveApplication(com.inmobi.ads.InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onUserWillLeaveApplication");
            }

            @Override
            public void onAdImpressed(com.inmobi.ads.InMobiNative inMobiNative) {
                // This callback is the only source of onAdShown in this adapter.
                getAdListener().onAdShown();
            }

            @Override
            public void onAdClicked(com.inmobi.ads.InMobiNative inMobiNative) {
                // Likewise the only source of onAdClicked; the InteractionListener's onClick just
                // reports the click to InMobi.
                getAdListener().onAdClicked();
            }

            @Override
            public void onAdStatusChanged(com.inmobi.ads.InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onAdStatusChanged");
            }

            @Override
            public void onRequestPayloadCreated(byte[] bytes) {
                LogUtil.d(TAG, "onRequestPayloadCreated");

            }

            @Override
            public void onRequestPayloadCreationFailed(InMobiAdRequestStatus inMobiAdRequestStatus) {
                LogUtil.d(TAG, "onRequestPayloadCreationFailed");
            }
        });
        // Video events are only logged.
        mNative.setVideoEventListener(new VideoEventListener() {
            @Override
            public void onVideoCompleted(com.inmobi.ads.InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onVideoCompleted");
            }

            @Override
            public void onVideoSkipped(com.inmobi.ads.InMobiNative inMobiNative) {
                LogUtil.d(TAG, "onVideoSkipped");

            }

            @Override
            public void onAudioStateChanged(com.inmobi.ads.InMobiNative inMobiNative, boolean muted) {
                LogUtil.d(TAG, "onAudioStateChanged");

            }
        });
    }

    @Override
    protected void loadAd() {
        InMobiHelper.updateGdprConsent();
        // After a success the old object is replaced, so each new request gets a fresh
        // InMobiNative. On the first call, or after a failure, the existing object is loaded
        // again. The flag is cleared first, so a failed reload keeps reusing the new object.
        if (mHasLoaded) {
            mHasLoaded = false;
            initInMobiNative();
        }
        mNative.load();
    }

    @Override
    public boolean isReady() {
        // Checks mNative, which after a rebuild is the new, not yet loaded object rather than
        // mLoadedNative.
        return mNative.isReady();
    }

    @Override
    protected View getAdView(NativeAdLayout nativeAdLayout) {

        nativeAdLayout.setTitle(mLoadedNative.getAdTitle());
        nativeAdLayout.setBody(mLoadedNative.getAdDescription());
        nativeAdLayout.setCallToAction(mLoadedNative.getAdCtaText());
        nativeAdLayout.setIcon(mLoadedNative.getAdIconUrl());
        nativeAdLayout.setRating(mLoadedNative.getAdRating());

        // The primary view is sized to the media layout's current width, and View.getWidth returns
        // 0 until that layout has been laid out.
        nativeAdLayout.setMediaView(mLoadedNative.getPrimaryViewOfWidth(nativeAdLayout.getRootLayout().getContext(),
                nativeAdLayout.getRootLayout(),
                nativeAdLayout.getMediaViewLayout(),
                nativeAdLayout.getMediaViewLayout().getWidth()));

        registerViewForInteraction(nativeAdLayout.getRegisterView(), nativeAdLayout.getRegisterViewList(), new InteractionListener() {
            @Override
            public void onImpression() {
                // InMobi will call method onAdImpressed , so skip this
            }

            @Override
            public void onClick() {
                mLoadedNative.reportAdClickAndOpenLandingPage();
            }
        });

        return nativeAdLayout.getRootLayout();
    }

    @Override
    protected void destroy() {
        // Destroys only the current mNative.
        mNative.destroy();
    }
}
