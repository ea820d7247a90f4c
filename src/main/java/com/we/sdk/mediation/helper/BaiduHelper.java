/*
 * Reads Baidu's app id and ad place id from the server network config and logs each value read. It
 * also converts Baidu native error codes into AdError values for the adapters to report.
 */
package com.we.sdk.mediation.helper;

import com.baidu.mobad.feeds.NativeErrorCode;
import com.we.sdk.core.api.listener.AdError;
import com.we.sdk.core.api.utils.LogUtil;

import java.util.Map;

public class BaiduHelper {
    private static final String TAG = "BaiduHelper";
    private static final String KEY_ADPLACE_ID = "adplace_id";
    private static final String KEY_APP_ID = "app_id";

    /**
     * Returns null when adplace_id is absent from the map, and the null is logged as is.
     */
    public static String getAdPlaceId(Map<String, String> networkConfig) {
        String placeId = networkConfig.get(KEY_ADPLACE_ID);
        LogUtil.d(TAG, "adplace_id: " + placeId);
        return placeId;
    }

    public static String getAppId(Map<String, String> networkConfig) {
        String appId = networkConfig.get(KEY_APP_ID);
        LogUtil.d(TAG, "app_id: " + appId);
        return appId;
    }

    public static AdError getAdError(NativeErrorCode nativeErrorCode) {
        // Only CONFIG_ERROR maps to INVALID_REQUEST, and every other code falls into the shared
        // default branch as INTERNAL_ERROR. The enum name is appended, so LOAD_AD_FAILED yields
        // INTERNAL_ERROR carrying LOAD_AD_FAILED. A null code yields INTERNAL_ERROR with a note
        // that the code was null.
        AdError adError = AdError.INTERNAL_ERROR();
        if (nativeErrorCode != null) {
            switch (nativeErrorCode) {
                case CONFIG_ERROR:
                    adError = AdError.INVALID_REQUEST();
                    break;
                default:
                case INTERNAL_ERROR:
                case LOAD_AD_FAILED:
                case UNKNOWN:
                    adError = AdError.INTERNAL_ERROR();
                    break;
            }
            adError.appendError(nativeErrorCode.name());
        } else {
            adError.appendError("NativeErrorCode Is Null");
        }
        return adError;
    }
}
