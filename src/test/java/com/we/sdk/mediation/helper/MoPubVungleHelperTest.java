/*
 * Checks that MoPubHelper and VungleHelper sort each network's errors into the shared categories.
 * It also checks that VungleHelper starts a new initialization only when a failure says the SDK
 * was not initialized. MoPub text pairs the category with the enum name. Vungle text pairs it with
 * the code and the exception's own message, and any other Throwable gives its toString.
 */
package com.we.sdk.mediation.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.mopub.mobileads.MoPubErrorCode;
import com.vungle.warren.VungleException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MoPubVungleHelperTest {

    private static void moPub(String expected, MoPubErrorCode code) {
        assertEquals(expected, MoPubHelper.getAdError(code).toString());
    }

    /**
     * The expected detail is built from the exception's own getMessage, so the test holds whatever
     * text Vungle attaches to a code.
     */
    private static void vungle(String kind, int code) {
        VungleException e = new VungleException(code);
        assertEquals(kind + ": " + code + " " + e.getMessage(), VungleHelper.getAdError(e).toString());
    }

    @Test
    public void moPubGetAdError() {
        moPub("NO_FILL: NO_FILL", MoPubErrorCode.NO_FILL);
        moPub("NO_FILL: VIDEO_NOT_AVAILABLE", MoPubErrorCode.VIDEO_NOT_AVAILABLE);
        moPub("TIMEOUT: NETWORK_TIMEOUT", MoPubErrorCode.NETWORK_TIMEOUT);
        moPub("NETWORK_ERROR: NO_CONNECTION", MoPubErrorCode.NO_CONNECTION);
        moPub("INVALID_REQUEST: MISSING_AD_UNIT_ID", MoPubErrorCode.MISSING_AD_UNIT_ID);
        moPub("INTERNAL_ERROR: INTERNAL_ERROR", MoPubErrorCode.INTERNAL_ERROR);
        // A null code must still give an error object, with a fixed note where the enum name would
        // be.
        moPub("INTERNAL_ERROR: MoPubErrorCode Is Null", null);
    }

    @Test
    public void vungleGetAdError() {
        vungle("NO_FILL", VungleException.NO_SERVE);
        vungle("INVALID_REQUEST", VungleException.PLACEMENT_NOT_FOUND);
        vungle("INVALID_REQUEST", VungleException.INVALID_APP_ID);
        vungle("INTERNAL_ERROR", VungleException.VUNGLE_NOT_INITIALIZED);
        // A Throwable that is not a VungleException must give INTERNAL_ERROR, with its toString as
        // the detail.
        assertEquals("INTERNAL_ERROR: java.lang.IllegalStateException: x",
                VungleHelper.getAdError(new IllegalStateException("x")).toString());
        assertEquals("INTERNAL_ERROR: Vungle Throwable Is Null", VungleHelper.getAdError(null).toString());
    }

    @Test
    public void vungleInitsAgainOnNotInitializedError() {
        Context context = RuntimeEnvironment.getApplication();
        Map<String, String> extras = Collections.singletonMap("app_id", "a");
        // NO_SERVE reports no fill, so checkInitStatus must leave VungleHelper uninitialized. Only
        // the not-initialized error makes it start again, using the app_id extra. The first
        // assertion relies on the helper's static state still being uninitialized when this test
        // begins.
        VungleHelper.checkInitStatus(context, new VungleException(VungleException.NO_SERVE), extras);
        assertFalse(VungleHelper.isInitialized());
        VungleHelper.checkInitStatus(context,
                new VungleException(VungleException.VUNGLE_NOT_INITIALIZED), extras);
        assertTrue(VungleHelper.isInitialized());
    }
}
