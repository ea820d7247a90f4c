/*
 * Checks that InMobiHelper and IronSourceHelper sort each network's load failure into a shared
 * error category, printed as the category, a colon, then the code and message. A null input must
 * still give INTERNAL_ERROR with a fixed note. Each helper asserts once per listed code, so one
 * line groups all codes expected in one category.
 */
package com.we.sdk.mediation.helper;

import static org.junit.Assert.assertEquals;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiAdRequestStatus.StatusCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InMobiIronSourceHelperTest {

    /**
     * InMobi text puts a comma between code and message, so NO_FILL with message m must read
     * "NO_FILL: NO_FILL, m".
     */
    private static void assertInMobi(String kind, StatusCode... codes) {
        for (StatusCode code : codes) {
            assertEquals(kind + ": " + code + ", m",
                    InMobiHelper.getAdError(new InMobiAdRequestStatus(code, "m")).toString());
        }
    }

    /**
     * IronSource text uses only a space there, so 509 with m must read "NO_FILL: 509 m".
     */
    private static void assertIronSource(String kind, int... codes) {
        for (int code : codes) {
            assertEquals(kind + ": " + code + " m", IronSourceHelper.getAdError(
                    new com.ironsource.b.d.b(code, "m")).toString());
        }
    }

    @Test
    public void inMobiGetAdError() {
        assertInMobi("NETWORK_ERROR", StatusCode.NETWORK_UNREACHABLE);
        assertInMobi("NO_FILL", StatusCode.NO_FILL);
        assertInMobi("INVALID_REQUEST", StatusCode.REQUEST_INVALID);
        assertInMobi("TIMEOUT", StatusCode.REQUEST_TIMED_OUT);
        assertInMobi("INTERNAL_ERROR", StatusCode.INTERNAL_ERROR);
        assertEquals("INTERNAL_ERROR: InMobiAdRequestStatus Is Null",
                InMobiHelper.getAdError(null).toString());
    }

    @Test
    public void ironSourceGetAdError() {
        assertIronSource("INVALID_REQUEST", 501, 508);
        assertIronSource("NO_FILL", 509);
        assertIronSource("NETWORK_ERROR", 520);
        assertIronSource("INTERNAL_ERROR", 510, 0);
        assertEquals("INTERNAL_ERROR: IronSource Error Is Null",
                IronSourceHelper.getAdError(null).toString());
    }
}
