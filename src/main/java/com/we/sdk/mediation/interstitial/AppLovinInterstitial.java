/*
 * Adapts an AppLovin interstitial. The constructor initializes the helper and creates one
 * interstitial dialog. It attaches display, click and video listeners to that dialog: these
 * forward shown, closed and clicked, and only log video playback. loadAd first checks for the SDK
 * key in the manifest and applies GDPR consent. It then requests either the generic interstitial
 * size or a specific zone, and keeps the ad it receives in mLoadedAd. show renders that stored ad
 * through the dialog, and destroy does nothing.
 */
package com.we.sdk.mediation.interstitial;

import android.content.Context;
import android.text.TextUtils;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.we.sdk.core.api.listener.AdError;
import com.we.sdk.core.api.model.ILineItem;
import com.we.sdk.core.api.utils.LogUtil;
import com.we.sdk.core.custom.CustomInterstitial;
import com.we.sdk.mediation.helper.AppLovinHelper;

public class AppLovinInterstitial extends CustomInterstitial {
    private Context mContext;
    private String mZoneId;
    /**
     * Created once per instance and reused for every show. Its listeners are attached only in the
     * constructor.
     */
    private AppLovinInterstitialAdDialog mInterstitialAd;
    /**
     * Set by each successful load and replaced by the next one. Null until the first load
     * succeeds.
     */
    private AppLovinAd mLoadedAd;

    public AppLovinInterstitial(Context context, ILineItem lineItem) {
        super(context, lineItem);
        mContext = context;
        mZoneId = AppLovinHelper.getZoneId(lineItem.getServerExtras());
        AppLovinHelper.init(context);
        mInterstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(context), context);

        // These callbacks forward every dialog event without comparing the ad argument to
        // mLoadedAd.
        mInterstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {
                getAdListener().onAdShown();
            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {
                getAdListener().onAdClosed();
            }
        });

        mInterstitialAd.setAdClickListener(new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd appLovinAd) {
                getAdListener().onAdClicked();
            }
        });

        // Playback start and end are only logged. percentViewed and fullyWatched are not passed
        // on.
        mInterstitialAd.setAdVideoPlaybackListener(new AppLovinAdVideoPlaybackListener() {
            @Override
            public void videoPlaybackBegan(AppLovinAd appLovinAd) {
                LogUtil.d(TAG, "videoPlaybackBegan");
            }

            @Override
            public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
                LogUtil.d(TAG, "videoPlaybackEnded");
            }
        });
    }

    @Override
    protected void loadAd() {
        // Without the manifest key, the load fails right away with INVALID_REQUEST and nothing is
        // requested.
        if (!AppLovinHelper.hasAppLovinKeyMetaData(mContext)) {
            getAdListener().onAdFailedToLoad(AdError.INVALID_REQUEST()
                    .appendError("meta-data [applovin.sdk.key] Not Set In AndroidManifest.xml"));
        } else {
            // Consent is set before every load request, not once per instance.
            AppLovinHelper.setGdprConsent(mContext);
            // A null or empty zone id falls back to loading the generic INTERSTITIAL size. Any
            // other value loads that zone. The two load listeners behave the same.
            if (TextUtils.isEmpty(mZoneId)) {
                AppLovinSdk.getInstance(mContext).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL,
                        new AppLovinAdLoadListener() {
                            @Override
                            public void adReceived(AppLovinAd appLovinAd) {
                                mLoadedAd = appLovinAd;
                                getAdListener().onAdLoaded();
                            }

                            @Override
                            public void failedToReceiveAd(int errorCode) {
                                // AppLovin's integer error code is translated into an AdError by
                                // the helper.
                                getAdListener().onAdFailedToLoad(AppLovinHelper.getAdError(errorCode));
                            }
                        });
            } else {
                AppLovinSdk.getInstance(mContext).getAdService().loadNextAdForZoneId(mZoneId,
                        new AppLovinAdLoadListener() {
                            @Override
                            public void adReceived(AppLovinAd appLovinAd) {
                                mLoadedAd = appLovinAd;
                                getAdListener().onAdLoaded();
                            }

                            @Override
                            public void failedToReceiveAd(int errorCode) {
                                getAdListener().onAdFailedToLoad(AppLovinHelper.getAdError(errorCode));
                            }
                        });
            }
        }
    }

    @Override
    protected void destroy() {
    }

    @Override
    protected void show() {
        // Precondition: a load has succeeded. Otherwise mLoadedAd is still null.
        mInterstitialAd.showAndRender(mLoadedAd);
    }
}
