// Stand-in for the Fyber (Inneractive) SDK (com.fyber.inneractive.sdk.external): banner unit; binds a view made from the spot id, reports impression once shown and clicks.
package com.fyber.inneractive.sdk.external;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class InneractiveAdViewUnitController extends InneractiveUnitController {
    private InneractiveAdViewEventsListener mListener;
    private boolean mImpression;

    public void setEventsListener(InneractiveAdViewEventsListener listener) {
        mListener = listener;
    }

    public void bindView(ViewGroup container) {
        TextView adView = new TextView(container.getContext());
        adView.setText("Ad for " + mSpot.mSpotId);
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isActive() && mListener != null) {
                    mListener.onAdClicked(mSpot);
                }
            }
        });
        container.removeAllViews();
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Impression once the bound view is on screen (at once if it already is).
        if (adView.isAttachedToWindow()) {
            onShown();
        } else {
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    onShown();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private void onShown() {
        if (!mImpression && isActive() && mListener != null) {
            mImpression = true;
            mSpot.mReady = false;
            mListener.onAdImpression(mSpot);
        }
    }
}
