// Stand-in for the MoPub SDK (com.mopub.mobileads): the reasons an ad fails.
package com.mopub.mobileads;

import android.text.TextUtils;

import com.mopub.common.MoPub;

public enum MoPubErrorCode {
    NO_FILL,
    VIDEO_NOT_AVAILABLE,
    NETWORK_TIMEOUT,
    NO_CONNECTION,
    MISSING_AD_UNIT_ID,
    INTERNAL_ERROR;

    // Why a load of this ad unit fails now, or null when it fills.
    static MoPubErrorCode checkLoad(String adUnitId) {
        if (!MoPub.isSdkInitialized()) {
            return INTERNAL_ERROR;
        }
        return TextUtils.isEmpty(adUnitId) ? MISSING_AD_UNIT_ID : null;
    }
}
