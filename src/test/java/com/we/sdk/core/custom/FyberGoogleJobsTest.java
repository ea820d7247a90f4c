package com.we.sdk.core.custom;

import static org.junit.Assert.assertEquals;

import com.we.sdk.core.api.model.BannerAdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FyberGoogleJobsTest {

    private static List<String> run(String adapter, String... keyValues) throws Exception {
        Map<String, String> extras = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            extras.put(keyValues[i], keyValues[i + 1]);
        }
        return MediationExample.run("com.we.sdk.mediation." + adapter, extras, BannerAdSize.BANNER_320_50, null);
    }

    @Test
    public void fyberBanner() throws Exception {
        assertEquals(Arrays.asList("onAdLoaded", "onAdShown", "onAdClicked", "done"),
                run("banner.FyberBanner", "app_id", "app1", "spot_id", "spot1"));
    }

    /** Several progress updates follow the show: the first one closes once, the dismissal again. */
    @Test
    public void fyberInterstitialClosesOnFirstProgressOnly() throws Exception {
        assertEquals(Arrays.asList("onAdLoaded", "isReady true", "onAdShown", "onAdClosed", "onAdClosed", "done"),
                run("interstitial.FyberInterstitial", "app_id", "app1", "spot_id", "spot2"));
    }

    @Test
    public void fyberNative() throws Exception {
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
        assertEquals(Arrays.asList("onAdLoaded", "isReady true", "onAdShown", "onAdClosed", "done"),
                run("interstitial.DfpInterstitial", "app_id", "app1", "adunit_id", "/1/unit2"));
    }
}
