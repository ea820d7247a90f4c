/*
 * Wraps the Chartboost SDK for the mediation layer. It reads the app id, signature and location
 * from a server-provided string map, starts the SDK, and turns SDK errors into AdError values.
 * init starts the SDK once for each distinct id and signature pair. It also installs one
 * process-wide ChartboostDelegate that logs each callback it overrides and passes it to every
 * delegate added through registerDelegate, so all ad adapters share one SDK delegate through a
 * static list. getLifecycleListener supplies the activity lifecycle calls the SDK expects, limited
 * to one activity, and all state here is static and shared across the process.
 */
package com.we.sdk.mediation.helper;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.we.sdk.core.api.WeSdk;
import com.we.sdk.core.api.ad.lifecycle.LifecycleListener;
import com.we.sdk.core.api.ad.lifecycle.SimpleLifecycleListener;
import com.we.sdk.core.api.listener.AdError;
import com.we.sdk.core.api.utils.LogUtil;

import java.util.ArrayList;
import java.util.Map;

public class ChartboostHelper {
    private static final String TAG = "ChartboostHelper";
    /**
     * Keys looked up in the serverExtra map that is passed to init and getLocation.
     */
    private static final String KEY_APP_ID = "app_id";
    private static final String KEY_APP_SIGNATURE = "app_signature";
    private static final String KEY_LOCATION = "location";
    /**
     * Id and signature from the last startWithAppId call made by init; both stay null until then
     * and are compared against so the same pair is not started twice.
     */
    private static String mAppId;
    private static String mAppSignature;

    /**
     * Returns null when the key is absent; init treats null and empty alike through
     * TextUtils.isEmpty.
     */
    private static String getAppId(Map<String, String> serverExtra) {
        String appId = serverExtra.get(KEY_APP_ID);
        LogUtil.d(TAG, KEY_APP_ID + ": " + appId);
        return appId;
    }

    private static String getAppSignature(Map<String, String> serverExtra) {
        String appSignature = serverExtra.get(KEY_APP_SIGNATURE);
        LogUtil.d(TAG, KEY_APP_SIGNATURE + ": " + appSignature);
        return appSignature;
    }

    /**
     * Falls back to "Default" when the key is missing or maps to an empty string: a map without
     * "location" yields Default, while {location=Main} yields Main.
     */
    public static String getLocation(Map<String, String> serverExtra) {
        String location = serverExtra.get(KEY_LOCATION);
        if (TextUtils.isEmpty(location)) {
            location = "Default";
        }
        LogUtil.d(TAG, KEY_LOCATION + ": " + location);
        return location;
    }

    /**
     * Maps the SDK-wide GDPR consent flag to Chartboost's behavioral consent: true gives
     * YES_BEHAVIORAL and false gives NO_BEHAVIORAL.
     */
    public static void setPIDataUseConsent(Context context) {
        Chartboost.CBPIDataUseConsent consent;
        if (WeSdk.getDefault().isGdprConsent()) {
            consent = Chartboost.CBPIDataUseConsent.YES_BEHAVIORAL;
        } else {
            consent = Chartboost.CBPIDataUseConsent.NO_BEHAVIORAL;
        }
        Chartboost.setPIDataUseConsent(context, consent);
    }

    /**
     * Synchronized on the class, so concurrent callers cannot both see a new pair and start the
     * SDK twice or interleave the updates of mAppId and mAppSignature.
     */
    public static synchronized void init(
            Activity activity, Map<String, String> serverExtra) {
        String appId = getAppId(serverExtra);
        String appSignature = getAppSignature(serverExtra);
        // Both values must be non-empty; if either is missing the SDK is not started, but the
        // delegate below is still installed.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appSignature)) {
            // A second call with the same app_id and app_signature only logs; a call whose
            // signature differs starts the SDK again with the new pair.
            if (TextUtils.equals(mAppId, appId) && TextUtils.equals(mAppSignature, appSignature)) {
                LogUtil.d(TAG, "Same AppId And AppSignature");
            } else {
                LogUtil.d(TAG, "Start");
                // Consent is set before startWithAppId so the choice is already in place when the
                // SDK starts.
                setPIDataUseConsent(activity);
                Chartboost.startWithAppId(activity, appId, appSignature);
                // The pair is recorded only in this branch, so an empty or repeated pair never
                // overwrites the remembered one.
                mAppId = appId;
                mAppSignature = appSignature;
            }
        } else {
            LogUtil.d(TAG, "Empty AppId Or AppSignature");
        }
        // The forwarding delegate is installed only when none is set, so repeated init calls keep
        // the first one; if some other delegate was set earlier, nothing reaches mDelegateList.
        if (Chartboost.getDelegate() == null) {
            Chartboost.setDelegate(new ChartboostDelegate() {
                // Every override follows the same pattern: log the event with its arguments, then
                // call the same method with the same arguments on each registered delegate, in
                // list order.
                @Override
                public void didCacheInterstitial(String location) {
                    LogUtil.d(TAG, "didCacheInterstitial " + location);
                    // Delegates must not call registerDelegate or unRegisterDelegate from inside a
                    // forwarded callback, because changing the ArrayList during this for-each loop
                    // makes its iterator throw ConcurrentModificationException.
                    for (ChartboostDelegate delegate : mDelegateList) {
                        delegate.didCacheInterstitial(location);
                    }
                }

                @Override
                public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
                    LogUtil.d(TAG, "didFailToLoadInterstitial " + location + ", error " + error.name());
                    for (ChartboostDelegate delegate : mDelegateList) {
                        delegate.didFailToLoadInterstitial(location, error);
                    }
                }

                @Override
                public void willDisplayInterstitial(String location) {
                    LogUtil.d(TAG, "willDisplayInterstitial " + location);
                    for (ChartboostDelegate delegate : mDelegateList) {
                        delegate.willDisplayInterstitial(location);
                    }
                }

                @Override
                public void didDismissInterstitial(String location) {
                    LogUtil.d(TAG, "didDismissInterstitial " + location);
                    for (ChartboostDelegate delegate : mDelegateList) {
                        delegate.didDismissInterstitial(location);
                    }
                }

                @Override
                public void didCloseInterstitial(String location) {
                    LogUtil.d(TAG, "didCloseInterstitial " + location);
                    for (ChartboostDelegate delegate : mDelegateList) {
                        delegate.didCloseInterstitial(location);
                    }
                }

                @Override
                public void didClickInterstitial(String location) {
                    LogUtil.d(TAG, "didClickInterstitial " + location);
                    for (ChartboostDelegate delegate : mDelegateList) {
                        delegate.didClickInterstitial(location);
                    }
                }

                @Override
                public void didDisplayInterstitial(String location) {
                    LogUtil.d(TAG, "didDisplayInterstitial " + location);
                    for (ChartboostDelegate delegate : mDelegateList) {
                        delegate.didDisplayInterstitial(location);
                    }
                }

                @Override
                public void didFailToRecordClick(String location, CBError.CBClickError error) {
                    LogUtil.d(TAG, "didFailToRecordClick " + location + ", error " + error.name());
                    for (ChartboostDelegate delegate : mDelegateList) {
                        delegate.didFailToRecordClick(location, error);
                    }
                }

                @Override
                public void didCacheRewardedVideo(String location) {
                    LogUtil.d(TAG, "didCacheRewardedVideo " + location);
                    for (ChartboostDelegate delegate : mDelegateList) {
                        delegate.didCacheRewardedVideo(location);
                    }
                }

                @Override
                public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
                    LogUtil.d(TAG, "didFailToLoadRewardedVideo " + location + ", error " + error.toString());
                    for (ChartboostDelegate delegate : mDelegateList) {
                        delegate.didFailToLoadRewardedVideo(location, error);
                    }
                }

                @Override
                public void didDismissRewardedVideo(String location) {
                    LogUtil.d(TAG, "didDismissRewardedVideo " + location);
                    for (ChartboostDelegate delegate : mDelegateList) {
                        delegate.didDismissRewardedVideo(location);
                    }
                }

                @Override
                public void didCloseRewardedVideo(String location) {
                    LogUtil.d(TAG, "didCloseRewardedVideo " + location);
                    for (ChartboostDelegate delegate : mDelegateList) {
                        delegate.didCloseRewardedVideo(location);
                    }
                }

                @Override
                public void didClickRewardedVideo(String location) {
                    LogUtil.d(TAG, "didClickRewardedVideo " + location);
                    for (ChartboostDelegate delegate : mDelegateList) {
                        delegate.didClickRewardedVideo(location);
                    }
                }

                @Override
                public void didCompleteRewardedVideo(String location, int reward) {
                    // The reward value is passed to each delegate unchanged.
                    LogUtil.d(TAG, "didCompleteRewardedVideo " + location + ", reward " + reward);
                    for (ChartboostDelegate delegate : mDelegateList) {
                        delegate.didCompleteRewardedVideo(location, reward);
                    }
                }

                @Override
                public void didDisplayRewardedVideo(String location) {
                    LogUtil.d(TAG, "didDisplayRewardedVideo " + location);
                    for (ChartboostDelegate delegate : mDelegateList) {
                        delegate.didDisplayRewardedVideo(location);
                    }
                }

                @Override
                public void willDisplayVideo(String location) {
                    LogUtil.d(TAG, "willDisplayVideo " + location);
                    for (ChartboostDelegate delegate : mDelegateList) {
                        delegate.willDisplayVideo(location);
                    }
                }

                @Override
                public void didCacheInPlay(String location) {
                    LogUtil.d(TAG, "didCacheInPlay " + location);
                    for (ChartboostDelegate delegate : mDelegateList) {
                        delegate.didCacheInPlay(location);
                    }
                }

                @Override
                public void didFailToLoadInPlay(String location, CBError.CBImpressionError error) {
                    LogUtil.d(TAG, "didFailToLoadInPlay " + location + ", error " + error.name());
                    for (ChartboostDelegate delegate : mDelegateList) {
                        delegate.didFailToLoadInPlay(location, error);
                    }
                }

                // Forwarded like the ad callbacks, so only delegates already registered when the
                // SDK reports initialization receive it.
                @Override
                public void didInitialize() {
                    LogUtil.d(TAG, "didInitialize");
                    for (ChartboostDelegate delegate : mDelegateList) {
                        delegate.didInitialize();
                    }
                }
            });
        }
    }

    /**
     * Receivers of every forwarded callback, kept in registration order and shared by all
     * adapters; the same delegate may appear more than once and then receives each callback once
     * per entry.
     */
    private static ArrayList<ChartboostDelegate> mDelegateList = new ArrayList<>();

    /**
     * Null is ignored and there is no duplicate check, so a delegate registered twice gets every
     * callback twice until it is unregistered twice.
     */
    public static void registerDelegate(ChartboostDelegate delegate) {
        if (delegate != null) {
            mDelegateList.add(delegate);
        }
    }

    /**
     * ArrayList.remove(Object) drops only the first equal entry and does nothing for a delegate
     * that was never registered.
     */
    public static void unRegisterDelegate(ChartboostDelegate delegate) {
        if (delegate != null) {
            mDelegateList.remove(delegate);
        }
    }

    /**
     * Sorts Chartboost impression errors into the mediation's categories and appends the enum name
     * so the original cause is kept. For example, NO_AD_FOUND becomes NO_FILL carrying
     * "NO_AD_FOUND", and WEB_VIEW_PAGE_LOAD_TIMEOUT becomes TIMEOUT.
     */
    public static AdError getAdError(CBError.CBImpressionError error) {
        AdError adError;
        if (error != null) {
            switch (error) {
                case INVALID_LOCATION:
                case VIDEO_ID_MISSING:
                case INCOMPATIBLE_API_VERSION:
                case ACTIVITY_MISSING_IN_MANIFEST:
                case HARDWARE_ACCELERATION_DISABLED:
                case VIDEO_UNAVAILABLE_FOR_CURRENT_ORIENTATION:
                case ASSET_MISSING:
                    adError = AdError.INVALID_REQUEST();
                    break;
                case INTERNAL:
                case INTERNET_UNAVAILABLE:
                case TOO_MANY_CONNECTIONS:
                case NETWORK_FAILURE:
                case INTERNET_UNAVAILABLE_AT_SHOW:
                    adError = AdError.NETWORK_ERROR();
                    break;
                case WRONG_ORIENTATION:
                case NO_AD_FOUND:
                    adError = AdError.NO_FILL();
                    break;
                case SESSION_NOT_STARTED:
                case IMPRESSION_ALREADY_VISIBLE:
                case USER_CANCELLATION:
                case VIDEO_UNAVAILABLE:
                case ERROR_PLAYING_VIDEO:
                case INVALID_RESPONSE:
                case ASSETS_DOWNLOAD_FAILURE:
                case ERROR_CREATING_VIEW:
                case ERROR_DISPLAYING_VIEW:
                case ERROR_LOADING_WEB_VIEW:
                case ASSET_PREFETCH_IN_PROGRESS:
                case EMPTY_LOCAL_VIDEO_LIST:
                case END_POINT_DISABLED:
                case PENDING_IMPRESSION_ERROR:
                case WEB_VIEW_CLIENT_RECEIVED_ERROR:
                case NO_HOST_ACTIVITY:
                case FIRST_SESSION_INTERSTITIALS_DISABLED:
                    adError = AdError.INTERNAL_ERROR();
                    break;
                case WEB_VIEW_PAGE_LOAD_TIMEOUT:
                    adError = AdError.TIMEOUT();
                    break;
                // Any constant not listed above is reported as an internal error, still with its
                // name appended.
                default:
                    adError = AdError.INTERNAL_ERROR();
                    break;
            }
            adError.appendError(error.name());
        } else {
            // A null input still yields a non-null AdError, so callers get a result in every case.
            adError = AdError.INTERNAL_ERROR();
            adError.appendError("Chartboost AdError Is Null");
        }
        return adError;
    }

    /**
     * Returns a new listener on each call, bound to currentActivity, that passes that activity's
     * lifecycle events to the matching static Chartboost calls.
     */
    public static synchronized LifecycleListener getLifecycleListener(
            final Activity currentActivity) {
        return new SimpleLifecycleListener() {
            // Compares by reference, so events from any other activity, including a recreated
            // instance of the same activity class, are ignored.
            private boolean isNotCurrentActivity(Activity activity) {
                return activity != currentActivity;
            }

            @Override
            public void onCreate(@NonNull Activity activity) {
                if (isNotCurrentActivity(activity)) return;
                Chartboost.onCreate(activity);
                // setActivityAttrs follows onCreate, onStart and onResume, refreshing the SDK's
                // activity attributes each time the activity comes forward; pause, stop and
                // destroy only forward the event.
                Chartboost.setActivityAttrs(activity);
            }

            @Override
            public void onStart(@NonNull Activity activity) {
                if (isNotCurrentActivity(activity)) return;
                Chartboost.onStart(activity);
                Chartboost.setActivityAttrs(activity);
            }

            @Override
            public void onPause(@NonNull Activity activity) {
                if (isNotCurrentActivity(activity)) return;
                Chartboost.onPause(activity);
            }

            @Override
            public void onResume(@NonNull Activity activity) {
                if (isNotCurrentActivity(activity)) return;
                Chartboost.onResume(activity);
                Chartboost.setActivityAttrs(activity);
            }

            @Override
            public void onStop(@NonNull Activity activity) {
                if (isNotCurrentActivity(activity)) return;
                Chartboost.onStop(activity);
            }

            @Override
            public void onDestroy(@NonNull Activity activity) {
                if (isNotCurrentActivity(activity)) return;
                Chartboost.onDestroy(activity);
            }

            @Override
            public void onBackPressed(@NonNull Activity activity) {
                if (isNotCurrentActivity(activity)) return;
                // Chartboost.onBackPressed takes no activity, so the filter above is the only
                // thing tying it to currentActivity.
                Chartboost.onBackPressed();
            }
        };
    }
}
