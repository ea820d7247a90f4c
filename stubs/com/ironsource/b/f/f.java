// Stand-in for the IronSource SDK (com.ironsource.b.f.f, obfuscated): the demand-only rewarded video listener.
package com.ironsource.b.f;

import com.ironsource.b.d.b;
import com.ironsource.b.e.k;

public interface f {
    void onRewardedVideoAdOpened(String instanceId);
    void onRewardedVideoAdClosed(String instanceId);
    void onRewardedVideoAvailabilityChanged(String instanceId, boolean available);
    void onRewardedVideoAdRewarded(String instanceId, k placement);
    void onRewardedVideoAdShowFailed(String instanceId, b error);
    void onRewardedVideoAdClicked(String instanceId, k placement);
}
