/*
 * Shows a Vungle placement as a banner. loadAd loads the placement, and getAdView turns it into a
 * native view wrapped in a centered FrameLayout of the line item's size. Vungle callbacks carry a
 * placement id, and each one is checked against this adapter's id, so events for other placements
 * never reach getAdListener(). Load errors and play errors also pass the throwable to
 * VungleHelper.checkInitStatus whatever their id. The current native ad is kept in mNativeAd so
 * that lifecycle callbacks can hide and show it, and destroy or a later getAdView can finish it.
 */
package com.we.sdk.mediation.banner;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleNativeAd;
import com.we.sdk.core.api.ad.lifecycle.LifecycleListener;
import com.we.sdk.core.api.ad.lifecycle.SimpleLifecycleListener;
import com.we.sdk.core.api.listener.AdError;
import com.we.sdk.core.api.model.ILineItem;
import com.we.sdk.core.api.utils.LogUtil;
import com.we.sdk.core.custom.CustomBanner;
import com.we.sdk.mediation.helper.VungleHelper;

public class VungleBanner extends CustomBanner {

    private String mPlacementReferenceId;
    private int mWidth;
    private int mHeight;

    private LoadAdCallback mLoadCallback;
    private VungleNativeAd mNativeAd;
    private PlayAdCallback mPlayAdCallback;

    public VungleBanner(final Context context, final ILineItem lineItem) {
        super(context, lineItem);
        VungleHelper.init(context, lineItem.getServerExtras());
        mPlacementReferenceId = VungleHelper.getPlacementReferenceId(lineItem.getServerExtras());
        // The size is converted once here with the constructor's context and reused by every
        // getAdView call.
        mWidth = lineItem.getBannerAdSize().getWidth(context);
        mHeight = lineItem.getBannerAdSize().getHeight(context);
        mLoadCallback = new LoadAdCallback() {
            @Override
            public void onAdLoad(String id) {
                // Only callbacks for this placement id count; a callback with a different id is
                // ignored.
                if (isSamePlacementReferenceId(id)) {
                    getAdListener().onAdLoaded();
                }
            }

            @Override
            public void onError(String id, Throwable throwable) {
                if (isSamePlacementReferenceId(id)) {
                    getAdListener().onAdFailedToLoad(VungleHelper.getAdError(throwable));
                }
                // This runs for every load error, including errors for other placements.
                VungleHelper.checkInitStatus(context, throwable, lineItem.getServerExtras());
            }
        };
        mPlayAdCallback = new PlayAdCallback() {
            @Override
            public void onAdStart(String id) {
                if (isSamePlacementReferenceId(id)) {
                    LogUtil.d(TAG, "onAdStart");
                    getAdListener().onAdShown();
                }
            }

            @Override
            public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
                if (isSamePlacementReferenceId(id)) {
                    LogUtil.d(TAG, "onAdEnd, completed: " + completed + " isCTAClicked: " + isCTAClicked);
                    // The end of play is reported as closed; the completed and CTA flags are only
                    // logged.
                    getAdListener().onAdClosed();
                }
            }

            @Override
            public void onError(String id, Throwable throwable) {
                // Play errors for this placement are only logged and never reported to the ad
                // listener.
                if (isSamePlacementReferenceId(id)) {
                    LogUtil.d(TAG, "onError");
                }
                throwable.printStackTrace();
                VungleHelper.checkInitStatus(context, throwable, lineItem.getServerExtras());
            }
        };
    }

    private boolean isSamePlacementReferenceId(String id) {
        // A null placement id matches no callback, so nothing is forwarded when the helper
        // returned no id.
        return mPlacementReferenceId != null && mPlacementReferenceId.equals(id);
    }

    @Override
    protected LifecycleListener getLifecycleListener() {
        return new SimpleLifecycleListener() {
            @Override
            public void onPause(@NonNull Activity activity) {
                LogUtil.d(TAG, "onActivityPause");
                // Pausing hides the native ad and resuming shows it again; nothing happens before
                // getAdView has produced one.
                if (mNativeAd != null) {
                    mNativeAd.setAdVisibility(false);
                }
            }

            @Override
            public void onResume(@NonNull Activity activity) {
                LogUtil.d(TAG, "onActivityResume");
                if (mNativeAd != null) {
                    mNativeAd.setAdVisibility(true);
                }
            }
        };
    }

    @Override
    protected void loadAd() {
        // Consent is updated only when Vungle is initialized. Otherwise the load fails at once
        // with INTERNAL_ERROR and Vungle.loadAd is never called.
        if (VungleHelper.isInitialized()) {
            VungleHelper.updateConsentStatus();
            Vungle.loadAd(mPlacementReferenceId, mLoadCallback);
        } else {
            getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError("Vungle Has Not Initialized"));
        }
    }

    @Override
    protected boolean isReady() {
        // Readiness is whether Vungle can play this placement, not whether a view has been built.
        return Vungle.canPlayAd(mPlacementReferenceId);
    }

    @Override
    public View getAdView() {
        // Each call finishes any native ad from an earlier call before it fetches a new one, so
        // this adapter holds at most one native ad at a time.
        if (mNativeAd != null) {
            mNativeAd.finishDisplayingAd();
            mNativeAd = null;
        }
        try {
            mNativeAd = Vungle.getNativeAd(mPlacementReferenceId, mPlayAdCallback);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        FrameLayout layout = null;
        if (mNativeAd != null) {
            View view = mNativeAd.renderNativeView();
            // The wrapper takes the rendered view's context and centers the view at the mWidth by
            // mHeight size computed at construction.
            layout = new FrameLayout(view.getContext());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mWidth, mHeight);
            lp.gravity = Gravity.CENTER;
            layout.addView(view, lp);
            // Clicks are detected on the rendered view through the base class and reported to the
            // ad listener.
            registerForClick(view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.d(TAG, "registerForClick: onClick");
                    getAdListener().onAdClicked();
                }
            });
        }
        return layout;
    }

    @Override
    protected void destroy() {
        // Clearing mNativeAd makes later pause and resume callbacks, and a later getAdView, skip
        // the finished ad.
        if (mNativeAd != null) {
            mNativeAd.finishDisplayingAd();
            mNativeAd = null;
        }
    }

}
