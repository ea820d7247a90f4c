/*
 * Runs the MoPub and Vungle adapters, mostly through Jobs.run, and checks the printed listener
 * lines. The checks cover the not-initialised errors, readiness, rewards and the order of click
 * and close. Name order makes a_loadBeforeInitFails run before any other test initialises either
 * SDK. Several tests build a second adapter for another ad unit or placement to check that its
 * presence or its destruction does not move callbacks between adapters. The Vungle banner test
 * also drives the banner's lifecycle listener by hand before its view is attached.
 */
package com.we.sdk.core.custom;

import static com.we.sdk.core.custom.Jobs.extras;
import static com.we.sdk.core.custom.Jobs.run;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.mopub.mobileads.MoPubRewardedVideos;
import com.vungle.warren.Vungle;
import com.we.sdk.core.api.model.BannerAdSize;
import com.we.sdk.mediation.banner.VungleBanner;
import com.we.sdk.mediation.interstitial.VungleInterstitial;
import com.we.sdk.mediation.rewardedvideo.MoPubRewardedVideo;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MoPubVungleJobsTest {
    /**
     * Banner cycle: loaded, shown, clicked. INTERSTITIAL adds the readiness check and a close.
     */
    private static final List<String> BANNER = asList("onAdLoaded", "onAdShown", "onAdClicked", "done");
    private static final List<String> INTERSTITIAL =
            asList("onAdLoaded", "isReady true", "onAdShown", "onAdClosed", "done");

    // Runs first: no SDK has been initialised (MoPub needs an ad unit, Vungle an app id).
    @Test
    public void a_loadBeforeInitFails() throws Exception {
        // Each SDK gives its own not-initialised message as an INTERNAL_ERROR, and both jobs still
        // end with done.
        assertEquals(asList("onAdFailedToLoad INTERNAL_ERROR: Sdk Is Not Initialized", "done"),
                run("interstitial.MoPubInterstitial", "adunit_id", ""));
        assertEquals(asList("onAdFailedToLoad INTERNAL_ERROR: Vungle Has Not Initialized", "done"),
                run("banner.VungleBanner", "app_id", "", "placement_reference_id", "p"));
    }

    @Test
    public void moPubBanner() throws Exception {
        assertEquals(BANNER, run("banner.MoPubBanner", "adunit_id", "b"));
    }

    @Test
    public void moPubInterstitial() throws Exception {
        assertEquals(INTERSTITIAL, run("interstitial.MoPubInterstitial", "adunit_id", "i"));
    }

    @Test
    public void moPubRewardedVideo() throws Exception {
        // An adapter of another ad unit, built first, is still there while this one runs.
        CustomRewardedVideo other = new MoPubRewardedVideo(Robolectric.buildActivity(Activity.class).get(),
                MediationExample.lineItem(extras("adunit_id", "other"), null));
        // The rewarded cycle adds onVideoStarted after the show and a reward line carrying ad unit
        // r and amount 10.
        assertEquals(asList("onAdLoaded", "isReady true", "onAdShown", "onVideoStarted",
                "onRewarded Reward for r 10", "onAdClosed", "done"),
                run("rewardedvideo.MoPubRewardedVideo", "adunit_id", "r"));
        // Destroyed only after the run, so the other ad unit's adapter exists for all of it.
        other.destroy();
    }

    @Test
    public void otherIdOrPlacementIgnored() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built on the same Activity before the other adapter, with its listener attached before
        // that adapter is destroyed.
        CustomRewardedVideo video = new MoPubRewardedVideo(activity,
                MediationExample.lineItem(extras("adunit_id", "mine"), null));
        MediationExample.Printer printer = new MediationExample.Printer();
        video.setAdListener(printer);
        // Destroying another adapter leaves this one its callbacks.
        CustomRewardedVideo other = new MoPubRewardedVideo(activity,
                MediationExample.lineItem(extras("adunit_id", "r"), null));
        other.destroy();
        video.loadAd();
        // A load and show for ad unit other, made directly through the SDK, must print nothing on
        // the listener of the adapter waiting for mine.
        MoPubRewardedVideos.loadRewardedVideo("other");
        MoPubRewardedVideos.showRewardedVideo("other");
        video.destroy();
        // Only the load of mine was reported, and destroying the adapter added nothing.
        assertEquals(asList("onAdLoaded"), printer.lines);
        // Vungle answers a missing placement's load with an error for no placement (null).
        assertEquals(asList("done"), run("interstitial.VungleInterstitial", "app_id", "a"));
    }

    @Test
    public void vungleBanner() throws Exception {
        // Destroying the banner finishes its ad, which ends as closed.
        assertEquals(asList("onAdLoaded", "onAdShown", "onAdClicked", "onAdClosed", "done"),
                run("banner.VungleBanner", "app_id", "a", "placement_reference_id", "b"));
        // A pause and resume (a dialog over the Activity) before the ad is on screen leaves it visible.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The banner is built on an Activity already set up, so pause and resume can be given that
        // same Activity.
        CustomBanner ad = new VungleBanner(activity, MediationExample.lineItem(
                extras("app_id", "a", "placement_reference_id", "b"), BannerAdSize.BANNER_320_50));
        MediationExample.Printer printer = new MediationExample.Printer();
        ad.setAdListener(printer);
        ad.loadAd();
        // The view is taken before pause and resume, so those calls act on a loaded but not yet
        // attached banner.
        View view = ad.getAdView();
        ad.getLifecycleListener().onPause(activity);
        ad.getLifecycleListener().onResume(activity);
        activity.setContentView(view);
        // After attaching, the queued main-looper work runs; the expected lines then include
        // onAdShown and nothing after it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList("onAdLoaded", "onAdShown"), printer.lines);
    }

    @Test
    public void vungleClickBeforeCloseWhenCtaClicked() throws Exception {
        CustomInterstitial ad = new VungleInterstitial(Robolectric.buildActivity(Activity.class).get(),
                MediationExample.lineItem(extras("app_id", "a", "placement_reference_id", "c"), null));
        MediationExample.Printer printer = new MediationExample.Printer();
        ad.setAdListener(printer);
        ad.loadAd();
        // The call to action for placement c is clicked before show; show then reports shown,
        // clicked and closed in that order.
        Vungle.clickCallToAction("c");
        ad.show();
        assertEquals(asList("onAdLoaded", "onAdShown", "onAdClicked", "onAdClosed"), printer.lines);
    }

    @Test
    public void vungleInterstitial() throws Exception {
        // Placement i completes the standard interstitial cycle.
        assertEquals(INTERSTITIAL, run("interstitial.VungleInterstitial", "app_id", "a",
                "placement_reference_id", "i"));
    }
}
