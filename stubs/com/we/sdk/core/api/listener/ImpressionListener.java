// Stand-in for the SDK's mediation core (com.we.sdk.core): the banner impression callback.
package com.we.sdk.core.api.listener;

public interface ImpressionListener {
    void onImpression();
}
