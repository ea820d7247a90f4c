// Stand-in for the Fyber (Inneractive) SDK (com.fyber.inneractive.sdk.external): base of the content controllers, holding their events listener.
package com.fyber.inneractive.sdk.external;

public abstract class InneractiveContentController {
    VideoContentListener mListener;

    public void setEventsListener(VideoContentListener listener) {
        mListener = listener;
    }
}
