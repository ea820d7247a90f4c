package com.we.sdk.mediation.helper;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.we.sdk.core.api.listener.AdError;
import com.we.sdk.core.api.utils.LogUtil;

import java.util.Map;

/**
 * Static helper for the Toutiao SDK: init once per app id, code id lookup and error mapping.
 */
public class ToutiaoHelper {
    private static final String TAG = "ToutiaoHelper";
    private static final String KEY_APP_ID = "app_id";
    private static final String KEY_CODE_ID = "code_id";
    /**
     * App id of the last init, null until the first one.
     */
    private static String mAppId;

    private static String getAppId(Map<String, String> serverExtra) {
        String appId = serverExtra.get(KEY_APP_ID);
        LogUtil.d(TAG, KEY_APP_ID + ": " + appId);
        return appId;
    }

    public static String getCodeId(Map<String, String> serverExtra) {
        String codeId = serverExtra.get(KEY_CODE_ID);
        LogUtil.d(TAG, KEY_CODE_ID + ": " + codeId);
        return codeId;
    }

    /**
     * Inits the SDK with a non-empty app id unless it was the last one used.
     */
    public static synchronized void init(Context context, Map<String, String> serverExtra) {
        String appId = getAppId(serverExtra);
        if (TextUtils.isEmpty(appId)) {
            LogUtil.d(TAG, "Empty AppId");
        } else if (TextUtils.equals(mAppId, appId)) {
            LogUtil.d(TAG, "Same AppId");
        } else {
            LogUtil.d(TAG, "Init");
            TTAdSdk.init(context.getApplicationContext(), new TTAdConfig.Builder().appId(appId).build());
            mAppId = appId;
        }
    }

    /**
     * Maps Toutiao error codes to AdError kinds and appends the code and message. Unlisted codes
     * become INTERNAL_ERROR.
     */
    public static AdError getAdError(int code, String message) {
        AdError adError;
        switch (code) {
            case 40000: // SDK not initialized with an app id
            case 40004: // empty code id
                adError = AdError.INVALID_REQUEST();
                break;
            default:
                adError = AdError.INTERNAL_ERROR();
                break;
        }
        return adError.appendError(code, message);
    }
}
