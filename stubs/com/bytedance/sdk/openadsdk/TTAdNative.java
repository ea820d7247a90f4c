// Stand-in for the Bytedance (Toutiao) ad SDK (com.bytedance.sdk.openadsdk): the ad loader.
package com.bytedance.sdk.openadsdk;

import android.text.TextUtils;

public class TTAdNative {
    public interface InteractionAdListener {
        void onError(int code, String message);
        void onInteractionAdLoad(TTInteractionAd ad);
    }

    /**
     * Calls back at once, where the real SDK fetches the ad over the network.
     */
    public void loadInteractionAd(AdSlot adSlot, InteractionAdListener listener) {
        TTAdConfig config = TTAdSdk.getConfig();
        if (config == null || TextUtils.isEmpty(config.getAppId())) {
            listener.onError(40000, "SDK not initialized with an app id");
        } else if (TextUtils.isEmpty(adSlot.getCodeId())) {
            listener.onError(40004, "Empty code id");
        } else {
            listener.onInteractionAdLoad(new TTInteractionAd());
        }
    }
}
