// Stand-in for the Baidu SDK (com.baidu.mobad.feeds): one feed item, its content made from its id; a click opens its click URL.
package com.baidu.mobad.feeds;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class NativeResponse {
    public enum MaterialType {
        NORMAL, VIDEO
    }

    private final String mId;
    private final String mBaseUrl;
    private final MaterialType mMaterialType;
    private boolean mImpressionRecorded;

    NativeResponse(String id, MaterialType materialType) {
        mId = id;
        mBaseUrl = "https://example.com/" + Uri.encode(id, "/");
        mMaterialType = materialType;
    }

    public MaterialType getMaterialType() {
        return mMaterialType;
    }

    public String getTitle() {
        return "Ad for " + mId;
    }

    public String getDesc() {
        return "Description for " + mId;
    }

    public String getIconUrl() {
        return mBaseUrl + "/icon.png";
    }

    public String getImageUrl() {
        return mBaseUrl + "/image.png";
    }

    public String getVideoUrl() {
        return mMaterialType == MaterialType.VIDEO ? mBaseUrl + "/video.mp4" : null;
    }

    public String getBaiduLogoUrl() {
        return mBaseUrl + "/baidu_logo.png";
    }

    public String getAdLogoUrl() {
        return mBaseUrl + "/ad_logo.png";
    }

    public boolean isDownloadApp() {
        return mMaterialType == MaterialType.VIDEO;
    }

    /**
     * Only sets a flag that nothing reads, so no impression is reported, unlike the Baidu SDK.
     */
    public void recordImpression(View view) {
        mImpressionRecorded = true;
    }

    public void handleClick(View view) {
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(mBaseUrl + "/click")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
