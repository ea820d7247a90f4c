// Stand-in for the SDK's mediation core (com.we.sdk.core): the base class of feed list adapters.
package com.we.sdk.core.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.we.sdk.core.api.ad.feedlist.Feed;
import com.we.sdk.core.api.ad.feedlist.FeedType;
import com.we.sdk.core.api.ad.nativead.layout.NativeAdLayout;
import com.we.sdk.core.api.listener.AdListener;
import com.we.sdk.core.api.model.ILineItem;

import java.util.List;

public abstract class CustomFeedList<T> extends CustomAd<AdListener> {

    public enum InteractionArea {
        ALL,
        NON_MEDIA_VIEW,
        CALL_TO_ACTION
    }

    private InteractionArea mInteractionArea = InteractionArea.ALL;

    public CustomFeedList(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    public abstract List<Feed<T>> getFeedList();

    public abstract FeedType getFeedType(@NonNull T data);

    protected abstract View getView(@NonNull T data, FeedType feedType, NativeAdLayout nativeAdLayout);

    protected InteractionArea getInteractionArea() {
        return mInteractionArea;
    }

    public void setInteractionArea(InteractionArea interactionArea) {
        mInteractionArea = interactionArea;
    }
}
