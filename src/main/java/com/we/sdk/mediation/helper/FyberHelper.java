/*
 * Initializes the Inneractive SDK from a server-provided app id, passes the SDK-wide GDPR consent
 * flag to it, and maps InneractiveErrorCode values to AdError. It keeps no state of its own;
 * whether to initialize is decided by asking the SDK through wasInitialized. setGdprConsent is a
 * separate call that init does not make.
 */
package com.we.sdk.mediation.helper;

import android.content.Context;
import android.text.TextUtils;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.we.sdk.core.api.WeSdk;
import com.we.sdk.core.api.listener.AdError;
import com.we.sdk.core.api.utils.LogUtil;

import java.util.Map;

public class FyberHelper {
    private static final String TAG = "FyberHelper";
    private static final String KEY_APPID = "app_id";
    private static final String KEY_SPOTID = "spot_id";

    private static String getAppId(Map<String, String> serverExtra) {
        String appId = serverExtra.get(KEY_APPID);
        LogUtil.d(TAG, KEY_APPID + ": " + appId);
        return appId;
    }

    public static String getSpotId(Map<String, String> serverExtra) {
        String spotId = serverExtra.get(KEY_SPOTID);
        LogUtil.d(TAG, KEY_SPOTID + ": " + spotId);
        return spotId;
    }

    /**
     * Only the first initialization with a non-empty app_id takes effect, and later calls, even
     * with a different id, do nothing. An empty or missing id leaves the SDK uninitialized, so a
     * later call can still try.
     */
    public static void init(Context context, Map<String, String> serverExtra) {
        if (!InneractiveAdManager.wasInitialized()) {
            String appId = getAppId(serverExtra);
            if (!TextUtils.isEmpty(appId)) {
                InneractiveAdManager.initialize(context, appId);
            }
        }
    }

    /**
     * Reads consent when called, so it has to be called again for a later change to reach the SDK.
     */
    public static void setGdprConsent() {
        InneractiveAdManager.setGdprConsent(WeSdk.getDefault().isGdprConsent());
    }

    /**
     * For example, LOAD_TIMEOUT becomes TIMEOUT with the code's toString appended. Constants not
     * listed fall to INTERNAL_ERROR, and a null code yields INTERNAL_ERROR with a fixed message.
     */
    public static AdError getAdError(InneractiveErrorCode error) {
        AdError adError;
        if (error != null) {
            switch (error) {
                case CONNECTION_TIMEOUT:
                case LOAD_TIMEOUT:
                    adError = AdError.TIMEOUT();
                    break;
                case CONNECTION_ERROR:
                    adError = AdError.NETWORK_ERROR();
                    break;
                case NO_FILL:
                    adError = AdError.NO_FILL();
                    break;
                case SDK_INTERNAL_ERROR:
                case UNKNOWN_APP_ID:
                case INVALID_INPUT:
                case NATIVE_ADS_NOT_SUPPORTED_FOR_OS:
                case ERROR_CONFIGURATION_MISMATCH:
                case SPOT_DISABLED:
                    adError = AdError.INVALID_REQUEST();
                    break;
                case SERVER_INTERNAL_ERROR:
                case SERVER_INVALID_RESPONSE:
                case CANCELLED:
                case ERROR_CODE_NATIVE_VIDEO_NOT_SUPPORTED:
                case NON_SECURE_CONTENT_DETECTED:
                    adError = AdError.INTERNAL_ERROR();
                    break;
                default:
                    adError = AdError.INTERNAL_ERROR();
                    break;
            }
            adError.appendError(error.toString());
        } else {
            adError = AdError.INTERNAL_ERROR();
            adError.appendError("InneractiveErrorCode Is Null");
        }
        return adError;
    }
}
