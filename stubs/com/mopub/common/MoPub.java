// Stand-in for the MoPub SDK (com.mopub.common): SDK init with an ad unit, consent and activity lifecycle.
package com.mopub.common;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mopub.common.privacy.PersonalInfoManager;

public class MoPub {
    private static boolean sInitialized;
    private static final PersonalInfoManager sPersonalInfoManager = new PersonalInfoManager();
    private static Activity sResumedActivity;

    // Init needs a non-empty ad unit; the listener hears when it is done.
    public static void initializeSdk(Context context, SdkConfiguration configuration,
                                     SdkInitializationListener listener) {
        if (configuration == null || TextUtils.isEmpty(configuration.getAdUnitId())) {
            return;
        }
        sInitialized = true;
        if (listener != null) {
            listener.onInitializationFinished();
        }
    }

    public static boolean isSdkInitialized() {
        return sInitialized;
    }

    public static PersonalInfoManager getPersonalInformationManager() {
        return sPersonalInfoManager;
    }

    public static void onResume(Activity activity) {
        sResumedActivity = activity;
    }

    public static void onPause(Activity activity) {
        if (sResumedActivity == activity) {
            sResumedActivity = null;
        }
    }
}
