// Stand-in for the Fyber (Inneractive) SDK (com.fyber.inneractive.sdk.external): fullscreen unit; show plays impression, video progress, completion, then dismissal.
package com.fyber.inneractive.sdk.external;

import android.content.Context;

public class InneractiveFullscreenUnitController extends InneractiveUnitController {
    private static final int DURATION_MILLIS = 15000;
    private InneractiveFullscreenAdEventsListener mListener;

    public void setEventsListener(InneractiveFullscreenAdEventsListener listener) {
        mListener = listener;
    }

    /**
     * Reports progress, completion and dismissal in one synchronous pass with no video played,
     * unlike the real SDK.
     */
    public void show(Context context) {
        if (!isActive() || !mSpot.mReady || mListener == null) {
            return;
        }
        mSpot.mReady = false;
        mListener.onAdImpression(mSpot);
        for (int position = 0; position <= DURATION_MILLIS && isActive(); position += DURATION_MILLIS / 3) {
            for (InneractiveContentController content : mContentControllers) {
                if (content.mListener != null) {
                    content.mListener.onProgress(DURATION_MILLIS, position);
                }
            }
        }
        for (InneractiveContentController content : mContentControllers) {
            if (isActive() && content.mListener != null) {
                content.mListener.onCompleted();
            }
        }
        if (isActive()) {
            mListener.onAdDismissed(mSpot);
        }
    }
}
