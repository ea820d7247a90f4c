/*
 * Drives the AdColony, AppLovin and Baidu adapters under Robolectric, either through Jobs.run or
 * by building an adapter directly and loading it with a MediationExample.Printer as listener.
 * Jobs.run performs an adapter's whole job and returns the printed lines. Each assertion compares
 * the exact sequence of listener lines. Name-ascending order runs the a, b and c groups one after
 * another, so any SDK state one test leaves in the process reaches the next in a known sequence.
 * The AppLovin tests write an SDK key into the application's meta-data before building an adapter.
 */
package com.we.sdk.core.custom;

import static com.we.sdk.core.custom.Jobs.extras;
import static com.we.sdk.core.custom.Jobs.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.baidu.mobad.feeds.NativeResponse;
import com.we.sdk.core.api.ad.feedlist.Feed;
import com.we.sdk.core.api.ad.nativead.layout.NativeAdLayout;
import com.we.sdk.mediation.feedlist.BaiduFeedList;
import com.we.sdk.mediation.interstitial.AdColonyInterstitial;
import com.we.sdk.mediation.interstitial.AppLovinInterstitial;
import com.we.sdk.mediation.interstitial.BaiduInterstitial;
import com.we.sdk.mediation.nativead.AppLovinNative;
import com.we.sdk.mediation.nativead.mediaview.InlineCarouselCardMediaView;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdColonyAppLovinBaiduJobsTest {
    /**
     * A full interstitial run as Jobs.run reports it: the load, a readiness check that returned
     * true, show, close, and the closing done line.
     */
    private static final List<String> SHOWN = Arrays.asList("onAdLoaded", "isReady true",
            "onAdShown", "onAdClosed", "done");
    private static final List<String> LOADED = Arrays.asList("onAdLoaded");

    /**
     * Each call builds a new Activity taken through setup(); the Baidu interstitial fails with
     * INVALID_REQUEST when given the application context instead, as c4 shows.
     */
    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Writes the applovin.sdk.key meta-data that the AppLovin adapters read; b2 skips this call
     * and expects the manifest error.
     */
    private static void putKey() {
        MediationExample.putMetaData(RuntimeEnvironment.getApplication(), "applovin.sdk.key", "key");
    }

    /**
     * Attaches a new Printer, calls loadAd once and returns the lines printed by then; unlike
     * Jobs.run, no done line is added.
     */
    private static List<String> load(CustomInterstitial ad) {
        MediationExample.Printer printer = new MediationExample.Printer();
        ad.setAdListener(printer);
        ad.loadAd();
        return printer.lines;
    }

    /**
     * zoneIds is a JSON array string, and the line item gets no banner size (null).
     */
    private static CustomInterstitial adColony(String appId, String zoneId, String zoneIds) {
        return new AdColonyInterstitial(activity(), MediationExample.lineItem(
                extras("app_id", appId, "zone_id", zoneId, "zone_ids", zoneIds), null));
    }

    @Test
    public void a1_adColonyWithoutAppIdOrZonesIsNotConfigured() {
        // An empty app id and an empty zone list each stop the load with the same not-initialised
        // message.
        List<String> notInit = Arrays.asList("onAdFailedToLoad INVALID_REQUEST: AdColony Not Init");
        assertEquals(notInit, load(adColony("", "z1", "[\"z1\"]")));
        assertEquals(notInit, load(adColony("app", "z1", "[]")));
    }

    @Test
    public void a2_adColonyInterstitial() throws Exception {
        // Zone z1 is in the configured list, so the whole show cycle runs.
        assertEquals(SHOWN, run("interstitial.AdColonyInterstitial", "app_id", "app",
                "zone_id", "z1", "zone_ids", "[\"z1\",\"z2\"]"));
    }

    @Test
    public void a3_adColonyReconfiguresOnlyForNewZones() throws Exception {
        // Configures zones z1 and z2 and loads z2.
        CustomInterstitial first = adColony("app", "z2", "[\"z1\",\"z2\"]");
        assertEquals(LOADED, load(first));
        // The same zone set in another order does not configure AdColony again, so the first ad is
        // still ready.
        adColony("app", "z1", "[\"z2\",\"z1\"]");
        assertTrue(first.isReady());
        // Zone z3 is new, so the configuration is redone; the earlier ad loses its readiness,
        // while the new one loads.
        CustomInterstitial third = adColony("app", "z3", "[\"z3\",\"z1\"]");
        assertFalse(first.isReady());
        assertEquals(LOADED, load(third));
        // Zone z2 is not in this run's zone_ids, so the request ends in NO_FILL with the
        // callback's name as message, followed by done.
        assertEquals(Arrays.asList("onAdFailedToLoad NO_FILL: onRequestNotFilled", "done"),
                run("interstitial.AdColonyInterstitial", "app_id", "app", "zone_id", "z2",
                        "zone_ids", "[\"z1\",\"z3\"]"));
    }

    @Test
    public void b1_appLovinInterstitial() throws Exception {
        putKey();
        assertEquals(SHOWN, run("interstitial.AppLovinInterstitial", "zone_id", "zone"));
    }

    @Test
    public void b2_appLovinWithoutSdkKeyFails() {
        // Without the meta-data key the load fails at once, and the message names the manifest
        // key.
        assertEquals(Arrays.asList("onAdFailedToLoad INVALID_REQUEST: meta-data "
                        + "[applovin.sdk.key] Not Set In AndroidManifest.xml"),
                load(new AppLovinInterstitial(activity(), MediationExample.lineItem(extras(), null))));
    }

    @Test
    public void b3_appLovinNative() throws Exception {
        putKey();
        // Native runs have no readiness step and are clicked rather than closed, which is why this
        // differs from SHOWN.
        assertEquals(Arrays.asList("onAdLoaded", "onAdShown", "onAdClicked", "done"),
                run("nativead.AppLovinNative"));
    }

    @Test
    public void b4_appLovinNativeShowsMediaView() {
        putKey();
        Activity activity = activity();
        CustomNative ad = new AppLovinNative(activity, MediationExample.lineItem(extras(), null));
        ad.loadAd();
        NativeAdLayout layout = new NativeAdLayout(activity);
        // getAdView fills the given NativeAdLayout and returns the view to display; the test keeps
        // the layout so it can reach the media slot.
        activity.setContentView(ad.getAdView(layout));
        // Runs the posted main-looper work, so the media view is attached and its video started
        // before inspection.
        shadowOf(Looper.getMainLooper()).idle();
        // The media view is the first child of the layout's media slot, and the VideoView is the
        // media view's first child.
        InlineCarouselCardMediaView media =
                (InlineCarouselCardMediaView) layout.getMediaViewLayout().getChildAt(0);
        ShadowVideoView video = shadowOf((VideoView) media.getChildAt(0));
        // The video address contains the SDK key that putKey wrote.
        assertEquals("https://example.com/key/1/video.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void c1_baiduFeedList() throws Exception {
        // Both feeds are shown and clicked once each, which gives two shown/clicked pairs before
        // done.
        assertEquals(Arrays.asList("onAdLoaded", "onAdShown", "onAdClicked", "onAdShown",
                "onAdClicked", "done"), run("feedlist.BaiduFeedList", "app_id", "app",
                "adplace_id", "place"));
    }

    @Test
    public void c2_baiduFeedTypesAndClickViews() {
        Activity activity = activity();
        CustomFeedList<NativeResponse> feedList = new BaiduFeedList(activity, MediationExample.lineItem(
                extras("app_id", "app", "adplace_id", "place"), null));
        feedList.loadAd();
        // For every interaction area and every feed, collects the material type, the chosen feed
        // type and one digit per layout view (1 if it got a click listener).
        StringBuilder found = new StringBuilder();
        for (CustomFeedList.InteractionArea area : CustomFeedList.InteractionArea.values()) {
            // Set before getView, because the area decides which views get click listeners.
            feedList.setInteractionArea(area);
            for (Feed<NativeResponse> feed : feedList.getFeedList()) {
                NativeAdLayout layout = new NativeAdLayout(activity);
                found.append(' ').append(feed.getData().getMaterialType()).append('=')
                        .append(feedList.getFeedType(feed.getData())).append(':');
                // getView wires listeners into the layout's views; getAllViewList returns them in
                // a fixed order, so each digit position is always the same view.
                feedList.getView(feed.getData(), feedList.getFeedType(feed.getData()), layout);
                for (View view : layout.getAllViewList()) {
                    found.append(view.hasOnClickListeners() ? 1 : 0);
                }
            }
        }
        // Three areas with two feeds each, NORMAL mapping to LARGE_IMAGE and VIDEO to VIDEO. In
        // the first area the image feed has all seven views clickable, while the video feed leaves
        // the fifth without a listener. The second area leaves the fifth out for both feeds. The
        // third makes only the sixth view clickable.
        assertEquals(" NORMAL=LARGE_IMAGE:1111111 VIDEO=VIDEO:1111011"
                + " NORMAL=LARGE_IMAGE:1111011 VIDEO=VIDEO:1111011"
                + " NORMAL=LARGE_IMAGE:0000010 VIDEO=VIDEO:0000010", found.toString());
    }

    @Test
    public void c3_baiduInterstitial() throws Exception {
        assertEquals(SHOWN, run("interstitial.BaiduInterstitial", "app_id", "app",
                "adplace_id", "place"));
    }

    @Test
    public void c4_baiduInterstitialNeedsActivity() {
        // The application context rather than an Activity makes the load fail before any request.
        Context app = RuntimeEnvironment.getApplication();
        CustomInterstitial ad = new BaiduInterstitial(app, MediationExample.lineItem(
                extras("app_id", "app", "adplace_id", "place"), null));
        assertEquals(Arrays.asList("onAdFailedToLoad INVALID_REQUEST: Context is Not Activity"),
                load(ad));
        // The failed load leaves the ad not ready, and destroy is still called on it afterwards
        // without error.
        assertFalse(ad.isReady());
        ad.destroy();
    }
}
