// Stand-in for the Bytedance (Toutiao) ad SDK (com.bytedance.sdk.openadsdk): a loaded interaction (interstitial) ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTInteractionAd {
    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onAdDismiss();
    }

    private AdInteractionListener mListener;
    private boolean mShown;

    public void setAdInteractionListener(AdInteractionListener listener) { mListener = listener; }

    // An ad shows once.
    public void showInteractionAd(Activity activity) {
        AdInteractionListener listener = mListener;
        if (mShown || activity == null) return;
        mShown = true;
        if (listener != null) {
            listener.onAdShow();
            listener.onAdDismiss();
        }
    }
}
