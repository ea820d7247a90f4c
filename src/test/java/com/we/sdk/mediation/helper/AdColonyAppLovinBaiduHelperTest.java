/*
 * Checks how AppLovinHelper and BaiduHelper turn SDK error codes into the SDK's error kinds. Each
 * result's text is joined into one string and compared whole. The text of each result is the kind,
 * a colon, and then the source code or a message.
 */
package com.we.sdk.mediation.helper;

import static org.junit.Assert.assertEquals;

import com.baidu.mobad.feeds.NativeErrorCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdColonyAppLovinBaiduHelperTest {

    @Test
    public void appLovinGetAdError() {
        StringBuilder errors = new StringBuilder();
        // Eleven codes, with the expected string listing one kind per code in order; -1 is the
        // only code here that maps to INTERNAL_ERROR.
        for (int code : new int[]{-5102, -5101, -500, -102, -300, 204, -103, -22, -8, -7, -1}) {
            errors.append(AppLovinHelper.getAdError(code)).append(", ");
        }
        assertEquals("TIMEOUT: -5102, TIMEOUT: -5101, TIMEOUT: -500, TIMEOUT: -102, "
                + "NO_FILL: -300, NO_FILL: 204, NETWORK_ERROR: -103, INVALID_REQUEST: -22, "
                + "INVALID_REQUEST: -8, INVALID_REQUEST: -7, INTERNAL_ERROR: -1, ", errors.toString());
    }

    @Test
    public void baiduGetAdError() {
        StringBuilder errors = new StringBuilder();
        // A null code is accepted and yields INTERNAL_ERROR with its own message instead of a code
        // name.
        for (NativeErrorCode code : new NativeErrorCode[]{NativeErrorCode.CONFIG_ERROR,
                NativeErrorCode.INTERNAL_ERROR, NativeErrorCode.LOAD_AD_FAILED,
                NativeErrorCode.UNKNOWN, null}) {
            errors.append(BaiduHelper.getAdError(code)).append(", ");
        }
        assertEquals("INVALID_REQUEST: CONFIG_ERROR, INTERNAL_ERROR: INTERNAL_ERROR, "
                + "INTERNAL_ERROR: LOAD_AD_FAILED, INTERNAL_ERROR: UNKNOWN, "
                + "INTERNAL_ERROR: NativeErrorCode Is Null, ", errors.toString());
    }
}
