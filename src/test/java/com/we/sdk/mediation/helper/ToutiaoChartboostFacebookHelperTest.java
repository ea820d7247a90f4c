/*
 * Checks error sorting for ToutiaoHelper, ChartboostHelper and FacebookHelper, and how
 * ChartboostHelper manages Chartboost's shared startup, delegates and host activity. Chartboost
 * state is static, so a start here can meet a session left by an earlier test. For that reason the
 * delegate tests register their Recorder only for the span they measure and unregister it before
 * asserting. Recorder logs callbacks as short strings so that whole event sequences can be
 * compared in one assertion.
 */
package com.we.sdk.mediation.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError.CBImpressionError;
import com.we.sdk.core.api.ad.lifecycle.LifecycleListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ToutiaoChartboostFacebookHelperTest {
    /**
     * Records only initialization and interstitial caching. Other ChartboostDelegate callbacks
     * keep their default behavior.
     */
    private static class Recorder extends ChartboostDelegate {
        final List<String> events = new ArrayList<>();

        @Override
        public void didInitialize() {
            events.add("init");
        }

        @Override
        public void didCacheInterstitial(String location) {
            events.add("cache " + location);
        }
    }

    /**
     * Each call builds a new Activity that has not been started, so two calls give two distinct
     * instances for the lifecycle test.
     */
    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).get();
    }

    /**
     * Passes the id and signature in the extras under app_id and app_signature. A fresh Activity
     * each time means any restart can only depend on these two values.
     */
    private static void start(String appId, String signature) {
        Map<String, String> extras = new HashMap<>();
        extras.put("app_id", appId);
        extras.put("app_signature", signature);
        ChartboostHelper.init(activity(), extras);
    }

    private static void assertChartboost(String kind, CBImpressionError... errors) {
        for (CBImpressionError error : errors) {
            assertEquals(kind + ": " + error, ChartboostHelper.getAdError(error).toString());
        }
    }

    private static void assertFacebook(String kind, int... codes) {
        for (int code : codes) {
            assertEquals(kind + ": " + code + " m", FacebookHelper.getAdError(
                    new com.facebook.ads.AdError(code, "m")).toString());
        }
    }

    @Test
    public void toutiaoAdError() {
        // Toutiao text joins code and message with a space. 40000 and 40004 must give
        // INVALID_REQUEST and -1 INTERNAL_ERROR.
        assertEquals("INVALID_REQUEST: 40000 m", ToutiaoHelper.getAdError(40000, "m").toString());
        assertEquals("INVALID_REQUEST: 40004 m", ToutiaoHelper.getAdError(40004, "m").toString());
        assertEquals("INTERNAL_ERROR: -1 m", ToutiaoHelper.getAdError(-1, "m").toString());
    }

    @Test
    public void chartboostAdError() {
        assertChartboost("INVALID_REQUEST", CBImpressionError.INVALID_LOCATION,
                CBImpressionError.ASSET_MISSING);
        // INTERNAL is expected under NETWORK_ERROR and WRONG_ORIENTATION under NO_FILL, so the
        // mapping follows these assertions and not the enum names.
        assertChartboost("NETWORK_ERROR", CBImpressionError.INTERNAL,
                CBImpressionError.INTERNET_UNAVAILABLE_AT_SHOW);
        assertChartboost("NO_FILL", CBImpressionError.WRONG_ORIENTATION,
                CBImpressionError.NO_AD_FOUND);
        assertChartboost("INTERNAL_ERROR", CBImpressionError.SESSION_NOT_STARTED,
                CBImpressionError.FIRST_SESSION_INTERSTITIALS_DISABLED);
        assertChartboost("TIMEOUT", CBImpressionError.WEB_VIEW_PAGE_LOAD_TIMEOUT);
        assertEquals("INTERNAL_ERROR: Chartboost AdError Is Null",
                ChartboostHelper.getAdError(null).toString());
    }

    @Test
    public void facebookAdError() {
        assertFacebook("NETWORK_ERROR", 1000);
        assertFacebook("NO_FILL", 1001);
        assertFacebook("INVALID_REQUEST", 1002, 1203, 2000, 2001);
        assertFacebook("INTERNAL_ERROR", 2002, 6003, 9999);
        assertEquals("INTERNAL_ERROR: Facebook AdError Is Null",
                FacebookHelper.getAdError(null).toString());
    }

    @Test
    public void chartboostStartsOncePerIdAndSignature() {
        // The three expected inits fit one per new pair with both values set: id/sig, id/sig2 and
        // id2/sig2. The pairs with an empty value and the repeated pairs add none. The very first
        // start runs before the recorder is registered, so it is never counted.
        start("", "sig");
        Recorder recorder = new Recorder();
        ChartboostHelper.registerDelegate(recorder);
        start("", "sig");
        start("id", "");
        start("id", "sig");
        start("id", "sig");
        start("id", "sig2");
        start("id2", "sig2");
        // Unregistering before the assertion keeps this recorder from receiving callbacks caused
        // by later tests, since the delegate list is shared.
        ChartboostHelper.unRegisterDelegate(recorder);
        assertEquals(Arrays.asList("init", "init", "init"), recorder.events);
    }

    @Test
    public void chartboostDelegateFansOutToRegisteredOnes() {
        // A pair used by no other test keeps this start from being a repeat of an earlier one.
        start("fan", "sig");
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        ChartboostHelper.registerDelegate(first);
        ChartboostHelper.registerDelegate(second);
        Chartboost.cacheInterstitial("x");
        ChartboostHelper.unRegisterDelegate(second);
        // Both recorders get "cache x". Once second is unregistered, only first gets "cache y", so
        // each callback goes to the delegates registered at that moment.
        Chartboost.cacheInterstitial("y");
        ChartboostHelper.unRegisterDelegate(first);
        assertEquals(Arrays.asList("cache x", "cache y"), first.events);
        assertEquals(Arrays.asList("cache x"), second.events);
    }

    @Test
    public void chartboostLifecycleActsOnlyForItsActivity() {
        Activity own = activity();
        Activity other = activity();
        // This listener is bound to own, so calls that pass any other activity must leave the host
        // unchanged, and own stays the host.
        LifecycleListener listener = ChartboostHelper.getLifecycleListener(own);
        listener.onCreate(own);
        listener.onCreate(other);
        listener.onStart(other);
        listener.onResume(other);
        listener.onPause(other);
        listener.onStop(other);
        assertSame(own, Chartboost.getHostActivity());
        // A listener bound to other makes it the host on start. The first listener's onDestroy for
        // other must then not clear it, because other is not that listener's activity.
        ChartboostHelper.getLifecycleListener(other).onStart(other);
        listener.onDestroy(other);
        assertSame(other, Chartboost.getHostActivity());
    }
}
