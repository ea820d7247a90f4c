// Stand-in for the Bytedance (Toutiao) ad SDK (com.bytedance.sdk.openadsdk): its entry point.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdConfig sConfig;
    private static final TTAdManager sAdManager = new TTAdManager();

    public static void init(Context context, TTAdConfig config) { sConfig = config; }

    static TTAdConfig getConfig() { return sConfig; }

    public static TTAdManager getAdManager() { return sAdManager; }
}
