// Stand-in for the AppLovin SDK (com.applovin.nativeAds): a native ad whose content is made from its id (SDK key and number).
package com.applovin.nativeAds;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.applovin.sdk.AppLovinPostbackListener;

/**
 * Title, texts and URLs are built from the id under example.com instead of coming from served
 * content. trackImpression always reports success without sending anything.
 */
public class AppLovinNativeAd {
    private final String mId;
    private final String mBaseUrl;
    private final boolean mHasVideo;
    boolean mVideoPrecached;

    AppLovinNativeAd(String id, boolean hasVideo) {
        mId = id;
        mBaseUrl = "https://example.com/" + Uri.encode(id, "/");
        mHasVideo = hasVideo;
    }

    public String getTitle() {
        return "Ad for " + mId;
    }

    public String getCaptionText() {
        return "Caption for " + mId;
    }

    public String getDescriptionText() {
        return "Description for " + mId;
    }

    public String getCtaText() {
        return "Open " + mId;
    }

    public String getIconUrl() {
        return mBaseUrl + "/icon.png";
    }

    public String getImageUrl() {
        return mBaseUrl + "/image.png";
    }

    public String getVideoUrl() {
        return mHasVideo ? mBaseUrl + "/video.mp4" : null;
    }

    public boolean isVideoPrecached() {
        return mVideoPrecached;
    }

    public float getStarRating() {
        return mHasVideo ? 4.5f : 4f;
    }

    public void trackImpression(AppLovinPostbackListener listener) {
        listener.onPostbackSuccess(mBaseUrl + "/impression");
    }

    public void launchClickTarget(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mBaseUrl + "/click"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
