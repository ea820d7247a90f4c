package com.we.sdk.mediation.helper;

import android.content.Context;
import android.text.TextUtils;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.sdk.InMobiSdk;
import com.we.sdk.core.api.WeSdk;
import com.we.sdk.core.api.listener.AdError;
import com.we.sdk.core.api.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Static helper for InMobi: init once per account id, GDPR consent, placement id lookup and error
 * mapping.
 */
public class InMobiHelper {
    private static final String TAG = "InMobiHelper";
    private static final String KEY_ACCOUNT_ID = "account_id";
    private static final String KEY_PLACEMENT_ID = "placement_id";
    private static final String KEY_GDPR_CONSENT = "gdpr_consent_available";
    /**
     * Account id of the last init; an init with the same id is skipped.
     */
    private static String mAccountId;

    private static String getAccountId(Map<String, String> serverExtra) {
        String accountId = serverExtra.get(KEY_ACCOUNT_ID);
        LogUtil.d(TAG, KEY_ACCOUNT_ID + ": " + accountId);
        return accountId;
    }

    /**
     * A missing or unparsable placement id gives 0, which InMobi rejects as an invalid request.
     */
    public static long getPlacementId(Map<String, String> serverExtra) {
        String placementId = serverExtra.get(KEY_PLACEMENT_ID);
        LogUtil.d(TAG, KEY_PLACEMENT_ID + ": " + placementId);
        try {
            return Long.parseLong(placementId);
        } catch (NumberFormatException e) {
            LogUtil.e(TAG, "Invalid " + KEY_PLACEMENT_ID + ": " + placementId);
            return 0;
        }
    }

    /**
     * An empty account id skips init, so a later call may try again.
     */
    public static synchronized void init(Context context, Map<String, String> serverExtra) {
        String accountId = getAccountId(serverExtra);
        if (!TextUtils.isEmpty(accountId) && !accountId.equals(mAccountId)) {
            InMobiSdk.init(context, accountId, getGdprConsent());
            mAccountId = accountId;
        }
    }

    public static void updateGdprConsent() {
        InMobiSdk.updateGDPRConsent(getGdprConsent());
    }

    private static JSONObject getGdprConsent() {
        JSONObject consent = new JSONObject();
        try {
            consent.put(KEY_GDPR_CONSENT, WeSdk.getDefault().isGdprConsent());
        } catch (JSONException e) {
            LogUtil.e(TAG, "getGdprConsent: " + e);
        }
        return consent;
    }

    /**
     * Groups InMobi status codes into AdError kinds and appends the code and its message. Null
     * gives INTERNAL_ERROR with a fixed note.
     */
    public static AdError getAdError(InMobiAdRequestStatus status) {
        AdError adError;
        if (status != null) {
            switch (status.getStatusCode()) {
                case NETWORK_UNREACHABLE:
                    adError = AdError.NETWORK_ERROR();
                    break;
                case NO_FILL:
                    adError = AdError.NO_FILL();
                    break;
                case REQUEST_INVALID:
                    adError = AdError.INVALID_REQUEST();
                    break;
                case REQUEST_TIMED_OUT:
                    adError = AdError.TIMEOUT();
                    break;
                default:
                    adError = AdError.INTERNAL_ERROR();
                    break;
            }
            adError.appendError(status.getStatusCode()).appendError(status.getMessage());
        } else {
            adError = AdError.INTERNAL_ERROR();
            adError.appendError("InMobiAdRequestStatus Is Null");
        }
        return adError;
    }
}
