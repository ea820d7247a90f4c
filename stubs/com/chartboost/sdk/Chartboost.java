// Stand-in for the Chartboost SDK (com.chartboost.sdk): start, one delegate, caching and showing by location.
package com.chartboost.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.chartboost.sdk.Model.CBError.CBImpressionError;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
    public enum CBPIDataUseConsent { YES_BEHAVIORAL, NO_BEHAVIORAL }

    // The reward a location grants, as configured on the network's dashboard.
    private static final int REWARD_AMOUNT = 10;

    private static String sAppId;
    private static String sAppSignature;
    private static ChartboostDelegate sDelegate;
    private static Activity sActivity;
    private static boolean sActivityCallbacks = true;
    private static CBPIDataUseConsent sConsent;
    private static final Set<String> sInterstitials = new HashSet<>();
    private static final Set<String> sRewardedVideos = new HashSet<>();

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        sActivity = activity;
        sAppId = appId;
        sAppSignature = appSignature;
        if (sDelegate != null) sDelegate.didInitialize();
    }

    public static ChartboostDelegate getDelegate() { return sDelegate; }
    public static void setDelegate(ChartboostDelegate delegate) { sDelegate = delegate; }

    public static void setPIDataUseConsent(Context context, CBPIDataUseConsent consent) { sConsent = consent; }
    public static void setActivityCallbacks(boolean enabled) { sActivityCallbacks = enabled; }
    public static void setActivityAttrs(Activity activity) { sActivity = activity; }
    public static void onCreate(Activity activity) { sActivity = activity; }
    public static void onStart(Activity activity) { sActivity = activity; }
    public static void onResume(Activity activity) { sActivity = activity; }
    public static void onPause(Activity activity) { sActivity = activity; }
    public static void onStop(Activity activity) { sActivity = activity; }
    public static void onBackPressed() {}

    public static void onDestroy(Activity activity) {
        if (sActivity == activity) sActivity = null;
    }

    // The host activity the lifecycle calls left (null after its onDestroy).
    public static Activity getHostActivity() { return sActivity; }

    public static void cacheInterstitial(String location) { cache(location, false); }
    public static void cacheRewardedVideo(String location) { cache(location, true); }
    public static boolean hasInterstitial(String location) { return sInterstitials.contains(location); }
    public static boolean hasRewardedVideo(String location) { return sRewardedVideos.contains(location); }

    /**
     * Caches at once with no network request, while the real SDK downloads the ad and reports the
     * result later.
     */
    private static void cache(String location, boolean rewarded) {
        CBImpressionError error = sAppId == null || sAppSignature == null
                ? CBImpressionError.SESSION_NOT_STARTED
                : TextUtils.isEmpty(location) ? CBImpressionError.INVALID_LOCATION : null;
        if (error == null) (rewarded ? sRewardedVideos : sInterstitials).add(location);
        ChartboostDelegate d = sDelegate;
        if (d == null) return;
        if (rewarded && error == null) d.didCacheRewardedVideo(location);
        else if (rewarded) d.didFailToLoadRewardedVideo(location, error);
        else if (error == null) d.didCacheInterstitial(location);
        else d.didFailToLoadInterstitial(location, error);
    }

    private static CBImpressionError showError(Set<String> cache, String location) {
        if (!cache.contains(location)) return CBImpressionError.NO_AD_FOUND;
        if (sActivity == null) return CBImpressionError.NO_HOST_ACTIVITY;
        cache.remove(location);
        return null;
    }

    /**
     * Fires every display and close event at once with no ad on screen, while the real SDK reports
     * dismissal only when the user closes the ad.
     */
    public static void showInterstitial(String location) {
        CBImpressionError error = showError(sInterstitials, location);
        ChartboostDelegate d = sDelegate;
        if (d == null) return;
        if (error != null) {
            d.didFailToLoadInterstitial(location, error);
            return;
        }
        d.willDisplayInterstitial(location);
        d.didDisplayInterstitial(location);
        d.didDismissInterstitial(location);
        d.didCloseInterstitial(location);
    }

    /**
     * Reports completion, reward, dismissal and close in one synchronous pass with no video
     * played, while the real SDK reports them as the user watches and closes the video.
     */
    public static void showRewardedVideo(String location) {
        CBImpressionError error = showError(sRewardedVideos, location);
        ChartboostDelegate d = sDelegate;
        if (d == null) return;
        if (error != null) {
            d.didFailToLoadRewardedVideo(location, error);
            return;
        }
        d.willDisplayVideo(location);
        d.didDisplayRewardedVideo(location);
        d.didCompleteRewardedVideo(location, REWARD_AMOUNT);
        d.didDismissRewardedVideo(location);
        d.didCloseRewardedVideo(location);
    }
}
