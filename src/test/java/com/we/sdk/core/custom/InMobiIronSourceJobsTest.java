/*
 * Runs the InMobi and IronSource adapters through Jobs.run, and builds some adapters directly for
 * the Activity check, comparing the listener lines each prints. The InMobi runs share their
 * account and placement ids through inMobi. Name order fixes which IronSource adapter of each kind
 * comes first in the process. The interstitial and rewarded-video tests also make calls for other
 * instance ids to check that those callbacks don't reach the adapter under test.
 */
package com.we.sdk.core.custom;

import static com.we.sdk.core.custom.Jobs.extras;
import static com.we.sdk.core.custom.Jobs.run;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ironsource.b.m;
import com.we.sdk.core.api.model.BannerAdSize;
import com.we.sdk.mediation.banner.IronSourceBanner;
import com.we.sdk.mediation.rewardedvideo.IronSourceRewardedVideo;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

// IronSource adapters keep their SDK listeners per process: the first adapter of a kind holds them.
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class InMobiIronSourceJobsTest {
    /**
     * Interstitial cycle with a readiness check and close; CLICKED below is the banner and native
     * cycle, with a click and no readiness step.
     */
    private static final List<String> SHOWN =
            asList("onAdLoaded", "isReady true", "onAdShown", "onAdClosed", "done");
    private static final List<String> CLICKED =
            asList("onAdLoaded", "onAdShown", "onAdClicked", "done");

    /**
     * The placement id 1234 also appears in the rewarded video's reward line.
     */
    private static List<String> inMobi(String adapter) throws Exception {
        return run(adapter, "account_id", "acc1", "placement_id", "1234");
    }

    @Test
    public void inMobiBanner() throws Exception {
        assertEquals(CLICKED, inMobi("banner.InMobiBanner"));
    }

    @Test
    public void inMobiInterstitial() throws Exception {
        assertEquals(SHOWN, inMobi("interstitial.InMobiInterstitial"));
    }

    @Test
    public void inMobiNative() throws Exception {
        assertEquals(CLICKED, inMobi("nativead.InMobiNative"));
    }

    @Test
    public void inMobiRewardedVideo() throws Exception {
        // The reward line sits between shown and closed and carries the placement id given in
        // inMobi.
        assertEquals(asList("onAdLoaded", "isReady true", "onAdShown", "onRewarded Reward for 1234 1",
                "onAdClosed", "done"), inMobi("rewardedvideo.InMobiRewardedVideo"));
    }

    @Test
    public void ironSourceBanner() throws Exception {
        // The IronSource banner run reports no shown line, only the load and a click.
        assertEquals(asList("onAdLoaded", "onAdClicked", "done"),
                run("banner.IronSourceBanner", "app_key", "k1"));
    }

    @Test
    public void ironSourceBannerNeedsActivity() {
        // With the application context the load fails before any request; destroy then adds no
        // lines.
        CustomBanner ad = new IronSourceBanner(RuntimeEnvironment.getApplication(),
                MediationExample.lineItem(extras("app_key", "k1"), BannerAdSize.BANNER_320_50));
        MediationExample.Printer printer = new MediationExample.Printer();
        ad.setAdListener(printer);
        ad.loadAd();
        ad.destroy();
        assertEquals(asList("onAdFailedToLoad INVALID_REQUEST: Context Is Not Activity"),
                printer.lines);
    }

    @Test
    public void ironSourceInterstitial() throws Exception {
        List<String> lines = run("interstitial.IronSourceInterstitial",
                "app_key", "k1", "instance_id", "3");
        m.c("4"); // another instance's fill is not this ad's
        // This is checked only after the other instance's call, so a line that call added to the
        // returned list would fail it.
        assertEquals(SHOWN, lines);
        // A later adapter of another instance id gets its own callbacks.
        assertEquals(SHOWN, run("interstitial.IronSourceInterstitial",
                "app_key", "k1", "instance_id", "5"));
    }

    @Test
    public void ironSourceRewardedVideo() throws Exception {
        // An adapter of another instance id, built first, is still there while this one runs.
        CustomRewardedVideo other = new IronSourceRewardedVideo(Robolectric.buildActivity(Activity.class).get(),
                MediationExample.lineItem(extras("app_key", "k1", "instance_id", "7"), null));
        // Instance 3 runs its whole job while the adapter for instance 7 still exists.
        List<String> lines = run("rewardedvideo.IronSourceRewardedVideo",
                "app_key", "k1", "instance_id", "3");
        m.a("0"); // the default instance's show is not this ad's
        // other is destroyed only after the run and the call above, so it was alive for both.
        other.destroy();
        assertEquals(asList("onAdLoaded", "isReady true", "onAdShown", "onRewarded Reward for 3 1",
                "onAdClosed", "done"), lines);
    }

    @Test
    public void ironSourceRewardedVideoThenLoadsFromReadiness() throws Exception {
        // New app key k2 with instance 9: the expected result is an INTERNAL_ERROR with the
        // not-available message, then done.
        assertEquals(asList("onAdFailedToLoad INTERNAL_ERROR: RewardedVideo Is Not Available", "done"),
                run("rewardedvideo.IronSourceRewardedVideo", "app_key", "k2", "instance_id", "9"));
    }
}
