// Stand-in for the InMobi SDK (com.inmobi.sdk): init keeps the account id and the GDPR consent.
package com.inmobi.sdk;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class InMobiSdk {
    private static String sAccountId;
    private static JSONObject sConsent;

    public static void init(Context context, String accountId, JSONObject consent) {
        sAccountId = accountId;
        sConsent = consent;
    }

    public static void updateGDPRConsent(JSONObject consent) {
        sConsent = consent;
    }

    public static boolean isSDKInitialized() {
        return !TextUtils.isEmpty(sAccountId);
    }
}
