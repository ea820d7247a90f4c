// Stand-in for the Baidu SDK (com.baidu.mobads.component): plays a feed item's video; resume starts it, pause pauses it.
package com.baidu.mobads.component;

import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.baidu.mobad.feeds.NativeResponse;

public class XNativeView extends FrameLayout {
    private NativeResponse mItem;
    private VideoView mVideoView;

    public XNativeView(Context context) {
        super(context);
    }

    public void setNativeItem(NativeResponse item) {
        mItem = item;
    }

    public void render() {
        if (mVideoView == null && mItem != null && mItem.getVideoUrl() != null) {
            mVideoView = new VideoView(getContext());
            mVideoView.setVideoURI(Uri.parse(mItem.getVideoUrl()));
            addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void resume() {
        if (mVideoView != null) {
            mVideoView.start();
        }
    }

    public void pause() {
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }
}
