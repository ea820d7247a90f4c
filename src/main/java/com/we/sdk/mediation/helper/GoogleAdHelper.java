/*
 * Initializes Google Mobile Ads from a server-provided app id, builds AdMob and Ad Manager
 * requests that follow the SDK-wide GDPR consent flag, and turns the SDK's integer error codes
 * into AdError values. init keeps the last app id in static state so a repeated id skips
 * reinitialization. The request builders read consent on every call, so each request reflects the
 * current flag.
 */
package com.we.sdk.mediation.helper;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.we.sdk.core.api.WeSdk;
import com.we.sdk.core.api.listener.AdError;
import com.we.sdk.core.api.utils.LogUtil;

import java.util.Map;

public class GoogleAdHelper {
    private static final String TAG = "GoogleAdHelper";
    private static final String KEY_APP_ID = "app_id";
    private static final String KEY_ADUNIT_ID = "adunit_id";
    /**
     * Last app id passed to init, which may be null or empty when initialization ran without one.
     */
    private static String mAppId;

    private static String getAppId(Map<String, String> serverExtra) {
        String appId = serverExtra.get(KEY_APP_ID);
        LogUtil.d(TAG, KEY_APP_ID + ": " + appId);
        return appId;
    }

    public static String getAdUnitId(Map<String, String> serverExtra) {
        String adUnitId = serverExtra.get(KEY_ADUNIT_ID);
        LogUtil.d(TAG, KEY_ADUNIT_ID + ": " + adUnitId);
        return adUnitId;
    }

    public static synchronized void init(Context context, Map<String, String> serverExtra) {
        String appId = getAppId(serverExtra);
        // Only a non-empty id equal to the remembered one is skipped, and an empty id never
        // matches. Two calls with {app_id=X} initialize once, while two calls with an empty map
        // initialize twice.
        if (!TextUtils.isEmpty(appId) && TextUtils.equals(mAppId, appId)) {
            LogUtil.d(TAG, "Same AppId");
        } else {
            LogUtil.d(TAG, "MobileAds.initialize");
            // Falls back to the overload without an id when the map gives none.
            if (!TextUtils.isEmpty(appId)) {
                MobileAds.initialize(context, appId);
            } else {
                MobileAds.initialize(context);
            }
            // Recorded even when empty, which replaces any id remembered before.
            mAppId = appId;
        }
    }

    public static AdRequest getAdRequest() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Without consent, the npa extra tells the AdMob adapter to request non-personalized ads;
        // with consent the request carries no extra.
        if (!WeSdk.getDefault().isGdprConsent()) {
            LogUtil.d(TAG, "request NPA");
            Bundle bundle = new Bundle();
            //Request non-personalized ads
            //Pass the NPA bundle to the adapter
            bundle.putString("npa", "1");
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        } else {
            LogUtil.d(TAG, "request PA");
        }
        return adRequestBuilder.build();
    }

    /**
     * Same consent handling as getAdRequest, applied through PublisherAdRequest's own builder.
     */
    public static PublisherAdRequest getPublisherAdRequest() {
        PublisherAdRequest.Builder adRequestBuilder = new PublisherAdRequest.Builder();
        if (!WeSdk.getDefault().isGdprConsent()) {
            LogUtil.d(TAG, "request NPA");
            Bundle bundle = new Bundle();
            //Request non-personalized ads
            //Pass the NPA bundle to the adapter
            bundle.putString("npa", "1");
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        } else {
            LogUtil.d(TAG, "request PA");
        }
        return adRequestBuilder.build();
    }

    /**
     * The default label shares the INTERNAL_ERROR branch, so any code not listed maps to
     * INTERNAL_ERROR. Unlike the other helpers, no detail is appended to the result.
     */
    public static AdError getAdError(int error) {
        AdError adError;
        switch (error) {
            default:
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                adError = AdError.INTERNAL_ERROR();
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                adError = AdError.INVALID_REQUEST();
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                adError = AdError.NETWORK_ERROR();
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                adError = AdError.NO_FILL();
                break;
            case 4:
                adError = AdError.TIMEOUT();
                break;
        }
        return adError;
    }
}
