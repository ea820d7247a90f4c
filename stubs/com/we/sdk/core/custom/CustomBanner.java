// Stand-in for the SDK's mediation core (com.we.sdk.core): the base class of banner adapters.
package com.we.sdk.core.custom;

import android.content.Context;
import android.view.View;

import com.we.sdk.core.api.ad.nativeinteraction.InteractionChecker;
import com.we.sdk.core.api.listener.AdListener;
import com.we.sdk.core.api.listener.ImpressionListener;
import com.we.sdk.core.api.model.BannerAdSize;
import com.we.sdk.core.api.model.ILineItem;

public abstract class CustomBanner extends CustomAd<AdListener> {

    public CustomBanner(Context context, ILineItem lineItem) {
        super(context, lineItem);
    }

    protected abstract View getAdView();

    private BannerAdSize getBannerAdSize() {
        BannerAdSize size = mLineItem != null ? mLineItem.getBannerAdSize() : null;
        return size != null ? size : BannerAdSize.BANNER_320_50;
    }

    protected int getWidth() {
        return getBannerAdSize().getWidth(mContext);
    }

    protected int getHeight() {
        return getBannerAdSize().getHeight(mContext);
    }

    // Calls onImpression() once, the first time the view shows validly.
    protected void registerForImpression(View view, final ImpressionListener impressionListener) {
        new InteractionChecker(mContext).registerForImpression(view,
                new com.we.sdk.core.api.ad.nativeinteraction.ImpressionListener() {
                    private boolean mReported;

                    @Override
                    public void onImpression(boolean impressionValid) {
                        if (impressionValid && !mReported) {
                            mReported = true;
                            impressionListener.onImpression();
                        }
                    }

                    @Override
                    public void onHide() {
                    }
                });
    }

    protected void registerForClick(View view, View.OnClickListener onClickListener) {
        new InteractionChecker(mContext).registerForClick(view, null, onClickListener);
    }
}
