// Stand-in for the InMobi SDK (com.inmobi.ads.listeners): banner events, all optional.
package com.inmobi.ads.listeners;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

import java.util.Map;

public abstract class BannerAdEventListener {
    public void onAdLoadSucceeded(InMobiBanner banner) {}
    public void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus status) {}
    public void onAdClicked(InMobiBanner banner, Map<Object, Object> params) {}
    public void onUserLeftApplication(InMobiBanner banner) {}
    public void onAdDisplayed(InMobiBanner banner) {}
    public void onAdDismissed(InMobiBanner banner) {}
    public void onRequestPayloadCreated(byte[] payload) {}
    public void onRequestPayloadCreationFailed(InMobiAdRequestStatus status) {}
    public void onRewardsUnlocked(InMobiBanner banner, Map<Object, Object> rewards) {}
}
