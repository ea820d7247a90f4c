/*
 * Drives one mediation adapter under Robolectric the way the core would. System properties become
 * application meta-data, server extras, GDPR consent, banner size and reward data, and run then
 * builds the adapter reflectively on a fresh Activity and takes it through load, show or click,
 * pause and resume, and destroy. Each listener callback and probe line goes through Printer, which
 * echoes it and keeps it in order, so run returns the whole transcript ending in "done". The main
 * looper is idled after each step so posted adapter work lands before the next step.
 */
package com.we.sdk.core.custom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.we.sdk.core.api.WeSdk;
import com.we.sdk.core.api.ad.RewardedVideoAd;
import com.we.sdk.core.api.ad.feedlist.Feed;
import com.we.sdk.core.api.ad.lifecycle.LifecycleListener;
import com.we.sdk.core.api.ad.nativead.layout.NativeAdLayout;
import com.we.sdk.core.api.listener.AdError;
import com.we.sdk.core.api.listener.RewardedVideoAdListener;
import com.we.sdk.core.api.model.BannerAdSize;
import com.we.sdk.core.api.model.ILineItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The start: plays the mediation core's part for one adapter, as an app's core would.
 * <pre>
 * mvn -q test -Dtest=MediationExample -Dadapter=&lt;adapter class&gt; [-Dextra.&lt;key&gt;=&lt;value&gt;]...
 *     [-Dconsent=true] [-Dsize=&lt;banner size&gt;] [-Dmeta.&lt;name&gt;=&lt;value&gt;]... [-Duser_id=&lt;id&gt; -Dcurrency=&lt;name&gt;]
 * </pre>
 * The listener prints each call it gets on its own line; {@code done} ends the run.
 */
@RunWith(RobolectricTestRunner.class)
public class MediationExample {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Map<String, String> extras = new HashMap<>();
        // Meta-data is written before the adapter exists, so an adapter reading manifest meta-data
        // at construction or load sees it; -Dextra.app_id=x becomes server extra "app_id" = "x".
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("meta.")) {
                putMetaData(app, name.substring("meta.".length()), System.getProperty(name));
            } else if (name.startsWith("extra.")) {
                extras.put(name.substring("extra.".length()), System.getProperty(name));
            }
        }
        // Boolean.getBoolean is true only when the property equals "true", ignoring case; absent
        // gives false.
        WeSdk.getDefault().setGdprConsent(Boolean.getBoolean("consent"));
        // Reward data is built only when user_id is set; currency may then be null.
        RewardedVideoAd.RewardInData rewardData = System.getProperty("user_id") == null ? null
                : new RewardedVideoAd.RewardInData(System.getProperty("user_id"), System.getProperty("currency"));
        // Size defaults to BANNER_320_50; a name outside the enum makes valueOf throw, and a
        // missing adapter property makes Class.forName throw.
        run(System.getProperty("adapter"), extras,
                BannerAdSize.valueOf(System.getProperty("size", "BANNER_320_50")), rewardData);
    }

    /**
     * Creates the adapter by name on a new Activity, hands it a {@link Printer} and drives it:
     * load, then show or put on screen and click, pause and resume, destroy.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<String> run(String adapterClass, Map<String, String> extras, BannerAdSize size,
                            RewardedVideoAd.RewardInData rewardData) throws Exception {
        // setup() has already created, started and resumed the Activity, so those events come
        // before the Forwarder is registered and are not passed on.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        FrameLayout screen = new FrameLayout(activity);
        activity.setContentView(screen);

        // The adapter class needs a public (Context, ILineItem) constructor; the Activity is
        // passed as the Context.
        Object adapter = Class.forName(adapterClass).getConstructor(Context.class, ILineItem.class)
                .newInstance(activity, lineItem(extras, size));
        CustomAd ad = (CustomAd) adapter;
        Printer printer = new Printer();
        ad.setAdListener(printer);
        // Reward data is set before loadAd so the load can use it.
        if (rewardData != null && adapter instanceof CustomRewardedVideo) {
            ((CustomRewardedVideo) adapter).setRewardData(rewardData);
        }
        // A null lifecycle listener means no Forwarder and no lifecycle events for the adapter.
        LifecycleListener lifecycle = ad.getLifecycleListener();
        Forwarder forwarder = lifecycle == null ? null : new Forwarder(lifecycle);
        if (forwarder != null) {
            activity.getApplication().registerActivityLifecycleCallbacks(forwarder);
        }

        ad.loadAd();
        // Runs the main-looper messages the load posted, so callbacks delivered there are in the
        // transcript before the check below.
        idle();

        // A load that has not reported onAdLoaded by now skips showing and goes straight to pause,
        // resume and destroy.
        if (printer.lines.contains("onAdLoaded")) {
            if (adapter instanceof CustomInterstitial) {
                // Printing isReady just before show records readiness next to what show triggers.
                printer.print("isReady " + ad.isReady());
                ((CustomInterstitial) adapter).show();
            } else if (adapter instanceof CustomRewardedVideo) {
                printer.print("isReady " + ad.isReady());
                ((CustomRewardedVideo) adapter).show();
            } else if (adapter instanceof CustomBanner) {
                View adView = ((CustomBanner) adapter).getAdView();
                screen.addView(adView);
                // Lets posted work from attaching the banner run before the tap.
                idle();
                tap(adView);
            } else if (adapter instanceof CustomNative) {
                // The adapter fills the layout it is given; clicking its call-to-action view
                // stands for a user's click.
                NativeAdLayout layout = new NativeAdLayout(activity);
                screen.addView(((CustomNative) adapter).getAdView(layout));
                idle();
                layout.getCallToAction().performClick();
            } else {
                // Any CustomAd that is none of the four kinds above is taken as a feed list;
                // another kind throws ClassCastException here.
                CustomFeedList feedList = (CustomFeedList) adapter;
                // Each feed gets its own layout, with the view type the adapter picks for that
                // feed's data.
                for (Feed feed : (List<Feed>) feedList.getFeedList()) {
                    NativeAdLayout layout = new NativeAdLayout(activity);
                    screen.addView(feedList.getView(feed.getData(),
                            feedList.getFeedType(feed.getData()), layout));
                    idle();
                    layout.getCallToAction().performClick();
                }
            }
            idle();
        }

        // With a Forwarder registered, these reach the adapter's lifecycle listener as onPause
        // then onResume.
        controller.pause().resume();
        idle();
        // The Activity is never destroyed, so onDestroy is not forwarded; the Forwarder is
        // unregistered after destroy.
        ad.destroy();
        if (forwarder != null) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(forwarder);
        }
        printer.print("done");
        return printer.lines;
    }

    /** The line item the core builds from the server's answer. */
    static ILineItem lineItem(final Map<String, String> extras, final BannerAdSize size) {
        // The returned line item hands back the same map and size it was given.
        return new ILineItem() {
            @Override
            public Map<String, String> getServerExtras() {
                return extras;
            }

            @Override
            public BannerAdSize getBannerAdSize() {
                return size;
            }
        };
    }

    /** Adds application meta-data, as an app declares it in its manifest. */
    static void putMetaData(Context context, String name, String value) {
        // Writes into the package manager's own application info, which is where
        // getApplicationInfo meta-data lookups read from; the same name is overwritten.
        ApplicationInfo info = shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName()).applicationInfo;
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        info.metaData.putString(name, value);
    }

    private static void idle() {
        // Runs the messages queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's tap in the middle of the view. */
    private static void tap(View view) {
        // Down and up land on the same point relative to the view, 50 ms apart; a view of width
        // 100 and height 50 is tapped at (50, 25).
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The listener the core hands to the adapter: prints each call on its own line and keeps it. */
    static class Printer implements RewardedVideoAdListener {
        /**
         * Every callback and probe line, in call order; run returns this list.
         */
        final List<String> lines = new ArrayList<>();

        void print(String line) {
            System.out.println(line);
            lines.add(line);
        }

        @Override
        public void onAdLoaded() {
            print("onAdLoaded");
        }

        @Override
        public void onAdFailedToLoad(AdError adError) {
            print("onAdFailedToLoad " + adError);
        }

        @Override
        public void onAdShown() {
            print("onAdShown");
        }

        @Override
        public void onAdClicked() {
            print("onAdClicked");
        }

        @Override
        public void onAdClosed() {
            print("onAdClosed");
        }

        @Override
        public void onRewarded(RewardedVideoAd.RewardItem rewardItem) {
            // A null reward item prints the bare callback name.
            print(rewardItem == null ? "onRewarded" : "onRewarded " + rewardItem);
        }

        @Override
        public void onRewardFailed() {
            print("onRewardFailed");
        }

        @Override
        public void onVideoStarted() {
            print("onVideoStarted");
        }

        @Override
        public void onVideoCompleted() {
            print("onVideoCompleted");
        }
    }

    /** Hands the Activity's lifecycle to the adapter's lifecycle listener. */
    private static class Forwarder implements Application.ActivityLifecycleCallbacks {
        private final LifecycleListener mListener;

        Forwarder(LifecycleListener listener) {
            mListener = listener;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            mListener.onCreate(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            mListener.onStart(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            mListener.onResume(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            mListener.onPause(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            mListener.onStop(activity);
        }

        /**
         * Saving state is not forwarded.
         */
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            mListener.onDestroy(activity);
        }
    }
}
