/*
 * Runs the Toutiao, Chartboost and Facebook adapters under Robolectric and compares their printed
 * listener lines. A local run variant passes RewardInData through to MediationExample.run. The
 * Facebook rewarded-video tests use it to get a reward line in one case and a failed reward in the
 * other. Direct constructions cover the Activity requirement and Chartboost's repeated loads
 * beside another location's adapter. Here load may call loadAd several times on one Printer, or
 * not at all.
 */
package com.we.sdk.core.custom;

import static com.we.sdk.core.custom.Jobs.extras;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;

import com.we.sdk.core.api.ad.RewardedVideoAd.RewardInData;
import com.we.sdk.core.api.model.BannerAdSize;
import com.we.sdk.mediation.interstitial.ChartboostInterstitial;
import com.we.sdk.mediation.interstitial.ToutiaoInterstitial;
import com.we.sdk.mediation.rewardedvideo.ChartboostRewardedVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToutiaoChartboostFacebookJobsTest {
    private static final List<String> SHOWN =
            asList("onAdLoaded", "isReady true", "onAdShown", "onAdClosed", "done");

    /**
     * Like Jobs.run but with reward data passed on; null gives the run no reward data.
     */
    private static List<String> run(String adapter, RewardInData data, String... keyValues)
            throws Exception {
        return MediationExample.run("com.we.sdk.mediation." + adapter, extras(keyValues),
                BannerAdSize.BANNER_320_50, data);
    }

    /**
     * times may be 0, which only attaches the listener; all loads of one call share one Printer,
     * so repeated loads each add their lines to the same list.
     */
    private static List<String> load(CustomInterstitial ad, int times) {
        MediationExample.Printer printer = new MediationExample.Printer();
        ad.setAdListener(printer);
        for (int i = 0; i < times; i++) {
            ad.loadAd();
        }
        return printer.lines;
    }

    /**
     * Only location varies between adapters built here, so two of them can differ by location
     * alone.
     */
    private static CustomInterstitial chartboost(Context context, String location) {
        return new ChartboostInterstitial(context, MediationExample.lineItem(
                extras("app_id", "cb1", "app_signature", "sig1", "location", location), null));
    }

    @Test
    public void toutiaoInterstitial() throws Exception {
        assertEquals(SHOWN, run("interstitial.ToutiaoInterstitial", null,
                "app_id", "5001", "code_id", "901"));
    }

    @Test
    public void chartboostInterstitial() throws Exception {
        assertEquals(SHOWN, run("interstitial.ChartboostInterstitial", null,
                        "app_id", "cb1", "app_signature", "sig1", "location", "Home"));
    }

    @Test
    public void facebookInterstitial() throws Exception {
        assertEquals(SHOWN, run("interstitial.FacebookInterstitial", null, "placement_id", "p1"));
    }

    @Test
    public void chartboostRewardedVideo() throws Exception {
        // The rewarded cycle puts a reward line, with amount 10, between shown and closed.
        assertEquals(asList("onAdLoaded", "isReady true", "onAdShown", "onRewarded reward 10",
                "onAdClosed", "done"),
                run("rewardedvideo.ChartboostRewardedVideo", null,
                        "app_id", "cb1", "app_signature", "sig1", "location", "Level"));
    }

    @Test
    public void facebookRewardedVideo() throws Exception {
        // With RewardInData the run reports onRewarded after the video completes; the next test
        // makes the same run without it and gets onRewardFailed instead.
        assertEquals(asList("onAdLoaded", "isReady true", "onAdShown", "onVideoCompleted",
                "onRewarded", "onAdClosed", "done"),
                run("rewardedvideo.FacebookRewardedVideo", new RewardInData("u1", "coins"),
                        "placement_id", "p1"));
    }

    @Test
    public void facebookServerRewardFailsWithoutRewardData() throws Exception {
        assertEquals(asList("onAdLoaded", "isReady true", "onAdShown", "onVideoCompleted",
                "onRewardFailed", "onAdClosed", "done"),
                run("rewardedvideo.FacebookRewardedVideo", null, "placement_id", "p1"));
    }

    @Test
    public void toutiaoInterstitialNeedsActivity() {
        // A single load with the application context fails with INVALID_REQUEST.
        assertEquals(Collections.singletonList(
                "onAdFailedToLoad INVALID_REQUEST: Context Is Not Activity"),
                load(new ToutiaoInterstitial(RuntimeEnvironment.getApplication(),
                        MediationExample.lineItem(extras("app_id", "5001", "code_id", "901"),
                                null)), 1));
    }

    @Test
    public void chartboostLoadsFromCacheAndIgnoresOtherLocations() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The adapter for location b gets a listener but is never loaded, so nothing may print for
        // it.
        CustomInterstitial other = chartboost(activity, "b");
        List<String> otherLines = load(other, 0);
        CustomInterstitial ad = chartboost(activity, "a");
        // Location a is loaded twice, and each load reports onAdLoaded.
        List<String> lines = load(ad, 2);
        ad.show();
        ad.destroy();
        other.destroy();
        assertEquals(asList("onAdLoaded", "onAdLoaded", "onAdShown", "onAdClosed"), lines);
        // otherLines stays empty even though both adapters share the Activity and a was shown and
        // destroyed.
        assertEquals(Collections.emptyList(), otherLines);
    }

    @Test
    public void chartboostNeedsActivity() {
        Context app = RuntimeEnvironment.getApplication();
        CustomInterstitial ad = chartboost(app, "a");
        // With an application context neither adapter offers a lifecycle listener; show is then
        // called on ads that were never loaded, and the test only needs it not to throw. The
        // rewarded video is built without a location extra.
        assertNull(ad.getLifecycleListener());
        ad.show();
        CustomRewardedVideo video = new ChartboostRewardedVideo(app, MediationExample.lineItem(
                extras("app_id", "cb1", "app_signature", "sig1"), null));
        assertNull(video.getLifecycleListener());
        video.show();
    }
}
