/*
 * Adapts Baidu native feed ads to the SDK's CustomFeedList. loadAd sends one request with fixed
 * parameters, and the network listener built in the constructor reports load or failure and keeps
 * the returned NativeResponse list under mLock. getFeedList wraps each stored response in a Feed,
 * and getView fills a NativeAdLayout from one response. getView also wires clicks and impressions
 * through an InteractionChecker back to that response and to the ad listener. getFeedList reads
 * whatever list the last successful load stored, so it belongs after onAdLoaded has been reported.
 */
package com.we.sdk.mediation.feedlist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobads.component.XNativeView;
import com.we.sdk.core.api.ad.feedlist.Feed;
import com.we.sdk.core.api.ad.feedlist.FeedType;
import com.we.sdk.core.api.ad.nativead.layout.NativeAdLayout;
import com.we.sdk.core.api.ad.nativeinteraction.ImpressionListener;
import com.we.sdk.core.api.ad.nativeinteraction.InteractionChecker;
import com.we.sdk.core.api.listener.AdError;
import com.we.sdk.core.api.model.ILineItem;
import com.we.sdk.core.api.utils.LogUtil;
import com.we.sdk.core.api.utils.ScreenUtil;
import com.we.sdk.core.custom.CustomFeedList;
import com.we.sdk.mediation.helper.BaiduHelper;

import java.util.ArrayList;
import java.util.List;

public class BaiduFeedList extends CustomFeedList<NativeResponse> {

    /**
     * Guards mResponseList, which is written from the network callback and read by getFeedList,
     * possibly on different threads.
     */
    private final Object mLock = new Object();
    private List<NativeResponse> mResponseList;

    private BaiduNative mNativeAd;
    private RequestParameters mRequestParameters;

    public BaiduFeedList(Context context, ILineItem lineItem) {
        super(context, lineItem);
        // Registers the app id from the server extras with Baidu, then builds the native ad for
        // the ad place id.
        BaiduNative.setAppSid(context, BaiduHelper.getAppId(lineItem.getServerExtras()));
        mNativeAd = new BaiduNative(context, BaiduHelper.getAdPlaceId(lineItem.getServerExtras()),
                new BaiduNative.BaiduNativeNetworkListener() {

                    @Override
                    public void onNativeLoad(List<NativeResponse> list) {
                        // A null or empty result counts as no fill, so onAdLoaded is reported only
                        // when at least one response exists.
                        if (list != null && !list.isEmpty()) {
                            // The list is swapped under the lock, so getFeedList never iterates
                            // while the reference is being replaced.
                            synchronized (mLock) {
                                if (mResponseList != null) {
                                    mResponseList.clear();
                                }
                                mResponseList = list;
                            }
                            getAdListener().onAdLoaded();
                            LogUtil.d(TAG, "onNativeLoad, NativeResponse Size is:" + list.size());
                        } else {
                            getAdListener().onAdFailedToLoad(AdError.NO_FILL().appendError
                                    ("onNativeLoad() But List Is Empty"));
                        }
                    }

                    @Override
                    public void onNativeFail(NativeErrorCode nativeErrorCode) {
                        // BaiduHelper.getAdError turns the Baidu code into an AdError, and a null
                        // code still yields INTERNAL_ERROR.
                        getAdListener().onAdFailedToLoad(BaiduHelper.getAdError(nativeErrorCode));
                    }
                });
        // The requested creative size is 640 by 360 dp converted to pixels for the current screen,
        // a 16:9 shape.
        mRequestParameters = new RequestParameters.Builder()
                .setWidth(ScreenUtil.dip2px(context, 640))
                .setHeight(ScreenUtil.dip2px(context, 360))
                .downloadAppConfirmPolicy(3)
                .build();
    }

    @Override
    protected void loadAd() {
        // The request runs asynchronously, and its outcome arrives on the listener from the
        // constructor, not as a return value.
        mNativeAd.makeRequest(mRequestParameters);
    }

    @Override
    public List<Feed<NativeResponse>> getFeedList() {
        // Builds a new list on each call and copies under the lock, so a load that arrives
        // mid-iteration cannot swap the source list; each Feed carries this adapter and one
        // response.
        List<Feed<NativeResponse>> feedList = new ArrayList<>();
        synchronized (mLock) {
            for (NativeResponse nativeResponse : mResponseList) {
                feedList.add(new Feed<>(this, nativeResponse));
            }
        }
        return feedList;
    }

    @Override
    public FeedType getFeedType(@NonNull NativeResponse nativeResponse) {
        NativeResponse.MaterialType materialType = nativeResponse.getMaterialType();
        // Only VIDEO material maps to a video feed; every other material type is rendered as a
        // large image.
        switch (materialType) {
            case VIDEO:
                return FeedType.VIDEO;
            default:
                return FeedType.LARGE_IMAGE;
        }
    }

    @Override
    protected View getView(@NonNull final NativeResponse nativeResponse, FeedType feedType,
                           final NativeAdLayout nativeAdLayout) {
        nativeAdLayout.setTitle(nativeResponse.getTitle());
        nativeAdLayout.setBody(nativeResponse.getDesc());
        nativeAdLayout.setIcon(nativeResponse.getIconUrl());

        Context context = nativeAdLayout.getRootLayout().getContext();

        XNativeView baiduMediaView = null;
        // Video responses get an XNativeView bound to the response as the media view; others only
        // pass the image URL to the layout.
        if (feedType == FeedType.VIDEO) {
            baiduMediaView = new XNativeView(context);
            baiduMediaView.setNativeItem(nativeResponse);
            nativeAdLayout.setMediaView(baiduMediaView);
        } else {
            nativeAdLayout.setMedia(nativeResponse.getImageUrl());
        }

        // The two logos sit side by side as the ad-choices view, one 18 by 18 dp and one 36 by 18
        // dp.
        ImageView baiduLogoImageView = new ImageView(context);
        NativeAdLayout.loadImage(nativeResponse.getBaiduLogoUrl(), baiduLogoImageView);
        ImageView adLogoImageView = new ImageView(context);
        NativeAdLayout.loadImage(nativeResponse.getAdLogoUrl(), adLogoImageView);

        LinearLayout adChoicesLayout = new LinearLayout(context);
        adChoicesLayout.setOrientation(LinearLayout.HORIZONTAL);
        adChoicesLayout.setGravity(Gravity.CENTER_VERTICAL);
        adChoicesLayout.addView(baiduLogoImageView, ScreenUtil.dip2px(context, 18), ScreenUtil
                .dip2px(context, 18));
        adChoicesLayout.addView(adLogoImageView, ScreenUtil.dip2px(context, 36), ScreenUtil
                .dip2px(context, 18));
        nativeAdLayout.setAdChoicesView(adChoicesLayout);

        // The call-to-action label is one of two fixed texts, chosen by whether the response is an
        // app download.
        nativeAdLayout.setCallToAction(nativeResponse.isDownloadApp() ? "下载应用" : "访问网站");

        List<View> clickView;
        // The interaction area decides which views take clicks; any value other than ALL and
        // NON_MEDIA_VIEW falls back to the call-to-action view alone.
        switch (getInteractionArea()) {
            case ALL:
                clickView = nativeAdLayout.getAllViewList();
                // For video, the media view layout is dropped from the click targets, so taps on
                // the player do not reach the click listener registered below.
                if (feedType == FeedType.VIDEO) {
                    clickView.remove(nativeAdLayout.getMediaViewLayout());
                }
                break;
            case NON_MEDIA_VIEW:
                clickView = nativeAdLayout.getNonMediaViewList();
                break;
            default:
                clickView = new ArrayList<>();
                clickView.add(nativeAdLayout.getCallToAction());
                break;
        }

        // Copied into a final local so the anonymous listeners can use it; it stays null for image
        // feeds.
        final XNativeView finalBaiduMediaView = baiduMediaView;
        InteractionChecker interactionChecker = new InteractionChecker(context);
        interactionChecker.registerForClick(null,
                clickView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Whichever registered view was tapped, the click is reported to Baidu
                        // against the call-to-action view and then to the ad listener.
                        nativeResponse.handleClick(nativeAdLayout.getCallToAction());
                        getAdListener().onAdClicked();
                    }
                });
        interactionChecker.registerForImpression(nativeAdLayout.getRootLayout(),
                new ImpressionListener() {
                    @Override
                    public void onImpression(boolean impressionValid) {
                        // Only a valid impression is recorded with Baidu and reported as shown,
                        // but the video is rendered and resumed on every impression callback.
                        if (impressionValid) {
                            nativeResponse.recordImpression(nativeAdLayout.getRegisterView());
                            getAdListener().onAdShown();
                        }

                        if (finalBaiduMediaView != null) {
                            finalBaiduMediaView.render();
                            finalBaiduMediaView.resume();
                        }
                    }

                    @Override
                    public void onHide() {
                        // Hiding pauses video playback; image feeds have nothing to pause.
                        if (finalBaiduMediaView != null) {
                            finalBaiduMediaView.pause();
                        }
                    }
                });

        return nativeAdLayout.getRootLayout();
    }

    @Override
    protected void destroy() {
        // Releases only the Baidu native object; the stored response list is left as it is.
        mNativeAd.destroy();
    }
}
