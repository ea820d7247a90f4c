/*
 * Adapts a Fyber (Inneractive) ad spot to the CustomBanner contract. The constructor initializes
 * the helper from server extras, builds the spot with one ad-view unit controller that carries a
 * video content controller, and prepares a single request for the spot id. loadAd then sends that
 * request. Request results and view events are turned into calls on getAdListener(). The container
 * returned by getAdView is created and bound inside the first successful request callback, so it
 * is null until then.
 */
package com.we.sdk.mediation.banner;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveAdViewVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveUserConfig;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.we.sdk.core.api.model.ILineItem;
import com.we.sdk.core.api.utils.LogUtil;
import com.we.sdk.core.custom.CustomBanner;
import com.we.sdk.mediation.helper.FyberHelper;

public class FyberBanner extends CustomBanner {

    private InneractiveAdSpot mSpot;
    private InneractiveAdRequest mRequest;
    private FrameLayout mContainer;

    public FyberBanner(final Context context, ILineItem lineItem) {
        super(context, lineItem);
        FyberHelper.init(context, lineItem.getServerExtras());
        // The spot is created once per adapter and reused for every loadAd call; destroy releases
        // it.
        mSpot = InneractiveAdSpotManager.get().createSpot();
        InneractiveAdViewUnitController unitController = new InneractiveAdViewUnitController();
        mSpot.addUnitController(unitController);
        InneractiveAdViewVideoContentController videoContentController = new InneractiveAdViewVideoContentController();
        unitController.addContentController(videoContentController);
        // Video progress, completion and player errors are only logged and never reach the ad
        // listener.
        videoContentController.setEventsListener(new VideoContentListener() {
            @Override
            public void onProgress(int totalDurationMillis, int positionMillis) {
                LogUtil.i(TAG, "onProgress, total time = " + totalDurationMillis + ", position = " + positionMillis);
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
        // One request object is built here and sent again by each loadAd, so the spot id is read
        // from server extras only once.
        mRequest = new InneractiveAdRequest(FyberHelper.getSpotId(lineItem.getServerExtras()));
        mRequest.setUserParams(new InneractiveUserConfig());
        mSpot.setRequestListener(new InneractiveAdSpot.RequestListener() {
            @Override
            public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot spot) {
                // The cast holds because an InneractiveAdViewUnitController is the only unit
                // controller added to this spot. A new events listener is set on every successful
                // request and replaces the previous one.
                InneractiveAdViewUnitController controller = (InneractiveAdViewUnitController) mSpot.getSelectedUnitController();
                controller.setEventsListener(new InneractiveAdViewEventsListener() {
                    @Override
                    public void onAdImpression(InneractiveAdSpot adSpot) {
                        LogUtil.i(TAG, "onAdImpression");
                        getAdListener().onAdShown();
                    }

                    @Override
                    public void onAdClicked(InneractiveAdSpot adSpot) {
                        LogUtil.i(TAG, "onAdClicked");
						getAdListener().onAdClicked();
                    }

                    // Closing the in-app browser is what reports the ad as closed. Opening an
                    // external app, expanding, resizing and collapsing are only logged.
                    @Override
                    public void onAdWillCloseInternalBrowser(InneractiveAdSpot adSpot) {
                        LogUtil.i(TAG, "onAdWillCloseInternalBrowser");
                        getAdListener().onAdClosed();
                    }

                    @Override
                    public void onAdWillOpenExternalApp(InneractiveAdSpot adSpot) {
                        LogUtil.i(TAG, "onAdWillOpenExternalApp");
                    }

                    @Override
                    public void onAdExpanded(InneractiveAdSpot adSpot) {
                        LogUtil.i(TAG, "onAdExpanded");
                    }

                    @Override
                    public void onAdResized(InneractiveAdSpot adSpot) {
                        LogUtil.i(TAG, "onAdResized");
                    }

                    @Override
                    public void onAdCollapsed(InneractiveAdSpot adSpot) {
                        LogUtil.i(TAG, "onAdCollapsed");
                    }
                });

                // The container is made and bound only on the first success. Later successes keep
                // the same container and do not call bindView again.
                if (mContainer == null) {
                    mContainer = new FrameLayout(context);
                    controller.bindView(mContainer);
                }
				getAdListener().onAdLoaded();
            }
            @Override
            public void onInneractiveFailedAdRequest(InneractiveAdSpot adSpot, InneractiveErrorCode errorCode) {
				// The Fyber error code is converted by the helper into the SDK's own AdError
				// before it is reported.
				getAdListener().onAdFailedToLoad(FyberHelper.getAdError(errorCode));
            }
        });
    }

    @Override
    protected void loadAd() {
        // Consent is pushed to the helper before every request, not only once at construction.
        FyberHelper.setGdprConsent();
        mSpot.requestAd(mRequest);
    }

    @Override
    protected boolean isReady() {
        // Readiness is delegated entirely to the spot.
        return mSpot.isReady();
    }

    @Override
    public View getAdView() {
        return mContainer;
    }

    @Override
    protected void destroy() {
        mSpot.destroy();
    }

}
