// Stand-in for the IronSource SDK (com.ironsource.b.f.a_2, obfuscated): the banner listener.
package com.ironsource.b.f;

import com.ironsource.b.d.b;

public interface a_2 {
    void onBannerAdLoaded();
    void onBannerAdLoadFailed(b error);
    void onBannerAdClicked();
    void onBannerAdScreenPresented();
    void onBannerAdScreenDismissed();
    void onBannerAdLeftApplication();
}
