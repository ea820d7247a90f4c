/*
 * Runs the Fyber banner, interstitial and native adapters and the AdMob and DFP interstitials
 * through Jobs.run, checking the exact order of listener lines each full job prints. The
 * interstitials report a readiness check and a close. The banner reports a click instead. The
 * Fyber native run prints nothing after its load but the done line.
 */
package com.we.sdk.core.custom;

import static com.we.sdk.core.custom.Jobs.run;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FyberGoogleJobsTest {

    @Test
    public void fyberBanner() throws Exception {
        // The banner cycle has no readiness step: it is loaded, shown and clicked.
        assertEquals(Arrays.asList("onAdLoaded", "onAdShown", "onAdClicked", "done"),
                run("banner.FyberBanner", "app_id", "app1", "spot_id", "spot1"));
    }

    /** Several progress updates follow the show: only the dismissal closes. */
    @Test
    public void fyberInterstitialClosesOnDismissalOnly() throws Exception {
        assertEquals(Arrays.asList("onAdLoaded", "isReady true", "onAdShown", "onAdClosed", "done"),
                run("interstitial.FyberInterstitial", "app_id", "app1", "spot_id", "spot2"));
    }

    @Test
    public void fyberNative() throws Exception {
        // Only onAdLoaded and done are expected: this native job prints no shown or clicked line.
        assertEquals(Arrays.asList("onAdLoaded", "done"),
                run("nativead.FyberNative", "app_id", "app1", "spot_id", "spot3"));
    }

    @Test
    public void adMobInterstitial() throws Exception {
        assertEquals(Arrays.asList("onAdLoaded", "isReady true", "onAdShown", "onAdClosed", "done"),
                run("interstitial.AdMobInterstitial", "app_id", "app1", "adunit_id", "unit1"));
    }

    @Test
    public void dfpInterstitial() throws Exception {
        // Same cycle as AdMob; only the ad unit extra differs in form.
        assertEquals(Arrays.asList("onAdLoaded", "isReady true", "onAdShown", "onAdClosed", "done"),
                run("interstitial.DfpInterstitial", "app_id", "app1", "adunit_id", "/1/unit2"));
    }
}
