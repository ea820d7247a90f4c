// Stand-in for the Fyber (Inneractive) SDK (com.fyber.inneractive.sdk.external): an ad spot that fills a request for a spot id with its first unit controller.
package com.fyber.inneractive.sdk.external;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class InneractiveAdSpot {
    public interface RequestListener {
        void onInneractiveSuccessfulAdRequest(InneractiveAdSpot spot);

        void onInneractiveFailedAdRequest(InneractiveAdSpot spot, InneractiveErrorCode errorCode);
    }

    private final List<InneractiveUnitController> mControllers = new ArrayList<>();
    private RequestListener mListener;
    private InneractiveUnitController mSelected;
    String mSpotId;
    boolean mReady;
    boolean mDestroyed;

    public void addUnitController(InneractiveUnitController controller) {
        controller.mSpot = this;
        mControllers.add(controller);
    }

    public void setRequestListener(RequestListener listener) {
        mListener = listener;
    }

    /**
     * Answers at once with no network request, where the real SDK fetches an ad and calls back
     * later.
     */
    public void requestAd(InneractiveAdRequest request) {
        InneractiveErrorCode error = null;
        if (!InneractiveAdManager.wasInitialized()) {
            error = InneractiveErrorCode.UNKNOWN_APP_ID;
        } else if (request == null || TextUtils.isEmpty(request.mSpotId)) {
            error = InneractiveErrorCode.INVALID_INPUT;
        } else if (mControllers.isEmpty()) {
            error = InneractiveErrorCode.ERROR_CONFIGURATION_MISMATCH;
        }
        if (mDestroyed || mListener == null) {
            return;
        }
        if (error != null) {
            mListener.onInneractiveFailedAdRequest(this, error);
            return;
        }
        mSpotId = request.mSpotId;
        mSelected = mControllers.get(0);
        mReady = true;
        mListener.onInneractiveSuccessfulAdRequest(this);
    }

    public InneractiveUnitController getSelectedUnitController() {
        return mSelected;
    }

    public boolean isReady() {
        return mReady && !mDestroyed;
    }

    public void destroy() {
        mDestroyed = true;
        mReady = false;
    }
}
