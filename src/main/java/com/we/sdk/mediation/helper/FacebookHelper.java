/*
 * Initializes the Audience Network SDK at most once per process and turns its numeric error codes
 * into AdError values. init is guarded by a static flag under the class lock, and getPlacementId
 * reads the placement from the server-provided map.
 */
package com.we.sdk.mediation.helper;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.we.sdk.core.api.listener.AdError;
import com.we.sdk.core.api.utils.LogUtil;

import java.util.Map;

public class FacebookHelper {
    private static final String TAG = "FacebookHelper";
    private static final String KEY_PLACEMENT_ID = "placement_id";
    /**
     * Set after the first init; it is static and never reset, so later calls do nothing for the
     * life of the process.
     */
    private static boolean mHasInit;

    public static String getPlacementId(Map<String, String> serverExtra) {
        String placementId = serverExtra.get(KEY_PLACEMENT_ID);
        LogUtil.d(TAG, KEY_PLACEMENT_ID + ": " + placementId);
        return placementId;
    }

    public static synchronized void init(Context context) {
        if (!mHasInit) {
            AudienceNetworkAds.initialize(context);
            AudienceNetworkAds.isInAdsProcess(context);
            mHasInit = true;
        }
    }

    /**
     * Listed codes fall into four categories, and any other code becomes INTERNAL_ERROR. The
     * numeric code and the message are appended whenever the error is non-null.
     */
    public static AdError getAdError(com.facebook.ads.AdError error) {
        AdError adError;
        if (error != null) {
            switch (error.getErrorCode()) {
                case 1000:
                    adError = AdError.NETWORK_ERROR();
                    break;
                case 1001:
                    adError = AdError.NO_FILL();
                    break;
                case 1002:
                case 1203:
                case 2000:
                case 2001:
                    adError = AdError.INVALID_REQUEST();
                    break;
                case 2002:
                case 2100:
                case 3001:
                case 6003:
                    adError = AdError.INTERNAL_ERROR();
                    break;
                default:
                    adError = AdError.INTERNAL_ERROR();
                    break;
            }
            adError.appendError(error.getErrorCode(), error.getErrorMessage());
        } else {
            // A null error still yields a non-null INTERNAL_ERROR result.
            adError = AdError.INTERNAL_ERROR();
            adError.appendError("Facebook AdError Is Null");
        }
        return adError;
    }
}
