// Stand-in for the SDK's mediation core (com.we.sdk.core): the listener the core hands to an adapter.
package com.we.sdk.core.api.listener;

public interface AdListener {
    void onAdLoaded();

    void onAdFailedToLoad(AdError adError);

    void onAdShown();

    void onAdClicked();

    void onAdClosed();
}
