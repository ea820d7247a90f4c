/*
 * Shows an AppLovin native ad's media. Before setUpView or autoplayVideo is called, the ad, card
 * state and UI handler must be set. Both methods post to the same handler, so an autoplay posted
 * after a set-up runs on the view that set-up built. The card state outlives the view: set-up
 * seeks to its saved position, autoplay marks it started, and detaching saves the current
 * position.
 */
package com.we.sdk.mediation.nativead.mediaview;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.sdk.AppLovinSdk;
import com.we.sdk.core.api.ad.nativead.layout.NativeAdLayout;
import com.we.sdk.core.api.utils.LogUtil;

/**
 * Shows an AppLovin native ad's media: its precached video when it has one, otherwise its main
 * image. Views are touched only on the UI handler; the card state carries playback across set-ups.
 */
public class InlineCarouselCardMediaView extends FrameLayout {
    private static final String TAG = "InlineCarouselCardMediaView";
    private AppLovinNativeAd mAd;
    private InlineCarouselCardState mCardState;
    private AppLovinSdk mSdk;
    private Handler mUiHandler;
    private VideoView mVideoView;

    public InlineCarouselCardMediaView(Context context) {
        super(context);
    }

    public void setAd(AppLovinNativeAd ad) {
        mAd = ad;
    }

    public void setCardState(InlineCarouselCardState cardState) {
        mCardState = cardState;
    }

    public void setSdk(AppLovinSdk sdk) {
        mSdk = sdk;
    }

    public void setUiHandler(Handler uiHandler) {
        mUiHandler = uiHandler;
    }

    public void setUpView() {
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                // Clears the previous children and video so repeated set-ups do not stack views.
                removeAllViews();
                mVideoView = null;
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT);
                // Video is used only when it is precached and has a non-empty URL; otherwise the
                // main image is loaded.
                if (mAd.isVideoPrecached() && !TextUtils.isEmpty(mAd.getVideoUrl())) {
                    LogUtil.d(TAG, "setUpView, video: " + mAd.getVideoUrl());
                    mVideoView = new VideoView(getContext());
                    mVideoView.setVideoURI(Uri.parse(mAd.getVideoUrl()));
                    // Seeks to the position saved at the last detach, so a card that comes back
                    // resumes where it stopped.
                    mVideoView.seekTo(mCardState.getLastMediaPlayerPosition());
                    addView(mVideoView, params);
                } else {
                    LogUtil.d(TAG, "setUpView, image: " + mAd.getImageUrl());
                    ImageView imageView = new ImageView(getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    NativeAdLayout.loadImage(mAd.getImageUrl(), imageView);
                    addView(imageView, params);
                }
            }
        });
    }

    public void autoplayVideo() {
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                // With an image, or a video already playing, nothing happens.
                if (mVideoView != null && !mVideoView.isPlaying()) {
                    LogUtil.d(TAG, "autoplayVideo");
                    mVideoView.start();
                    // Marks the start so that a later detach saves the position; a video that
                    // never started keeps the old saved position.
                    mCardState.setVideoStarted(true);
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // Keeps where playback stood, so the next set-up resumes from there.
        if (mVideoView != null && mCardState.isVideoStarted()) {
            mCardState.setLastMediaPlayerPosition(mVideoView.getCurrentPosition());
            mVideoView.pause();
        }
        super.onDetachedFromWindow();
    }
}
