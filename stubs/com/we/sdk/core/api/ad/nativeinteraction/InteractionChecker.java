// Stand-in for the SDK's mediation core (com.we.sdk.core): click registration and on-screen impression tracking of ad views.
package com.we.sdk.core.api.ad.nativeinteraction;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.List;

public class InteractionChecker {

    public InteractionChecker(Context context) {
    }

    public void registerForClick(View view, List<View> clickViews, View.OnClickListener listener) {
        if (clickViews == null) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
            return;
        }
        for (View clickView : clickViews) {
            if (clickView != null) {
                clickView.setOnClickListener(listener);
            }
        }
    }

    public void registerForImpression(View view, ImpressionListener listener) {
        Tracker tracker = new Tracker(view, listener);
        view.addOnAttachStateChangeListener(tracker);
        if (view.isAttachedToWindow()) {
            tracker.onViewAttachedToWindow(view);
            tracker.check();
        }
    }

    /**
     * Reports onImpression(valid) when the view comes on screen (valid: at least half of its area
     * shows; a shown but invalid view reports onImpression(true) once it becomes valid) and
     * onHide() when it leaves the screen or the window.
     */
    private static class Tracker implements View.OnAttachStateChangeListener,
            ViewTreeObserver.OnPreDrawListener, ViewTreeObserver.OnGlobalLayoutListener {
        private final View mView;
        private final ImpressionListener mListener;
        private final Rect mRect = new Rect();
        private ViewTreeObserver mObserver;
        private boolean mShown;
        private boolean mValid;

        Tracker(View view, ImpressionListener listener) {
            mView = view;
            mListener = listener;
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            mObserver = v.getViewTreeObserver();
            mObserver.addOnPreDrawListener(this);
            mObserver.addOnGlobalLayoutListener(this);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            if (mObserver != null && mObserver.isAlive()) {
                mObserver.removeOnPreDrawListener(this);
                mObserver.removeOnGlobalLayoutListener(this);
            }
            mObserver = null;
            hide();
        }

        @Override
        public boolean onPreDraw() {
            check();
            return true;
        }

        @Override
        public void onGlobalLayout() {
            check();
        }

        void check() {
            long area = (long) mView.getWidth() * mView.getHeight();
            if (area == 0 || !mView.isShown() || !mView.getGlobalVisibleRect(mRect)) {
                hide();
                return;
            }
            boolean valid = 2L * mRect.width() * mRect.height() >= area;
            if (!mShown || (valid && !mValid)) {
                mShown = true;
                mValid = valid;
                mListener.onImpression(valid);
            }
        }

        private void hide() {
            if (mShown) {
                mShown = false;
                mValid = false;
                mListener.onHide();
            }
        }
    }
}
