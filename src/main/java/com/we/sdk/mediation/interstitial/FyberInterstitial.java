/*
 * Adapts a Fyber Inneractive fullscreen interstitial. The constructor only initializes the helper
 * and keeps the context and line item. Each loadAd applies consent, destroys the previous spot,
 * builds a fresh spot and request through initSpot, and sends the request. When the request
 * succeeds, the spot's selected unit controller is stored in mController. It receives an events
 * listener and the video content controller, and then loaded is reported. show sets mShow and
 * displays through mController. isReady and destroy use mSpot, and show uses mController, so each
 * needs a prior loadAd; show also needs that load to have succeeded.
 */
package com.we.sdk.mediation.interstitial;

import android.content.Context;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveUserConfig;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.we.sdk.core.api.model.ILineItem;
import com.we.sdk.core.api.utils.LogUtil;
import com.we.sdk.core.custom.CustomInterstitial;
import com.we.sdk.mediation.helper.FyberHelper;

public class FyberInterstitial extends CustomInterstitial {
    /**
     * Replaced on every loadAd. Null before the first one.
     */
    private InneractiveAdSpot mSpot;
    /**
     * Set only in the success callback, and replaced by each successful request.
     */
    private InneractiveFullscreenUnitController mController;
    private Context mContext;
    private ILineItem mLineItem;
    /**
     * Set by show and cleared by the first progress update after it.
     */
    private boolean mShow;
    private InneractiveAdRequest mRequest;

    public FyberInterstitial(Context context, ILineItem lineItem) {
        super(context, lineItem);

        FyberHelper.init(context, lineItem.getServerExtras());
        mContext = context;
        mLineItem = lineItem;
    }

    private void initSpot() {
        mSpot = InneractiveAdSpotManager.get().createSpot();
        // This controller is added to the spot. After a successful request, the spot's selected
        // controller is the one that gets used.
        InneractiveFullscreenUnitController controller = new InneractiveFullscreenUnitController();
        mSpot.addUnitController(controller);

        // Created with each spot, but attached to the unit controller only after the request
        // succeeds.
        InneractiveFullscreenVideoContentController videoContentController = new InneractiveFullscreenVideoContentController();
        videoContentController.setEventsListener(new VideoContentListener() {
            @Override
            public void onProgress(int totalTime, int position) {
                LogUtil.i(TAG, "onProgress, total time = " + totalTime + ", position = " + position);
                // The first progress update after show logs the video's start once. Clearing mShow
                // keeps later updates from repeating it; closed comes with the dismissal.
                if (mShow) {
                    mShow = false;
                    LogUtil.i(TAG, "onVideoStarted");
                }
            }

            @Override
            public void onCompleted() {
                LogUtil.i(TAG, "onCompleted");
            }

            @Override
            public void onPlayerError() {
                LogUtil.i(TAG, "onPlayerError");
            }
        });

        // A new request is built from the spot id in the server extras on every load, using a
        // default user config.
        mRequest = new InneractiveAdRequest(FyberHelper.getSpotId(mLineItem.getServerExtras()));
        mRequest.setUserParams(new InneractiveUserConfig());

        mSpot.setRequestListener(new InneractiveAdSpot.RequestListener() {
            @Override
            public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot inneractiveAdSpot) {
                // The selected controller is cast to the fullscreen type that was added in
                // initSpot.
                mController = (InneractiveFullscreenUnitController) mSpot.getSelectedUnitController();
                mController.setEventsListener(new InneractiveFullscreenAdEventsListener() {
                    @Override
                    public void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
                        getAdListener().onAdShown();
                    }

                    @Override
                    public void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
                        getAdListener().onAdClicked();
                    }

                    @Override
                    public void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {

                    }

                    @Override
                    public void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {

                    }

                    @Override
                    public void onAdDismissed(InneractiveAdSpot inneractiveAdSpot) {
                        getAdListener().onAdClosed();
                    }
                });

                mController.addContentController(videoContentController);

                getAdListener().onAdLoaded();
            }

            @Override
            public void onInneractiveFailedAdRequest(InneractiveAdSpot inneractiveAdSpot, InneractiveErrorCode inneractiveErrorCode) {
                // Fyber's error code is translated into an AdError by the helper.
                getAdListener().onAdFailedToLoad(FyberHelper.getAdError(inneractiveErrorCode));
            }
        });
    }

    @Override
    protected boolean isReady() {
        // Requires a prior loadAd, because mSpot is null until then.
        return mSpot.isReady();
    }

    @Override
    protected void loadAd() {
        // Consent is applied and the previous spot destroyed before the new spot is built and
        // requested.
        FyberHelper.setGdprConsent();
        if (mSpot != null) {
            mSpot.destroy();
        }
        initSpot();
        mSpot.requestAd(mRequest);
    }

    @Override
    protected void show() {
        // mShow is set before show so that the first progress update after display can see it.
        mShow = true;
        mController.show(mContext);
    }

    @Override
    protected void destroy() {
        // Destroys the current spot. This needs at least one earlier loadAd.
        mSpot.destroy();
    }
}
