/*
 * Checks GoogleAdHelper and FyberHelper in three ways. One is how each maps its SDK's error codes
 * to error kinds. Another is when GoogleAdHelper.init calls MobileAds.initialize again. The last
 * is whether the helper's ad requests carry the npa extra, depending on GDPR consent. The init
 * test reads MobileAds.getAppId after each step to see which app id was initialised last.
 */
package com.we.sdk.mediation.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.we.sdk.core.api.WeSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FyberGoogleHelperTest {

    @Test
    public void fyberAdError() {
        for (String expected : new String[]{"TIMEOUT: CONNECTION_TIMEOUT", "TIMEOUT: LOAD_TIMEOUT",
                "NETWORK_ERROR: CONNECTION_ERROR", "NO_FILL: NO_FILL",
                "INVALID_REQUEST: SDK_INTERNAL_ERROR", "INVALID_REQUEST: UNKNOWN_APP_ID",
                "INVALID_REQUEST: INVALID_INPUT", "INVALID_REQUEST: NATIVE_ADS_NOT_SUPPORTED_FOR_OS",
                "INVALID_REQUEST: ERROR_CONFIGURATION_MISMATCH", "INVALID_REQUEST: SPOT_DISABLED",
                "INTERNAL_ERROR: SERVER_INTERNAL_ERROR", "INTERNAL_ERROR: SERVER_INVALID_RESPONSE",
                "INTERNAL_ERROR: CANCELLED", "INTERNAL_ERROR: ERROR_CODE_NATIVE_VIDEO_NOT_SUPPORTED",
                "INTERNAL_ERROR: NON_SECURE_CONTENT_DETECTED"}) {
            // Each expected text is the kind, a space and the enum name, so the code is read back
            // from after the first space: "TIMEOUT: LOAD_TIMEOUT" gives LOAD_TIMEOUT.
            String code = expected.substring(expected.indexOf(' ') + 1);
            assertEquals(expected, FyberHelper.getAdError(InneractiveErrorCode.valueOf(code)).toString());
        }
        // A null code gives INTERNAL_ERROR with its own message.
        assertEquals("INTERNAL_ERROR: InneractiveErrorCode Is Null", FyberHelper.getAdError(null).toString());
    }

    @Test
    public void googleAdError() {
        // 4 and 99 are raw codes: 4 is expected to map to TIMEOUT and 99 to INTERNAL_ERROR.
        int[] codes = {AdRequest.ERROR_CODE_INTERNAL_ERROR, AdRequest.ERROR_CODE_INVALID_REQUEST,
                AdRequest.ERROR_CODE_NETWORK_ERROR, AdRequest.ERROR_CODE_NO_FILL, 4, 99};
        // kinds[i] is the expected text for codes[i]; Google errors print the kind alone.
        String[] kinds = {"INTERNAL_ERROR", "INVALID_REQUEST", "NETWORK_ERROR", "NO_FILL", "TIMEOUT", "INTERNAL_ERROR"};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(kinds[i], GoogleAdHelper.getAdError(codes[i]).toString());
        }
    }

    /** A marker init in between shows whether the helper initialized again. */
    @Test
    public void googleInitSkippedOnlyForSameNonEmptyAppId() {
        Context context = RuntimeEnvironment.getApplication();
        // Trace: a initialises; after the marker, a again is skipped, so the marker stays. b
        // differs and initialises. An empty id leaves getAppId null, and even after a second
        // marker another empty id makes it null again, so an empty id is never skipped.
        GoogleAdHelper.init(context, Collections.singletonMap("app_id", "a"));
        assertEquals("a", MobileAds.getAppId());
        MobileAds.initialize(context, "marker");
        GoogleAdHelper.init(context, Collections.singletonMap("app_id", "a"));
        assertEquals("marker", MobileAds.getAppId());
        GoogleAdHelper.init(context, Collections.singletonMap("app_id", "b"));
        assertEquals("b", MobileAds.getAppId());
        GoogleAdHelper.init(context, Collections.singletonMap("app_id", ""));
        assertNull(MobileAds.getAppId());
        MobileAds.initialize(context, "marker");
        GoogleAdHelper.init(context, Collections.singletonMap("app_id", ""));
        assertNull(MobileAds.getAppId());
    }

    @Test
    public void googleNpaOnlyWithoutConsent() {
        // Without consent both request kinds carry npa "1" in the AdMobAdapter extras bundle; with
        // consent there is no such bundle at all.
        WeSdk.getDefault().setGdprConsent(false);
        assertEquals("1", GoogleAdHelper.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        assertEquals("1", GoogleAdHelper.getPublisherAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        WeSdk.getDefault().setGdprConsent(true);
        assertNull(GoogleAdHelper.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class));
        assertNull(GoogleAdHelper.getPublisherAdRequest().getNetworkExtrasBundle(AdMobAdapter.class));
    }
}
