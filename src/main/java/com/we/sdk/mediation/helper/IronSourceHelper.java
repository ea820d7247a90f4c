package com.we.sdk.mediation.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.ironsource.b.m;
import com.we.sdk.core.api.WeSdk;
import com.we.sdk.core.api.listener.AdError;
import com.we.sdk.core.api.utils.LogUtil;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Static helper for IronSource: init and demand-only init once per app key and ad unit, consent,
 * instance id lookup and error mapping.
 */
public class IronSourceHelper {
    private static final String TAG = "IronSourceHelper";
    private static final String KEY_APP_KEY = "app_key";
    private static final String KEY_INSTANCE_ID = "instance_id";
    /**
     * "<mode> <ad unit> <app key>" of each init done.
     */
    private static final Set<String> mInitKeys = new HashSet<>();

    private static String getAppKey(Map<String, String> serverExtra) {
        String appKey = serverExtra.get(KEY_APP_KEY);
        LogUtil.d(TAG, KEY_APP_KEY + ": " + appKey);
        return appKey;
    }

    public static String getInstanceId(Map<String, String> serverExtra) {
        String instanceId = serverExtra.get(KEY_INSTANCE_ID);
        LogUtil.d(TAG, KEY_INSTANCE_ID + ": " + instanceId);
        return instanceId;
    }

    /**
     * True the first time an app key and ad unit come. An empty app key is not recorded: the SDK
     * refuses it (reporting to the ad unit's listener where it has one) and a later call may retry.
     */
    private static boolean shouldInit(String mode, String appKey, m.a_2 adUnit) {
        return TextUtils.isEmpty(appKey) || mInitKeys.add(mode + " " + adUnit + " " + appKey);
    }

    public static synchronized void init(Activity activity, Map<String, String> serverExtra, m.a_2 adUnit) {
        String appKey = getAppKey(serverExtra);
        if (shouldInit("init", appKey, adUnit)) {
            setConsent();
            m.a(activity, appKey, adUnit);
        }
    }

    /**
     * The instance id goes with the init: demand-only rewarded video is made available by the init
     * itself.
     */
    public static synchronized void initISDemandOnly(Activity activity, Map<String, String> serverExtra,
                                                     m.a_2 adUnit) {
        String appKey = getAppKey(serverExtra);
        if (shouldInit("demand-only", appKey, adUnit)) {
            setConsent();
            m.b(activity, appKey, getInstanceId(serverExtra), adUnit);
        }
    }

    public static void setConsent() {
        m.a(WeSdk.getDefault().isGdprConsent());
    }

    /**
     * Groups IronSource error codes into AdError kinds and appends the code and message. Codes not
     * listed become INTERNAL_ERROR. Null gives INTERNAL_ERROR with a fixed note.
     */
    public static AdError getAdError(com.ironsource.b.d.b error) {
        AdError adError;
        if (error != null) {
            switch (error.a()) {
                case 501:
                case 508:
                    adError = AdError.INVALID_REQUEST();
                    break;
                case 509:
                    adError = AdError.NO_FILL();
                    break;
                case 520:
                    adError = AdError.NETWORK_ERROR();
                    break;
                default:
                    adError = AdError.INTERNAL_ERROR();
                    break;
            }
            adError.appendError(error.a(), error.b());
        } else {
            adError = AdError.INTERNAL_ERROR();
            adError.appendError("IronSource Error Is Null");
        }
        return adError;
    }
}
