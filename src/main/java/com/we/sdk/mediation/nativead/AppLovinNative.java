/*
 * Adapts AppLovin native ads to the CustomNative contract. loadAd asks the AppLovin native ad
 * service for one ad. The load listener built in the constructor keeps the first result in
 * mNativeAd and reports success or failure to the base class's ad listener. getAdView later copies
 * that ad's text, icon, rating and a carousel media view into the given NativeAdLayout.
 * Impressions and clicks come in through the InteractionListener given to
 * registerViewForInteraction and are passed both to AppLovin and to the ad listener. Because
 * getAdView reads mNativeAd, it must run only after a successful load.
 */
package com.we.sdk.mediation.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.applovin.nativeAds.AppLovinNativeAdPrecacheListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.applovin.sdk.AppLovinSdk;
import com.we.sdk.core.api.ad.nativead.layout.NativeAdLayout;
import com.we.sdk.core.api.listener.AdError;
import com.we.sdk.core.api.listener.InteractionListener;
import com.we.sdk.core.api.model.ILineItem;
import com.we.sdk.core.api.utils.LogUtil;
import com.we.sdk.core.custom.CustomNative;
import com.we.sdk.mediation.helper.AppLovinHelper;
import com.we.sdk.mediation.nativead.mediaview.InlineCarouselCardMediaView;
import com.we.sdk.mediation.nativead.mediaview.InlineCarouselCardState;

import java.util.List;

public class AppLovinNative extends CustomNative {
    private Context mContext;
    private AppLovinNativeAdLoadListener mListener;
    /**
     * Set by the load listener or by the package-private constructor and null until then, so
     * getAdView and getMediaView can use it only after one of those has run.
     */
    private AppLovinNativeAd mNativeAd;

    public AppLovinNative(Context context, ILineItem lineItem) {
        super(context, lineItem);
        mContext = context;
        AppLovinHelper.init(context);
        mListener = new AppLovinNativeAdLoadListener() {
            @Override
            public void onNativeAdsLoaded(List<AppLovinNativeAd> resultList) {
                // A null or empty list counts as a failed load, so mNativeAd is never overwritten
                // with a missing ad.
                if (resultList == null || resultList.isEmpty()) {
                    getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError("onNativeAdsLoaded But resultList is Null Or Empty"));
                    return;
                }
                // Only the first ad is kept; loadAd asks for a count of one.
                mNativeAd = resultList.get(0);
                // Success is reported before precaching starts, and the precache outcome is only
                // logged, so it never changes the load result.
                getAdListener().onAdLoaded();
                preCache(mNativeAd);

            }

            @Override
            public void onNativeAdsFailedToLoad(int errorCode) {
                LogUtil.d(TAG, "onNativeAdsFailedToLoad, errorCode is " + errorCode);
                getAdListener().onAdFailedToLoad(AppLovinHelper.getAdError(errorCode));
            }
        };
    }

    /**
     * Wraps an ad that is already loaded: mNativeAd is set directly and neither a load listener
     * nor a line item is given, so rendering works without calling loadAd.
     */
    AppLovinNative(Context context, AppLovinNativeAd nativeAd) {
        super(context, null);
        mContext = context;
        mNativeAd = nativeAd;
    }

    @Override
    protected void loadAd() {
        // Without the applovin.sdk.key manifest entry, the request is rejected as invalid before
        // the SDK is touched.
        if (!AppLovinHelper.hasAppLovinKeyMetaData(mContext)) {
            getAdListener().onAdFailedToLoad(AdError.INVALID_REQUEST().appendError("meta-data [applovin.sdk.key] Not Set In AndroidManifest.xml"));
            return;
        }
        // Consent is applied before each request, so it matches the setting at load time.
        AppLovinHelper.setGdprConsent(mContext);
        // Asks for exactly one ad; the results and errors come back through mListener.
        AppLovinSdk.getInstance(mContext).getNativeAdService().loadNativeAds(1, mListener);
    }

    /**
     * Fetches the ad's images and video ahead of display; every callback only logs, on success and
     * on failure alike.
     */
    private void preCache(AppLovinNativeAd nativeAd) {
        AppLovinSdk.getInstance(mContext).getNativeAdService().precacheResources(nativeAd, new AppLovinNativeAdPrecacheListener() {
            @Override
            public void onNativeAdImagesPrecached(AppLovinNativeAd nativeAd) {
                LogUtil.d(TAG, "Native ad precached images");
            }

            @Override
            public void onNativeAdVideoPreceached(AppLovinNativeAd nativeAd) {
                LogUtil.d(TAG, "Native ad done precaching");
            }

            @Override
            public void onNativeAdImagePrecachingFailed(AppLovinNativeAd nativeAd, int errorCode) {
                LogUtil.d(TAG, "Native ad failed to precache images with error code " + errorCode);
            }

            @Override
            public void onNativeAdVideoPrecachingFailed(AppLovinNativeAd nativeAd, int errorCode) {
                LogUtil.d(TAG, "Native ad failed to precache videos with error code " + errorCode);
            }
        });
    }

    @Override
    protected View getAdView(NativeAdLayout nativeAdLayout) {
        nativeAdLayout.setTitle(mNativeAd.getTitle());
        nativeAdLayout.setSubTitle(mNativeAd.getCaptionText());
        nativeAdLayout.setBody(mNativeAd.getDescriptionText());
        nativeAdLayout.setCallToAction(mNativeAd.getCtaText());
        nativeAdLayout.setIcon(mNativeAd.getIconUrl());
        // A new media view is built on each call from the current mNativeAd.
        nativeAdLayout.setMediaView(getMediaView());
        nativeAdLayout.setRating(mNativeAd.getStarRating());

        // Each interaction goes two ways: to AppLovin for its own tracking and to the ad listener
        // for the mediation layer.
        registerViewForInteraction(nativeAdLayout.getRegisterView(), nativeAdLayout.getRegisterViewList(), new InteractionListener() {
            @Override
            public void onImpression() {
                // Postback results are ignored, so onAdShown is reported whether or not the
                // impression postback succeeds.
                mNativeAd.trackImpression(new AppLovinPostbackListener() {
                    @Override
                    public void onPostbackSuccess(String url) {
                    }

                    @Override
                    public void onPostbackFailure(String url, int errorCode) {

                    }
                });
                getAdListener().onAdShown();
            }

            @Override
            public void onClick() {
                // Opens the ad's click target with the stored context, then reports the click.
                mNativeAd.launchClickTarget(mContext);
                getAdListener().onAdClicked();
            }
        });


        return nativeAdLayout.getRootLayout();
    }

    private View getMediaView() {
        InlineCarouselCardMediaView mediaView = new InlineCarouselCardMediaView(mContext);
        mediaView.setAd(mNativeAd);
        // The ad, card state, SDK and UI handler are all set before setUpView, and autoplayVideo
        // runs last, after the view is set up.
        mediaView.setCardState(new InlineCarouselCardState());

        mediaView.setSdk(AppLovinSdk.getInstance(mContext));
        // A Handler on the main Looper posts its work to the UI thread.
        mediaView.setUiHandler(new Handler(Looper.getMainLooper()));
        mediaView.setUpView();
        mediaView.autoplayVideo();

        return mediaView;
    }

    @Override
    protected void destroy() {

    }
}
