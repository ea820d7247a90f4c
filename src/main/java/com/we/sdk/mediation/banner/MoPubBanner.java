/*
 * Wraps a MoPubView as a CustomBanner. The view is built on the application context and placed,
 * centered at the inherited width and height, inside a FrameLayout that getAdView returns. A load
 * goes through MoPubView only once the MoPub SDK reports it is initialized. Load results and
 * clicks are forwarded to getAdListener(). The shown event comes from the base class's impression
 * tracking, not from a MoPub callback.
 */
package com.we.sdk.mediation.banner;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.mopub.common.MoPub;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.we.sdk.core.api.listener.AdError;
import com.we.sdk.core.api.listener.ImpressionListener;
import com.we.sdk.core.api.model.ILineItem;
import com.we.sdk.core.api.utils.LogUtil;
import com.we.sdk.core.custom.CustomBanner;
import com.we.sdk.mediation.helper.MoPubHelper;

public class MoPubBanner extends CustomBanner {

    private MoPubView mMoPubView;
    private FrameLayout mContainer;

    public MoPubBanner(Context context, ILineItem lineItem) {
        super(context, lineItem);
        MoPubHelper.init(context, lineItem.getServerExtras());
        mMoPubView = new MoPubView(context.getApplicationContext());
        mContainer = new FrameLayout(context);

        // getWidth and getHeight come from CustomBanner. Gravity CENTER keeps the banner centered
        // when the container is larger than that size.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(getWidth(), getHeight());
        lp.gravity = Gravity.CENTER;
        mContainer.addView(mMoPubView, lp);

        mMoPubView.setAdUnitId(MoPubHelper.getAdUnitId(lineItem.getServerExtras()));
        mMoPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                // Impression tracking is registered again on every successful load, and onAdShown
                // fires only through this listener.
                registerForImpression(mMoPubView, new ImpressionListener() {
                    @Override
                    public void onImpression() {
                        getAdListener().onAdShown();
                    }
                });
                getAdListener().onAdLoaded();
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                getAdListener().onAdFailedToLoad(MoPubHelper.getAdError(errorCode));
            }

            @Override
            public void onBannerClicked(MoPubView banner) {
                getAdListener().onAdClicked();
            }

            // Expanding and collapsing are only logged and never reach the ad listener.
            @Override
            public void onBannerExpanded(MoPubView banner) {
                LogUtil.d(TAG, "onBannerExpanded");
            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {
                LogUtil.d(TAG, "onBannerCollapsed");
            }
        });
    }

    @Override
    protected void loadAd() {
        // Consent is updated even when the SDK is not initialized yet and the load is refused
        // below.
        MoPubHelper.updateConsent();
        if (MoPub.isSdkInitialized()) {
            mMoPubView.loadAd();
        } else {
            getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError("Sdk Is Not Initialized"));
        }
    }

    @Override
    public View getAdView() {
        return mContainer;
    }

    @Override
    protected void destroy() {
        mMoPubView.destroy();
    }

}
