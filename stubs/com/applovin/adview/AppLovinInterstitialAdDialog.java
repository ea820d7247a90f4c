// Stand-in for the AppLovin SDK (com.applovin.adview): the interstitial dialog; showAndRender reports displayed then hidden.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public class AppLovinInterstitialAdDialog {
    private AppLovinAdDisplayListener mDisplayListener;
    private AppLovinAdClickListener mClickListener;
    private AppLovinAdVideoPlaybackListener mVideoPlaybackListener;

    AppLovinInterstitialAdDialog() {
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        mDisplayListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        mClickListener = listener;
    }

    public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener listener) {
        mVideoPlaybackListener = listener;
    }

    /**
     * Fires adDisplayed and adHidden at once without showing anything, and never uses the click or
     * video listeners. The AppLovin SDK reports adHidden only when the ad is closed.
     */
    public void showAndRender(AppLovinAd ad) {
        if (ad != null && mDisplayListener != null) {
            mDisplayListener.adDisplayed(ad);
            mDisplayListener.adHidden(ad);
        }
    }
}
