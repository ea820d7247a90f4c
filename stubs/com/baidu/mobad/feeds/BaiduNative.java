// Stand-in for the Baidu SDK (com.baidu.mobad.feeds): a feed request answers two items, an image and a video, made from the ad place id.
package com.baidu.mobad.feeds;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class BaiduNative {
    private static String mAppSid;
    private final String mAdPlaceId;
    private BaiduNativeNetworkListener mListener;

    public interface BaiduNativeNetworkListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(NativeErrorCode errorCode);
    }

    public static void setAppSid(Context context, String appSid) {
        mAppSid = appSid;
    }

    public BaiduNative(Context context, String adPlaceId, BaiduNativeNetworkListener listener) {
        mAdPlaceId = adPlaceId;
        mListener = listener;
    }

    /**
     * Answers synchronously with two made-up items, one image and one video, and ignores the
     * request parameters. The Baidu SDK fetches feed ads from its servers.
     */
    public void makeRequest(RequestParameters requestParameters) {
        if (mListener == null) {
            return;
        }
        if (TextUtils.isEmpty(mAppSid) || TextUtils.isEmpty(mAdPlaceId)) {
            mListener.onNativeFail(NativeErrorCode.CONFIG_ERROR);
            return;
        }
        List<NativeResponse> list = new ArrayList<>();
        list.add(new NativeResponse(mAdPlaceId + "/1", NativeResponse.MaterialType.NORMAL));
        list.add(new NativeResponse(mAdPlaceId + "/2", NativeResponse.MaterialType.VIDEO));
        mListener.onNativeLoad(list);
    }

    public void destroy() {
        mListener = null;
    }
}
