// Stand-in for the Bytedance (Toutiao) ad SDK (com.bytedance.sdk.openadsdk): the factory of ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) { return new TTAdNative(); }
}
