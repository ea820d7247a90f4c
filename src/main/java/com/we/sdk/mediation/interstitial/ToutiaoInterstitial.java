/*
 * Adapts a Toutiao interaction ad to the CustomInterstitial contract, and works only when built
 * with an Activity Context. With an Activity, the constructor creates the TTAdNative, an AdSlot
 * sized from the screen width and a load listener, and loadAd passes them to loadInteractionAd. A
 * loaded ad is stored in mAd along with an interaction listener that forwards click, show and
 * dismiss. With any other Context these fields stay null, loadAd reports an invalid request and
 * show does nothing.
 */
package com.we.sdk.mediation.interstitial;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.we.sdk.core.api.listener.AdError;
import com.we.sdk.core.api.model.ILineItem;
import com.we.sdk.core.api.utils.ScreenUtil;
import com.we.sdk.core.custom.CustomInterstitial;
import com.we.sdk.mediation.helper.ToutiaoHelper;

public class ToutiaoInterstitial extends CustomInterstitial {

    /**
     * Kept so that loadAd and show can repeat the Activity check, and so that show can cast it for
     * showInteractionAd.
     */
    private Context mContext;

    private TTAdNative mTTAdNative;

    private AdSlot mAdSlot;

    private TTAdNative.InteractionAdListener mAdListener;

    private TTInteractionAd mAd;

    public ToutiaoInterstitial(Context context, ILineItem lineItem) {
        super(context, lineItem);
        mContext = context;
        ToutiaoHelper.init(context, lineItem.getServerExtras());

        if (context instanceof Activity) {
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);

            //创建广告请求参数AdSlot
            int width = ScreenUtil.getScreenWidth(context);
            // The height is the width halved and then tripled, a 2:3 portrait size using integer
            // division. A width of 1080 gives 540 * 3 = 1620, and 1081 gives the same 1620.
            int height = (width / 2) * 3;
            mAdSlot = new AdSlot.Builder()
                    .setCodeId(ToutiaoHelper.getCodeId(lineItem.getServerExtras()))
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(width, height)
                    .build();

            mAdListener = new TTAdNative.InteractionAdListener() {
                @Override
                public void onError(int code, String message) {
                    getAdListener().onAdFailedToLoad(ToutiaoHelper.getAdError(code, message));
                }

                @Override
                public void onInteractionAdLoad(TTInteractionAd ttInteractionAd) {
                    // A null ad arriving in the success callback is reported as no fill rather
                    // than as a load.
                    if (ttInteractionAd != null) {
                        mAd = ttInteractionAd;
                        // The interaction listener is attached before onAdLoaded, so a show
                        // started from the load callback already has its forwarding in place.
                        mAd.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                getAdListener().onAdClicked();
                            }

                            @Override
                            public void onAdShow() {
                                getAdListener().onAdShown();
                            }

                            @Override
                            public void onAdDismiss() {
                                getAdListener().onAdClosed();
                            }
                        });
                        getAdListener().onAdLoaded();
                    } else {
                        getAdListener().onAdFailedToLoad(AdError.NO_FILL());
                    }
                }
            };
        }
    }

    @Override
    protected void loadAd() {
        if (mContext instanceof Activity) {
            mTTAdNative.loadInteractionAd(mAdSlot, mAdListener);
        } else {
            getAdListener().onAdFailedToLoad(AdError.INVALID_REQUEST()
                    .appendError("Context Is Not Activity"));
        }
    }

    @Override
    protected void show() {
        if (mContext instanceof Activity) {
            mAd.showInteractionAd((Activity) mContext);
        }
    }

    @Override
    protected void destroy() {

    }
}
