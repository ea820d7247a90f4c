// Stand-in for the SDK's mediation core (com.we.sdk.core): the banner sizes, in pixels for a context.
package com.we.sdk.core.api.model;

import android.content.Context;

import com.we.sdk.core.api.utils.ScreenUtil;

public enum BannerAdSize {
    BANNER_320_50(320, 50),
    BANNER_320_100(320, 100),
    BANNER_300_250(300, 250),
    SMART_BANNER(-1, 50); // the screen's width

    private final int mWidthDp;
    private final int mHeightDp;

    BannerAdSize(int widthDp, int heightDp) {
        mWidthDp = widthDp;
        mHeightDp = heightDp;
    }

    public int getWidth(Context context) {
        return mWidthDp < 0 ? ScreenUtil.getScreenWidth(context) : ScreenUtil.dip2px(context, mWidthDp);
    }

    public int getHeight(Context context) {
        return ScreenUtil.dip2px(context, mHeightDp);
    }
}
