// Stand-in for the SDK's mediation core (com.we.sdk.core): the kinds of feed views.
package com.we.sdk.core.api.ad.feedlist;

public enum FeedType {
    LARGE_IMAGE,
    VIDEO
}
