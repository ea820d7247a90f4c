package com.we.sdk.mediation.helper;

import android.content.Context;
import android.text.TextUtils;

import com.vungle.warren.InitCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleException;
import com.we.sdk.core.api.WeSdk;
import com.we.sdk.core.api.listener.AdError;
import com.we.sdk.core.api.utils.LogUtil;

import java.util.Map;

/**
 * Static helper for the Vungle SDK: init per app id, consent, placement lookup, error mapping and
 * a new init when Vungle reports it is not initialized.
 */
public class VungleHelper {
    private static final String TAG = "VungleHelper";
    private static final String KEY_APP_ID = "app_id";
    private static final String KEY_PLACEMENT_REFERENCE_ID = "placement_reference_id";
    private static final String CONSENT_MESSAGE_VERSION = "1.0.0";
    /**
     * The app id of the init in progress or done; cleared when that init fails.
     */
    private static String mAppId;

    private static String getAppId(Map<String, String> serverExtra) {
        String appId = serverExtra.get(KEY_APP_ID);
        LogUtil.d(TAG, KEY_APP_ID + ": " + appId);
        return appId;
    }

    public static String getPlacementReferenceId(Map<String, String> serverExtra) {
        String placementReferenceId = serverExtra.get(KEY_PLACEMENT_REFERENCE_ID);
        LogUtil.d(TAG, KEY_PLACEMENT_REFERENCE_ID + ": " + placementReferenceId);
        return placementReferenceId;
    }

    /**
     * Skips when an init with the same app id is in progress or done; a failed init may be tried
     * again.
     */
    public static synchronized void init(Context context, Map<String, String> serverExtra) {
        final String appId = getAppId(serverExtra);
        if (mAppId != null && mAppId.equals(appId)) {
            LogUtil.d(TAG, "Same AppId");
            return;
        }
        mAppId = appId;
        Vungle.init(appId, context.getApplicationContext(), new InitCallback() {
            @Override
            public void onSuccess() {
                LogUtil.d(TAG, "init onSuccess");
                updateConsentStatus();
            }

            @Override
            public void onError(Throwable throwable) {
                LogUtil.e(TAG, "init onError: " + throwable);
                synchronized (VungleHelper.class) {
                    if (TextUtils.equals(mAppId, appId)) {
                        mAppId = null;
                    }
                }
            }
        });
    }

    public static boolean isInitialized() {
        return Vungle.isInitialized();
    }

    /**
     * Pushes the current WeSdk GDPR flag to Vungle.
     */
    public static void updateConsentStatus() {
        Vungle.updateConsentStatus(WeSdk.getDefault().isGdprConsent()
                ? Vungle.Consent.OPTED_IN : Vungle.Consent.OPTED_OUT, CONSENT_MESSAGE_VERSION);
    }

    /**
     * Initializes again, with the app id of the server extras, when the error says Vungle is not
     * initialized; other errors are left alone.
     */
    public static synchronized void checkInitStatus(Context context, Throwable throwable,
                                                    Map<String, String> serverExtra) {
        if (throwable instanceof VungleException && ((VungleException) throwable).getExceptionCode()
                == VungleException.VUNGLE_NOT_INITIALIZED) {
            LogUtil.d(TAG, "Vungle Is Not Initialized, Init Again");
            mAppId = null;
            init(context, serverExtra);
        }
    }

    /**
     * Groups Vungle exception codes into AdError kinds and appends the code and message; any
     * other throwable is an INTERNAL_ERROR with its text. Null gives INTERNAL_ERROR with a note.
     */
    public static AdError getAdError(Throwable throwable) {
        AdError adError;
        if (throwable instanceof VungleException) {
            int code = ((VungleException) throwable).getExceptionCode();
            switch (code) {
                case VungleException.NO_SERVE:
                    adError = AdError.NO_FILL();
                    break;
                case VungleException.PLACEMENT_NOT_FOUND:
                case VungleException.INVALID_APP_ID:
                    adError = AdError.INVALID_REQUEST();
                    break;
                case VungleException.VUNGLE_NOT_INITIALIZED:
                default:
                    adError = AdError.INTERNAL_ERROR();
                    break;
            }
            adError.appendError(code, throwable.getMessage());
        } else if (throwable != null) {
            adError = AdError.INTERNAL_ERROR().appendError(throwable.toString());
        } else {
            adError = AdError.INTERNAL_ERROR().appendError("Vungle Throwable Is Null");
        }
        return adError;
    }
}
