/*
 * Connects Chartboost's location-keyed interstitial callbacks to one adapter instance. With an
 * Activity context, the constructor reads the location, initializes the helper and turns off
 * Chartboost's own activity callbacks. It then calls onCreate and setActivityAttrs itself and
 * registers a delegate with the helper. Each delegate method acts only when the event's location
 * matches mLocation. loadAd reports loaded at once if an interstitial is already cached, and
 * otherwise starts caching. show calls onStart and onResume before showing, and destroy
 * unregisters the delegate.
 */
package com.we.sdk.mediation.interstitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.we.sdk.core.api.ad.lifecycle.LifecycleListener;
import com.we.sdk.core.api.model.ILineItem;
import com.we.sdk.core.api.utils.LogUtil;
import com.we.sdk.core.custom.CustomInterstitial;
import com.we.sdk.mediation.helper.ChartboostHelper;

/**
 * Adapts a Chartboost interstitial for one location. Setup, the lifecycle listener and show need an
 * Activity context.
 */
public class ChartboostInterstitial extends CustomInterstitial {
    private ChartboostDelegate mDelegate;
    private Context mContext;
    /**
     * Stays null when the context is not an Activity.
     */
    private String mLocation;

    public ChartboostInterstitial(Context context, ILineItem lineItem) {
        super(context, lineItem);
        mContext = context;
        if (mContext instanceof Activity) {
            Activity activity = (Activity) context;
            mLocation = ChartboostHelper.getLocation(lineItem.getServerExtras());
            ChartboostHelper.init(activity, lineItem.getServerExtras());
            // With Chartboost's activity callbacks disabled, its lifecycle is driven by explicit
            // calls: onCreate here, and onStart and onResume in show.
            Chartboost.setActivityCallbacks(false);
            Chartboost.onCreate(activity);
            Chartboost.setActivityAttrs(activity);

            mDelegate = new ChartboostDelegate() {
                @Override
                public void didCacheInterstitial(String location) {
                    // The delegate is registered with the helper rather than tied to this
                    // instance, so every callback first checks that the event is for this
                    // instance's location.
                    if(isSameLocation(location)) {
                        getAdListener().onAdLoaded();
                    }
                }

                @Override
                public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
                    if(isSameLocation(location)) {
                        getAdListener().onAdFailedToLoad(ChartboostHelper.getAdError(error));
                    }
                }

                @Override
                public void willDisplayInterstitial(String location) {
                    if(isSameLocation(location)) {
                        LogUtil.d(TAG, "willDisplayInterstitial");
                    }
                }

                @Override
                public void didDismissInterstitial(String location) {
                    // Dismiss is what reports closed to the adapter listener. didCloseInterstitial
                    // below only logs.
                    if(isSameLocation(location)) {
                        getAdListener().onAdClosed();
                        LogUtil.d(TAG, "didDismissInterstitial");
                    }
                }

                @Override
                public void didCloseInterstitial(String location) {
                    if(isSameLocation(location)) {
                        LogUtil.d(TAG, "didCloseInterstitial");
                    }
                }

                @Override
                public void didClickInterstitial(String location) {
                    if(isSameLocation(location)) {
                        getAdListener().onAdClicked();
                    }
                }

                @Override
                public void didDisplayInterstitial(String location) {
                    if (isSameLocation(location)) {
                        getAdListener().onAdShown();
                    }
                }
            };

            // Only an Activity context reaches this registration. Otherwise mDelegate stays null.
            ChartboostHelper.registerDelegate(mDelegate);
        }
    }

    /**
     * TextUtils.equals is true for two equal strings or two nulls. With mLocation "A" and a
     * callback for "B", it returns false and the event is dropped.
     */
    private boolean isSameLocation(String location) {
        return TextUtils.equals(mLocation, location);
    }

    @Override
    protected LifecycleListener getLifecycleListener() {
        // A non-Activity context gets no lifecycle listener.
        return mContext instanceof Activity
                ? ChartboostHelper.getLifecycleListener((Activity) mContext) : null;
    }

    @Override
    protected void loadAd() {
        // Consent is applied on every load, whatever the context type.
        ChartboostHelper.setPIDataUseConsent(mContext);
        // An interstitial already cached for this location is reported as loaded synchronously,
        // without a new request.
        if (isReady()) {
            getAdListener().onAdLoaded();
        } else {
            // Otherwise caching starts, and didCacheInterstitial or didFailToLoadInterstitial
            // reports the result.
            Chartboost.cacheInterstitial(mLocation);
        }
    }

    @Override
    protected boolean isReady() {
        return Chartboost.hasInterstitial(mLocation);
    }

    @Override
    protected void show() {
        // With a non-Activity context, show does nothing and no callback follows.
        if (mContext instanceof Activity) {
            Chartboost.onStart((Activity) mContext);
            Chartboost.onResume((Activity) mContext);
            Chartboost.showInterstitial(mLocation);
        }
    }

    @Override
    protected void destroy() {
        // mDelegate is null when the context was not an Activity, and it is passed as is.
        ChartboostHelper.unRegisterDelegate(mDelegate);
    }
}
