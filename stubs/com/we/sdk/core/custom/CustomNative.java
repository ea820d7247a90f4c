// Stand-in for the SDK's mediation core (com.we.sdk.core): the base class of native ad adapters.
package com.we.sdk.core.custom;

import android.content.Context;
import android.view.View;

import com.we.sdk.core.api.ad.nativead.layout.NativeAdLayout;
import com.we.sdk.core.api.ad.nativeinteraction.ImpressionListener;
import com.we.sdk.core.api.ad.nativeinteraction.InteractionChecker;
import com.we.sdk.core.api.listener.AdListener;
import com.we.sdk.core.api.listener.InteractionListener;
import com.we.sdk.core.api.model.ILineItem;

import java.util.List;

public abstract class CustomNative extends CustomAd<AdListener> {

    public CustomNative(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    protected abstract View getAdView(NativeAdLayout nativeAdLayout);

    // Clicks on the views go to onClick(); the first valid impression of view to onImpression().
    protected void registerViewForInteraction(View view, List<View> clickViews,
                                              final InteractionListener interactionListener) {
        InteractionChecker checker = new InteractionChecker(mContext);
        checker.registerForClick(view, clickViews, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interactionListener.onClick();
            }
        });
        checker.registerForImpression(view, new ImpressionListener() {
            private boolean mReported;

            @Override
            public void onImpression(boolean impressionValid) {
                if (impressionValid && !mReported) {
                    mReported = true;
                    interactionListener.onImpression();
                }
            }

            @Override
            public void onHide() {
            }
        });
    }
}
