// Stand-in for the Vungle SDK (com.vungle.warren): init with an app id, consent, and ads loaded and played by placement.
package com.vungle.warren;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public class Vungle {
    private static String sAppId;
    private static Context sContext;
    private static Consent sConsent;
    private static String sConsentVersion;
    private static final Set<String> sLoaded = new HashSet<>();
    // Placements whose call-to-action the user clicked while their ad shows; the ad's end reports it.
    static final Set<String> sCtaClicked = new HashSet<>();

    public enum Consent {
        OPTED_IN,
        OPTED_OUT
    }

    public static void init(String appId, Context context, InitCallback callback) {
        if (TextUtils.isEmpty(appId)) {
            callback.onError(new VungleException(VungleException.INVALID_APP_ID));
            return;
        }
        sAppId = appId;
        sContext = context;
        callback.onSuccess();
    }

    public static boolean isInitialized() {
        return sAppId != null;
    }

    public static void updateConsentStatus(Consent consent, String consentMessageVersion) {
        sConsent = consent;
        sConsentVersion = consentMessageVersion;
    }

    public static void loadAd(String id, LoadAdCallback callback) {
        int error = !isInitialized() ? VungleException.VUNGLE_NOT_INITIALIZED
                : TextUtils.isEmpty(id) ? VungleException.PLACEMENT_NOT_FOUND : 0;
        if (error == 0) {
            sLoaded.add(id);
            callback.onAdLoad(id);
        } else {
            callback.onError(id, new VungleException(error));
        }
    }

    public static boolean canPlayAd(String id) {
        return sLoaded.contains(id);
    }

    // Plays the loaded ad full screen: started, then ended (completed) at once.
    public static void playAd(String id, AdConfig config, PlayAdCallback callback) {
        if (takeAd(id, callback)) {
            callback.onAdStart(id);
            callback.onAdEnd(id, true, sCtaClicked.remove(id));
        }
    }

    public static VungleNativeAd getNativeAd(String id, PlayAdCallback callback) {
        return takeAd(id, callback) ? new VungleNativeAd(sContext, id, callback) : null;
    }

    // Stand-in's hook for the user's click on the call-to-action of the ad shown for this placement.
    public static void clickCallToAction(String id) {
        sCtaClicked.add(id);
    }

    private static boolean takeAd(String id, PlayAdCallback callback) {
        if (sLoaded.remove(id)) {
            return true;
        }
        callback.onError(id, new VungleException(isInitialized()
                ? VungleException.NO_SERVE : VungleException.VUNGLE_NOT_INITIALIZED));
        return false;
    }
}
