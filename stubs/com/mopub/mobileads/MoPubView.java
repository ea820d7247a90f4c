// Stand-in for the MoPub SDK (com.mopub.mobileads): a banner view that shows an ad for its ad unit.
package com.mopub.mobileads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MoPubView extends FrameLayout {
    private String mAdUnitId;
    private BannerAdListener mListener;
    private boolean mDestroyed;

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        mListener = listener;
    }

    /**
     * Unlike the real MoPubView, which requests an ad over the network and reports later, this
     * stub loads synchronously, and loads nothing at all while no listener is set.
     */
    public void loadAd() {
        if (mDestroyed || mListener == null) {
            return;
        }
        MoPubErrorCode error = MoPubErrorCode.checkLoad(mAdUnitId);
        if (error != null) {
            mListener.onBannerFailed(this, error);
            return;
        }
        removeAllViews();
        TextView content = new TextView(getContext());
        content.setText("Ad for " + mAdUnitId);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onBannerClicked(MoPubView.this);
                }
            }
        });
        mListener.onBannerLoaded(this);
    }

    public void destroy() {
        mDestroyed = true;
        mListener = null;
        removeAllViews();
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }
}
