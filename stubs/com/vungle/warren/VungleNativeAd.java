// Stand-in for the Vungle SDK (com.vungle.warren): an in-feed ad rendered as a view.
package com.vungle.warren;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class VungleNativeAd {
    private final Context mContext;
    private final String mPlacementId;
    private PlayAdCallback mCallback;
    private View mView;
    private boolean mVisible = true;
    private boolean mStarted;

    VungleNativeAd(Context context, String placementId, PlayAdCallback callback) {
        mContext = context;
        mPlacementId = placementId;
        mCallback = callback;
    }

    // The ad starts once its view is attached and visible; a click on it is a click on its call-to-action.
    public View renderNativeView() {
        // This stub renders a plain label naming the placement, not the real SDK's view that plays
        // the ad's content.
        TextView view = new TextView(mContext);
        view.setText("Ad for " + mPlacementId);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Vungle.clickCallToAction(mPlacementId);
            }
        });
        mView = view;
        return view;
    }

    public void setAdVisibility(boolean visible) {
        mVisible = visible;
        start();
    }

    public void finishDisplayingAd() {
        PlayAdCallback callback = mCallback;
        mCallback = null;
        if (callback != null) {
            callback.onAdEnd(mPlacementId, mStarted, Vungle.sCtaClicked.remove(mPlacementId));
        }
    }

    private void start() {
        if (!mStarted && mVisible && mCallback != null && mView != null && mView.isAttachedToWindow()) {
            mStarted = true;
            mCallback.onAdStart(mPlacementId);
        }
    }
}
