/*
 * Gathers static helpers that AppLovin adapters call around a request. They initialize the SDK
 * once per process, read the zone id and the global consent, and check that the manifest carries
 * an SDK key. They also turn AppLovin error codes into AdError values. Only the init flag is
 * shared state.
 */
package com.we.sdk.mediation.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.we.sdk.core.api.WeSdk;
import com.we.sdk.core.api.listener.AdError;
import com.we.sdk.core.api.utils.LogUtil;

import java.util.Map;

public class AppLovinHelper {
    private static final String TAG = "AppLovinHelper";
    private static final String KEY_ZONE_ID = "zone_id";
    private static boolean mHasInit;

    /**
     * The synchronized check of mHasInit lets concurrent callers initialize the SDK at most once,
     * and it is given the application context.
     */
    public static synchronized void init(Context context) {
        if (!mHasInit) {
            AppLovinSdk.initializeSdk(context.getApplicationContext());
            mHasInit = true;
        }
    }

    public static String getZoneId(Map<String, String> networkConfig) {
        String zoneId = networkConfig.get(KEY_ZONE_ID);
        LogUtil.d(TAG, "zoneId: " + zoneId);
        return zoneId;
    }

    /**
     * Pushes the consent value current at call time; a later change in WeSdk is not forwarded
     * until this runs again.
     */
    public static void setGdprConsent(Context context) {
        AppLovinPrivacySettings.setHasUserConsent(WeSdk.getDefault().isGdprConsent(), context);
    }

    /**
     * Returns true only when the manifest meta-data holds a non-empty applovin.sdk.key. A missing
     * meta-data bundle, a missing key, or any Exception or Error thrown during the lookup yields
     * false.
     */
    public static boolean hasAppLovinKeyMetaData(Context context) {
        boolean hasAppLovinKey = false;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                Bundle bundle = applicationInfo.metaData;
                if (bundle != null) {
                    String appLovinKey = bundle.getString("applovin.sdk.key");
                    LogUtil.d(TAG, "appLovinKey: " + appLovinKey);
                    if (!TextUtils.isEmpty(appLovinKey)) {
                        hasAppLovinKey = true;
                    }
                }
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        return hasAppLovinKey;
    }

    // Maps AppLovin error codes to SDK error types
    public static AdError getAdError(int errorCode) {
        // Listed codes fall into four groups: timeout, no fill, network and invalid request. Any
        // unlisted code becomes INTERNAL_ERROR. The raw code is appended in every case, so 204
        // yields NO_FILL carrying 204 and 42 yields INTERNAL_ERROR carrying 42.
        AdError adError;
        switch (errorCode) {
            case -5102:
            case -5101:
            case -500:
            case -102:
                adError = AdError.TIMEOUT();
                break;
            case -300:
            case 204:
                adError = AdError.NO_FILL();
                break;
            case -103:
                adError = AdError.NETWORK_ERROR();
                break;
            case -22:
            case -8:
            case -7:
                adError = AdError.INVALID_REQUEST();
                break;
            default:
                adError = AdError.INTERNAL_ERROR();
                break;
        }
        return adError.appendError(errorCode);
    }
}
