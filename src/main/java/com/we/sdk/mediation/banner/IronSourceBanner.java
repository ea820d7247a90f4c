/*
 * Wraps an ironSource banner as a CustomBanner. Setup happens only when the context is an
 * Activity: the helper is initialized, the banner is created with a size chosen from the line
 * item, and its listener is mapped onto getAdListener(). With any other context mBanner stays
 * null, so loadAd reports an invalid-request error and getAdView returns null.
 */
package com.we.sdk.mediation.banner;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ironsource.b.i;
import com.ironsource.b.m;
import com.ironsource.b.n;
import com.we.sdk.core.api.listener.AdError;
import com.we.sdk.core.api.model.ILineItem;
import com.we.sdk.core.api.utils.LogUtil;
import com.we.sdk.core.custom.CustomBanner;
import com.we.sdk.mediation.helper.IronSourceHelper;

public class IronSourceBanner extends CustomBanner {

    private n mBanner;

    public IronSourceBanner(Context context, ILineItem lineItem) {
        super(context, lineItem);
        if (context instanceof Activity) {
            IronSourceHelper.init((Activity) context, lineItem.getServerExtras(), m.a_2.BANNER);
            mBanner = m.a((Activity) context, getAdSize(lineItem));
            // Loading, load failure (converted by the helper), clicks and screen presentation
            // (reported as shown) reach the ad listener. Dismissal and leaving the app are only
            // logged, so onAdClosed is never sent from here.
            mBanner.setBannerListener(new com.ironsource.b.f.a_2() {
                public void onBannerAdLoaded() {
                    getAdListener().onAdLoaded();
                }

                public void onBannerAdLoadFailed(com.ironsource.b.d.b adError) {
                    getAdListener().onAdFailedToLoad(IronSourceHelper.getAdError(adError));
                }

                public void onBannerAdClicked() {
                    getAdListener().onAdClicked();
                }

                public void onBannerAdScreenPresented() {
                    getAdListener().onAdShown();
                }

                public void onBannerAdScreenDismissed() {
                    LogUtil.d(TAG, "onBannerAdScreenDismissed");
                }

                public void onBannerAdLeftApplication() {
                    LogUtil.d(TAG, "onBannerAdLeftApplication");
                }
            });
        }
    }

    /**
     * Maps the line item's size enum to one of four constants. Any size not listed falls back to
     * the same constant as BANNER_320_50.
     */
    private i getAdSize(ILineItem lineItem) {
	    i adSize;
	    switch (lineItem.getBannerAdSize()) {
		    case BANNER_320_50:
			    adSize = i.a;
			    break;
		    case BANNER_320_100:
			    adSize = i.b;
			    break;
		    case BANNER_300_250:
			    adSize = i.c;
			    break;
		    case SMART_BANNER:
			    adSize = i.d;
			    break;
		    default:
			    adSize = i.a;
		    	break;
	    }
	    return adSize;
    }

    @Override
    protected void loadAd() {
        // A null banner means construction saw a context that was not an Activity, so the load
        // fails at once with that reason.
        if (mBanner != null) {
            IronSourceHelper.setConsent();
            m.a(mBanner);
        } else {
            getAdListener().onAdFailedToLoad(AdError.INVALID_REQUEST().appendError("Context Is Not Activity"));
        }
    }

    @Override
    public View getAdView() {
        return mBanner;
    }

    @Override
    protected void destroy() {
        m.b(mBanner);
    }

}
