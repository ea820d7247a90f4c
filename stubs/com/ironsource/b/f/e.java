// Stand-in for the IronSource SDK (com.ironsource.b.f.e, obfuscated): the demand-only interstitial listener.
package com.ironsource.b.f;

import com.ironsource.b.d.b;

public interface e {
    void onInterstitialAdReady(String instanceId);
    void onInterstitialAdLoadFailed(String instanceId, b error);
    void onInterstitialAdOpened(String instanceId);
    void onInterstitialAdClosed(String instanceId);
    void onInterstitialAdShowSucceeded(String instanceId);
    void onInterstitialAdShowFailed(String instanceId, b error);
    void onInterstitialAdClicked(String instanceId);
}
