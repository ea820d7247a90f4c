// Stand-in for the IronSource SDK (com.ironsource.b.n, obfuscated): the banner layout; a click reports to its listener.
package com.ironsource.b;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ironsource.b.d.b;
import com.ironsource.b.f.a_2;

public class n extends FrameLayout {
    private final i mSize;
    private a_2 mListener;

    n(Activity activity, i size) {
        super(activity);
        mSize = size;
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(
                size.mWidth > 0 ? (int) (size.mWidth * density) : ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (size.mHeight * density)));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && getChildCount() > 0) {
                    mListener.onBannerAdClicked();
                }
            }
        });
    }

    public void setBannerListener(a_2 listener) {
        mListener = listener;
    }

    // appKey: the one of an init with BANNER, or null.
    void load(String appKey) {
        // Fills within the call with a text view naming the app key and size; the SDK loads a
        // served banner over the network and reports later.
        if (mListener == null) {
            return;
        }
        if (appKey == null || appKey.isEmpty()) {
            mListener.onBannerAdLoadFailed(new b(508, "Banner not initialized"));
            return;
        }
        removeAllViews();
        TextView text = new TextView(getContext());
        text.setText("Ad for " + appKey + " (" + mSize.mWidth + "x" + mSize.mHeight + ")");
        addView(text);
        mListener.onBannerAdLoaded();
    }

    void destroy() {
        mListener = null;
        removeAllViews();
    }
}
