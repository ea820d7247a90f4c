/*
 * Configures the AdColony SDK from server network config, using an app id and a JSON array of zone
 * ids. init reconfigures only when the zone set differs from the one last configured successfully.
 * The static mPreviousZoneIds and mHasInit record that last configuration and are shared by every
 * caller. init is synchronized on the class, so checking and updating them happens as one step.
 */
package com.we.sdk.mediation.helper;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;
import com.we.sdk.core.api.WeSdk;
import com.we.sdk.core.api.utils.LogUtil;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class AdColonyHelper {
    private static final String TAG = "AdColonyHelper";
    private static final String KEY_APPID = "app_id";
    private static final String KEY_ZONEID = "zone_id";
    private static final String KEY_ZONEIDS = "zone_ids";
    private static boolean mHasInit;
    private static String[] mPreviousZoneIds;

    private static String getAppId(Map<String, String> networkConfig) {
        String appId = networkConfig.get(KEY_APPID);
        LogUtil.d(TAG, "app_id: " + appId);
        return appId;
    }

    /**
     * Parses zone_ids as a JSON array, so ["z1","z2"] gives a two-element array; if parsing fails,
     * the stack trace is printed and null is returned.
     */
    private static String[] getZoneIdArray(Map<String, String> networkConfig) {
        String zoneIdsStr = networkConfig.get(KEY_ZONEIDS);
        String[] zoneIds = null;
        try {
            JSONArray jsonArray = new JSONArray(zoneIdsStr);
            zoneIds = new String[jsonArray.length()];
            LogUtil.d(TAG, "zone_ids: ");
            for (int i = 0; i < zoneIds.length; i++) {
                zoneIds[i] = jsonArray.optString(i);
                LogUtil.d(TAG, zoneIds[i]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return zoneIds;
    }

    public static String getZoneId(Map<String, String> networkConfig) {
        String zoneId = networkConfig.get(KEY_ZONEID);
        LogUtil.d(TAG, "zone_id: " + zoneId);
        return zoneId;
    }

    /**
     * Compares zone sets regardless of order, and sorts both arrays in place. With no previous set
     * the answer is always true, and a null new set with a previous one gives false. For example,
     * previous {b,a} against new {a,b} has equal length and equal sorted contents, so no
     * reconfigure.
     */
    private static boolean shouldReconfigure(String[] previousZoneIds, String[] zoneIds) {
        if (previousZoneIds == null) {
            return true;
        }

        if (zoneIds == null) {
            return false;
        }

        if (previousZoneIds.length != zoneIds.length) {
            return true;
        }

        Arrays.sort(previousZoneIds);
        Arrays.sort(zoneIds);

        return !Arrays.equals(previousZoneIds, zoneIds);
    }

    public static synchronized void init(Context context, Map<String, String> networkConfig) {
        String[] zoneIds = getZoneIdArray(networkConfig);
        if (!shouldReconfigure(mPreviousZoneIds, zoneIds)) {
            LogUtil.d(TAG, "Not Should Reconfigure");
            return;
        }
        LogUtil.d(TAG, "Should Reconfigure");

        String appId = getAppId(networkConfig);
        // A missing app id or empty zone list returns before anything is stored, so a later call
        // with valid config still reconfigures.
        if (TextUtils.isEmpty(appId) || zoneIds == null || zoneIds.length <= 0) {
            return;
        }

        // GDPR consent is sent as "1" or "0" from the global WeSdk setting, and GDPR is always
        // marked as required.
        String gdprConsent = WeSdk.getDefault().isGdprConsent() ? "1" : "0";
        AdColonyAppOptions appOptions = new AdColonyAppOptions()
                .setGDPRConsentString(gdprConsent).setGDPRRequired(true);
        // configure takes an Application, so the application context is cast to one.
        AdColony.configure((Application) context.getApplicationContext(), appOptions, appId,
                zoneIds);

        // Stored only after configure is called, so later calls compare against the zones actually
        // configured.
        mPreviousZoneIds = zoneIds;
        mHasInit = true;
    }

    public static boolean hasInit() {
        return mHasInit;
    }
}
