// Stand-in for the SDK's mediation core (com.we.sdk.core): the line item the core creates an adapter with.
package com.we.sdk.core.api.model;

import java.util.Map;

public interface ILineItem {
    Map<String, String> getServerExtras();

    BannerAdSize getBannerAdSize();
}
