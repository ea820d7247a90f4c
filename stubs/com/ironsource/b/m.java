// Stand-in for the IronSource SDK (com.ironsource.b.m, obfuscated): init, consent, banners, demand-only interstitial and rewarded video.
package com.ironsource.b;

import android.app.Activity;
import android.text.TextUtils;

import com.ironsource.b.d.b;
import com.ironsource.b.e.k;
import com.ironsource.b.f.e;
import com.ironsource.b.f.f;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class m {
    public enum a_2 { BANNER, INTERSTITIAL, REWARDED_VIDEO }

    private static String sAppKey;
    private static final Set<a_2> sUnits = EnumSet.noneOf(a_2.class);
    private static final Set<a_2> sDemandOnlyUnits = EnumSet.noneOf(a_2.class);
    private static boolean sConsent;
    private static e sInterstitialListener;
    private static f sRewardedVideoListener;
    private static final Set<String> sReadyInterstitials = new HashSet<>();
    private static final Set<String> sAvailableVideos = new HashSet<>();

    /** Init for the given ad units; an empty app key is refused. */
    public static void a(Activity activity, String appKey, a_2... units) {
        if (!TextUtils.isEmpty(appKey)) {
            sAppKey = appKey;
            sUnits.addAll(Arrays.asList(units));
        }
    }

    /** Demand-only init; for rewarded video it reports availability of the default instance "0" and instanceId. */
    public static void b(Activity activity, String appKey, String instanceId, a_2... units) {
        boolean valid = !TextUtils.isEmpty(appKey);
        if (valid) {
            sAppKey = appKey;
            sDemandOnlyUnits.addAll(Arrays.asList(units));
        }
        if (Arrays.asList(units).contains(a_2.REWARDED_VIDEO)) {
            for (String id : new LinkedHashSet<>(Arrays.asList("0", instanceId))) {
                if (!TextUtils.isEmpty(id)) {
                    setAvailable(id, valid);
                }
            }
        }
    }

    public static void a(boolean consent) {
        sConsent = consent;
    }

    public static n a(Activity activity, i size) {
        return new n(activity, size);
    }

    public static void a(n banner) {
        if (banner != null) {
            banner.load(sUnits.contains(a_2.BANNER) ? sAppKey : null);
        }
    }

    public static void b(n banner) {
        if (banner != null) {
            banner.destroy();
        }
    }

    public static void a(e listener) {
        sInterstitialListener = listener;
    }

    public static void a(f listener) {
        sRewardedVideoListener = listener;
    }

    /** Loads the demand-only interstitial of instanceId. */
    public static void c(String instanceId) {
        // Loads within the call, so the listener hears ready or failed before this returns; the
        // SDK loads over the network and reports later.
        b error = null;
        if (!sDemandOnlyUnits.contains(a_2.INTERSTITIAL) || TextUtils.isEmpty(sAppKey)) {
            error = new b(508, "Interstitial not initialized");
        } else if (TextUtils.isEmpty(instanceId)) {
            error = new b(501, "Empty instance id");
        } else {
            sReadyInterstitials.add(instanceId);
        }
        if (sInterstitialListener != null) {
            if (error == null) {
                sInterstitialListener.onInterstitialAdReady(instanceId);
            } else {
                sInterstitialListener.onInterstitialAdLoadFailed(instanceId, error);
            }
        }
    }

    public static boolean e(String instanceId) {
        return sReadyInterstitials.contains(instanceId);
    }

    /** Shows the demand-only interstitial of instanceId. */
    public static void d(String instanceId) {
        // Opens, reports success and closes at once, with no screen shown; the SDK shows a
        // full-screen ad and reports closing when it is dismissed.
        if (sInterstitialListener == null) {
            return;
        }
        if (!sReadyInterstitials.remove(instanceId)) {
            sInterstitialListener.onInterstitialAdShowFailed(instanceId, new b(509, "No ads to show"));
            return;
        }
        sInterstitialListener.onInterstitialAdOpened(instanceId);
        sInterstitialListener.onInterstitialAdShowSucceeded(instanceId);
        sInterstitialListener.onInterstitialAdClosed(instanceId);
    }

    public static boolean b(String instanceId) {
        return sAvailableVideos.contains(instanceId);
    }

    /** Shows the demand-only rewarded video of instanceId, then refills it. */
    public static void a(String instanceId) {
        // Every show grants a reward of 1 named for the instance and makes the video available
        // again at once; the SDK plays the video first and refills over the network.
        if (sRewardedVideoListener == null) {
            return;
        }
        if (!sAvailableVideos.remove(instanceId)) {
            sRewardedVideoListener.onRewardedVideoAdShowFailed(instanceId, new b(509, "No ads to show"));
            return;
        }
        sRewardedVideoListener.onRewardedVideoAdOpened(instanceId);
        sRewardedVideoListener.onRewardedVideoAdRewarded(instanceId, new k("Reward for " + instanceId, 1));
        sRewardedVideoListener.onRewardedVideoAdClosed(instanceId);
        setAvailable(instanceId, true);
    }

    private static void setAvailable(String instanceId, boolean available) {
        if (available) {
            sAvailableVideos.add(instanceId);
        } else {
            sAvailableVideos.remove(instanceId);
        }
        if (sRewardedVideoListener != null) {
            sRewardedVideoListener.onRewardedVideoAvailabilityChanged(instanceId, available);
        }
    }
}
