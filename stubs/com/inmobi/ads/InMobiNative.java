// Stand-in for the InMobi SDK (com.inmobi.ads): a native ad by placement id; its media view reports the impression.
package com.inmobi.ads;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;

public class InMobiNative {
    private final long mPlacementId;
    private NativeAdEventListener mListener;
    private boolean mReady;

    public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
        mPlacementId = placementId;
        mListener = listener;
    }

    // The stand-in's ads have no video, so video events never come.
    public void setVideoEventListener(VideoEventListener listener) {
    }

    public void load() {
        InMobiAdRequestStatus status = InMobiAdRequestStatus.check(mPlacementId);
        if (status != null) {
            mListener.onAdLoadFailed(this, status);
            return;
        }
        mReady = true;
        mListener.onAdLoadSucceeded(this);
    }

    public boolean isReady() {
        return mReady;
    }

    /**
     * Title, description, CTA text, icon URL and rating are made from the placement id here; the
     * SDK returns the served ad's assets.
     */
    public String getAdTitle() {
        return "Ad for " + mPlacementId;
    }

    public String getAdDescription() {
        return "Description of ad " + mPlacementId;
    }

    public String getAdCtaText() {
        return "Open ad " + mPlacementId;
    }

    public String getAdIconUrl() {
        return "https://example.com/" + mPlacementId + "/icon.png";
    }

    public float getAdRating() {
        return 1 + mPlacementId % 5;
    }

    /** A new media view (the ad's image), width wide; attached, it reports the impression once. */
    public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int width) {
        // Ignores convertView and parent and builds a new view on each call; the SDK can reuse
        // convertView.
        ImageView media = new ImageView(context);
        media.setImageURI(Uri.parse("https://example.com/" + mPlacementId + "/image.png"));
        media.setLayoutParams(new ViewGroup.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                width > 0 ? width * 9 / 16 : ViewGroup.LayoutParams.WRAP_CONTENT));
        media.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (mReady) {
                    mReady = false;
                    mListener.onAdImpressed(InMobiNative.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return media;
    }

    public void reportAdClickAndOpenLandingPage() {
        mListener.onAdClicked(this);
    }

    public void destroy() {
        mReady = false;
        mListener = new NativeAdEventListener() {
        };
    }
}
