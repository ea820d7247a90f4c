// Stand-in for the SDK's mediation core (com.we.sdk.core): one feed item with the adapter that made it.
package com.we.sdk.core.api.ad.feedlist;

import com.we.sdk.core.custom.CustomFeedList;

public class Feed<T> {
    private final CustomFeedList<T> mCustomFeedList;
    private final T mData;

    public Feed(CustomFeedList<T> customFeedList, T data) {
        mCustomFeedList = customFeedList;
        mData = data;
    }

    public CustomFeedList<T> getCustomFeedList() {
        return mCustomFeedList;
    }

    public T getData() {
        return mData;
    }
}
