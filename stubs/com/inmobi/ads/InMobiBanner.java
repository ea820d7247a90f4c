// Stand-in for the InMobi SDK (com.inmobi.ads): a banner view filled from its placement id.
package com.inmobi.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.HashMap;

public class InMobiBanner extends FrameLayout {
    private final long mPlacementId;
    private BannerAdEventListener mListener = new BannerAdEventListener() {
    };
    private boolean mDisplayed;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        mPlacementId = placementId;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getChildCount() > 0) {
                    mListener.onAdClicked(InMobiBanner.this, new HashMap<Object, Object>());
                }
            }
        });
    }

    public void setListener(BannerAdEventListener listener) {
        mListener = listener;
    }

    /**
     * Checks and fills within the call, with a text view in place of a served creative; the SDK
     * loads over the network and reports later.
     */
    public void load() {
        InMobiAdRequestStatus status = InMobiAdRequestStatus.check(mPlacementId);
        if (status != null) {
            mListener.onAdLoadFailed(this, status);
            return;
        }
        removeAllViews();
        TextView text = new TextView(getContext());
        text.setText("Ad for " + mPlacementId);
        addView(text);
        mDisplayed = false;
        mListener.onAdLoadSucceeded(this);
        reportDisplayed();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportDisplayed();
    }

    // Displayed once per fill, when the filled banner is on a window.
    private void reportDisplayed() {
        if (!mDisplayed && getChildCount() > 0 && isAttachedToWindow()) {
            mDisplayed = true;
            mListener.onAdDisplayed(this);
        }
    }
}
