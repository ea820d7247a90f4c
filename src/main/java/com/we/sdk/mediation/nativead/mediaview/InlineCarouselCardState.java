package com.we.sdk.mediation.nativead.mediaview;

/**
 * What an InlineCarouselCardMediaView keeps between set-ups: whether its video was started and
 * where playback stood.
 */
public class InlineCarouselCardState {
    private boolean mVideoStarted;
    private int mLastMediaPlayerPosition;

    public boolean isVideoStarted() {
        return mVideoStarted;
    }

    public void setVideoStarted(boolean videoStarted) {
        mVideoStarted = videoStarted;
    }

    public int getLastMediaPlayerPosition() {
        return mLastMediaPlayerPosition;
    }

    public void setLastMediaPlayerPosition(int lastMediaPlayerPosition) {
        mLastMediaPlayerPosition = lastMediaPlayerPosition;
    }
}
