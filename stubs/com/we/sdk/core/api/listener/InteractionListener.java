// Stand-in for the SDK's mediation core (com.we.sdk.core): the native ad impression and click callbacks.
package com.we.sdk.core.api.listener;

public interface InteractionListener {
    void onImpression();

    void onClick();
}
