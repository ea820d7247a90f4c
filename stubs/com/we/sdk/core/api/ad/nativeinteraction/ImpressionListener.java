// Stand-in for the SDK's mediation core (com.we.sdk.core): the visibility callbacks of InteractionChecker.
package com.we.sdk.core.api.ad.nativeinteraction;

public interface ImpressionListener {
    void onImpression(boolean impressionValid);

    void onHide();
}
