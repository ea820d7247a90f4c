/*
 * Adapts Fyber (Inneractive) native ads to the CustomNative contract. The constructor builds one
 * ad spot that holds a native unit controller with a video content controller. It also builds a
 * reusable request that carries the spot id and the asset rules. loadAd sends that request, and
 * the spot's request listener reports load success or failure to the ad listener. getAdView then
 * binds the loaded ad into the NativeAdLayout by view id through the spot's selected unit
 * controller, and destroy releases the spot.
 */
package com.we.sdk.mediation.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fyber.inneractive.sdk.external.InneractiveAdRequestWithNative;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveAdViewVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveNativeAdUnitController;
import com.fyber.inneractive.sdk.external.InneractiveNativeAdViewBinder;
import com.fyber.inneractive.sdk.external.InneractiveUserConfig;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.we.sdk.core.api.ad.nativead.layout.NativeAdLayout;
import com.we.sdk.core.api.model.ILineItem;
import com.we.sdk.core.api.utils.LogUtil;
import com.we.sdk.core.api.utils.ViewUtil;
import com.we.sdk.core.custom.CustomNative;
import com.we.sdk.mediation.helper.FyberHelper;

public class FyberNative extends CustomNative {

    private InneractiveAdSpot mSpot;
    private InneractiveAdRequestWithNative mRequest;

    public FyberNative(Context context, ILineItem lineItem) {
        super(context, lineItem);
        // The server extras feed both the helper setup and the spot id read when the request is
        // built below.
        FyberHelper.init(context, lineItem.getServerExtras());

        mSpot = InneractiveAdSpotManager.get().createSpot();
        InneractiveNativeAdUnitController controller = new InneractiveNativeAdUnitController();
        mSpot.addUnitController(controller);

        InneractiveAdViewVideoContentController videoContentController = new InneractiveAdViewVideoContentController();
        // mVideoContentListener is a field initializer declared further down. Such initializers
        // run right after super returns and before the rest of this body, so the listener is
        // already non-null here, and so is mRequestListener when it is set below.
        videoContentController.setEventsListener(mVideoContentListener);

        controller.addContentController(videoContentController);

        mRequest = new InneractiveAdRequestWithNative(FyberHelper.getSpotId(lineItem.getServerExtras()));
        // Title, icon and description must be present, while the action text may be absent. The
        // main asset must be at least 300x250 and the icon at least 30x30.
        mRequest.setTitleAssetMode(InneractiveAdRequestWithNative.NativeAssetMode.REQUIRED)
                .setActionAssetMode(InneractiveAdRequestWithNative.NativeAssetMode.OPTIONAL)
                .setIconAssetMode(InneractiveAdRequestWithNative.NativeAssetMode.REQUIRED)
                .setDescriptionAssetMode(InneractiveAdRequestWithNative.NativeAssetMode.REQUIRED)
                .setMainAssetMinSize(300, 250)
                .setIconMinSize(30, 30)
                .setMode(InneractiveAdRequestWithNative.Mode.NATIVE_AD_ALL);
        mRequest.setUserParams(new InneractiveUserConfig());

        mSpot.setRequestListener(mRequestListener);
    }

    @Override
    protected void loadAd() {
        FyberHelper.setGdprConsent();
        // The same request object, built once in the constructor, is sent on every load.
        mSpot.requestAd(mRequest);
    }

    @Override
    public boolean isReady() {
        // Readiness comes straight from the spot rather than from a flag kept here.
        return mSpot.isReady();
    }

    @Override
    protected View getAdView(NativeAdLayout nativeAdLayout) {
        // The binder refers to views by id, so the new icon view gets a generated id before it is
        // placed in the layout.
        ImageView iconView = new ImageView(nativeAdLayout.getRootLayout().getContext());
        iconView.setId(ViewUtil.generateViewIdCompat());
        nativeAdLayout.setIconView(iconView);

        ViewGroup mediaViewLayout = nativeAdLayout.getMediaViewLayout();
        // Any other host type is replaced by a new RelativeLayout with its own generated id, which
        // is then installed as the layout's media view.
        if (!(mediaViewLayout instanceof RelativeLayout)) {
            // the content host view is always a RelativeLayout
            mediaViewLayout = new RelativeLayout(nativeAdLayout.getRootLayout().getContext());
            mediaViewLayout.setId(ViewUtil.generateViewIdCompat());
            nativeAdLayout.setMediaView(mediaViewLayout);
        }

        // Maps each Fyber asset to the id of the layout view that shows it.
        InneractiveNativeAdViewBinder binder = new InneractiveNativeAdViewBinder.Builder()
                .setIconViewId(iconView.getId())
                .setTitleViewId(nativeAdLayout.getTitleId())
                .setContentHostViewId(mediaViewLayout.getId())
                .setDescriptionViewId(nativeAdLayout.getBodyId())
                .setActionButtonViewId(nativeAdLayout.getCallToActionId())
                .build();

        // The cast holds because the one unit controller the constructor adds to the spot is an
        // InneractiveNativeAdUnitController.
        InneractiveNativeAdUnitController unitController = (InneractiveNativeAdUnitController) mSpot.getSelectedUnitController();

        try {
            // A binding failure is logged and swallowed, and the root layout is still returned,
            // left unbound.
            unitController.bindView(binder, nativeAdLayout.getRootLayout());
        } catch (IllegalArgumentException e) {
            LogUtil.e(TAG, "failed binder ad to UI: " + e.getMessage());
        }
        return nativeAdLayout.getRootLayout();
    }

    @Override
    protected void destroy() {
        mSpot.destroy();
    }

    /**
     * Stores nothing; readiness and binding are read from mSpot itself later.
     */
    private InneractiveAdSpot.RequestListener mRequestListener = new InneractiveAdSpot.RequestListener() {
        @Override
        public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot adSpot) {
            getAdListener().onAdLoaded();
        }

        @Override
        public void onInneractiveFailedAdRequest(InneractiveAdSpot adSpot, InneractiveErrorCode errorCode) {
            getAdListener().onAdFailedToLoad(FyberHelper.getAdError(errorCode));
        }
    };

    /**
     * Video progress, completion and player errors are only logged and never reach the ad
     * listener.
     */
    private VideoContentListener mVideoContentListener = new VideoContentListener() {
        @Override
        public void onProgress(int totalTime, int position) {
            LogUtil.i(TAG, "onProgress, total time = " + totalTime + ", position = " + position);
        }

        @Override
        public void onCompleted() {
            LogUtil.i(TAG, "onCompleted");
        }

        @Override
        public void onPlayerError() {
            LogUtil.i(TAG, "onPlayerError");
        }
    };
}
