package com.we.sdk.mediation.helper;

import android.content.Context;
import android.text.TextUtils;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubErrorCode;
import com.we.sdk.core.api.WeSdk;
import com.we.sdk.core.api.listener.AdError;
import com.we.sdk.core.api.utils.LogUtil;

import java.util.Map;

/**
 * Static helper for the MoPub SDK: one-time init with an ad unit, consent, ad unit lookup and
 * error mapping.
 */
public class MoPubHelper {
    private static final String TAG = "MoPubHelper";
    private static final String KEY_ADUNIT_ID = "adunit_id";
    private static boolean mHasInit;

    public static String getAdUnitId(Map<String, String> serverExtra) {
        String adUnitId = serverExtra.get(KEY_ADUNIT_ID);
        LogUtil.d(TAG, KEY_ADUNIT_ID + ": " + adUnitId);
        return adUnitId;
    }

    public static SdkConfiguration getSdkConfiguration(String adUnitId) {
        return new SdkConfiguration.Builder(adUnitId).build();
    }

    /**
     * MoPub needs any one of the app's ad units to initialize, so this runs once, with the first
     * non-empty ad unit; an empty or missing one skips and a later call may try again.
     */
    public static synchronized void init(Context context, Map<String, String> serverExtra) {
        if (mHasInit) {
            return;
        }
        String adUnitId = getAdUnitId(serverExtra);
        if (TextUtils.isEmpty(adUnitId)) {
            LogUtil.e(TAG, "MoPub Init Needs An AdUnitId");
            return;
        }
        MoPub.initializeSdk(context, getSdkConfiguration(adUnitId), new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                LogUtil.d(TAG, "onInitializationFinished");
                updateConsent();
            }
        });
        mHasInit = true;
    }

    /**
     * Grants or revokes MoPub's consent to personal info from the WeSdk GDPR flag.
     */
    public static void updateConsent() {
        PersonalInfoManager manager = MoPub.getPersonalInformationManager();
        if (WeSdk.getDefault().isGdprConsent()) {
            manager.grantConsent();
        } else {
            manager.revokeConsent();
        }
    }

    /**
     * Groups MoPub error codes into AdError kinds and appends the code's name. Null gives
     * INTERNAL_ERROR with a fixed note.
     */
    public static AdError getAdError(MoPubErrorCode errorCode) {
        AdError adError;
        if (errorCode != null) {
            switch (errorCode) {
                case NO_FILL:
                case VIDEO_NOT_AVAILABLE:
                    adError = AdError.NO_FILL();
                    break;
                case NETWORK_TIMEOUT:
                    adError = AdError.TIMEOUT();
                    break;
                case NO_CONNECTION:
                    adError = AdError.NETWORK_ERROR();
                    break;
                case MISSING_AD_UNIT_ID:
                    adError = AdError.INVALID_REQUEST();
                    break;
                case INTERNAL_ERROR:
                default:
                    adError = AdError.INTERNAL_ERROR();
                    break;
            }
            adError.appendError(errorCode.toString());
        } else {
            adError = AdError.INTERNAL_ERROR();
            adError.appendError("MoPubErrorCode Is Null");
        }
        return adError;
    }
}
