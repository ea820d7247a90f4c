/*
 * Adapts IronSource rewarded video to CustomRewardedVideo, telling instances apart by the instance
 * id in their server extras. All instances share static state: a set of live instances, a flag for
 * whether the callback object has been passed to m.a, and sIsInitLoaded. The first load with an
 * Activity starts initialization through IronSourceHelper.initISDemandOnly, and its result arrives
 * through the first matching availability callback. Later loads answer at once from isReady. Each
 * callback loops over the live instances and forwards to those whose id matches, and destroy
 * removes the instance.
 */
package com.we.sdk.mediation.rewardedvideo;

import android.app.Activity;
import android.content.Context;

import com.ironsource.b.d.b;
import com.ironsource.b.e.k;
import com.ironsource.b.f.f;
import com.ironsource.b.m;
import com.we.sdk.core.api.ad.RewardedVideoAd;
import com.we.sdk.core.api.listener.AdError;
import com.we.sdk.core.api.model.ILineItem;
import com.we.sdk.core.api.utils.LogUtil;
import com.we.sdk.core.custom.CustomRewardedVideo;
import com.we.sdk.mediation.helper.IronSourceHelper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Rewarded video custom event for IronSource
 */
public class IronSourceRewardedVideo extends CustomRewardedVideo {

    /**
     * Kept for its server extras, which are handed to initialization on the first load.
     */
    private ILineItem mLineItem;
    private Context mContext;
    /**
     * This flag is static, so the SDK listener is installed once per process, by whichever
     * instance is built first, and again after the last instance is destroyed.
     */
    private static AtomicBoolean sHasSetListener = new AtomicBoolean(false);
    /**
     * The instances not yet destroyed. The SDK listener hands each callback to all of them, and
     * each acts only on its own instance id.
     */
    private static final Set<IronSourceRewardedVideo> sInstances = new CopyOnWriteArraySet<>();
    /**
     * Shared by all instances: it stays true until the first availability callback that matches
     * any live instance, which clears it. For example, if A and B both load before that callback
     * arrives, a callback for A reports to A and clears the flag, and a later callback for B is
     * only logged.
     */
    private static boolean sIsInitLoaded = true;
    /**
     * May be null when the extras carry no id. In that case isSameInstanceId never matches and no
     * callback reaches this instance.
     */
    private String mInstanceId;

    public IronSourceRewardedVideo(Context context, ILineItem lineItem) {
        super(context, lineItem);
        mContext = context;
        mLineItem = lineItem;
        mInstanceId = IronSourceHelper.getInstanceId(mLineItem.getServerExtras());
        // Added before the listener check, so the instance that installs the callback object also
        // receives from it.
        sInstances.add(this);
        // The SDK listener is registered only once, by the first instance, and reaches every
        // instance through sInstances.
        if (!sHasSetListener.getAndSet(true)) {
            m.a(new f() {
                @Override
                public void onRewardedVideoAdOpened(String instanceId) {
                    for (IronSourceRewardedVideo ad : sInstances) {
                        if (ad.isSameInstanceId(instanceId)) {
                            ad.getAdListener().onAdShown();
                        }
                    }
                }

                @Override
                public void onRewardedVideoAdClosed(String instanceId) {
                    for (IronSourceRewardedVideo ad : sInstances) {
                        if (ad.isSameInstanceId(instanceId)) {
                            ad.getAdListener().onAdClosed();
                        }
                    }
                }

                @Override
                public void onRewardedVideoAvailabilityChanged(String instanceId, boolean isAvailable) {
                    for (IronSourceRewardedVideo ad : sInstances) {
                        if (ad.isSameInstanceId(instanceId)) {
                            LogUtil.d(TAG, "onRewardedVideoAvailabilityChanged: " + isAvailable);
                            // 第一次callback的时候InitLoad时，才正式处理
                            if (sIsInitLoaded) {
                                sIsInitLoaded = false;
                                if (isAvailable) {
                                    ad.getAdListener().onAdLoaded();
                                } else {
                                    ad.getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR().appendError("onRewardedVideoAvailabilityChanged"));
                                }
                            }
                        }
                    }
                }

                @Override
                public void onRewardedVideoAdRewarded(String instanceId, k placement) {
                    for (IronSourceRewardedVideo ad : sInstances) {
                        if (ad.isSameInstanceId(instanceId)) {
                            // A non-null placement is turned into a RewardItem from its c() and
                            // d() values. A null placement gives onRewarded(null).
                            if (placement != null) {
                                ad.getAdListener().onRewarded(new RewardedVideoAd.RewardItem(placement.c(), placement.d()));
                            } else {
                                ad.getAdListener().onRewarded(null);
                            }
                        }
                    }
                }

                @Override
                public void onRewardedVideoAdShowFailed(String instanceId, b error) {
                    // Show failures are only logged; no ad listener hears of them.
                    LogUtil.d(TAG, "onRewardedVideoAdShowFailed: " + error.b());
                }

                @Override
                public void onRewardedVideoAdClicked(String instanceId, k placement) {
                    for (IronSourceRewardedVideo ad : sInstances) {
                        if (ad.isSameInstanceId(instanceId)) {
                            ad.getAdListener().onAdClicked();
                        }
                    }
                }
            });
        }
    }


    /**
     * Check Same InstanceId
     */
    private boolean isSameInstanceId(String instanceId) {
        // An exact, case-sensitive match. A null mInstanceId never matches.
        return (mInstanceId != null) && (mInstanceId.equals(instanceId));
    }

    @Override
    protected void loadAd() {
        // Consent is set before every load, whether or not this is the first one.
        IronSourceHelper.setConsent();
        if (sIsInitLoaded) {
            if (mContext instanceof Activity) {
                // 第一次加载时通过初始化请求广告
                IronSourceHelper.initISDemandOnly(
                        (Activity) mContext,
                        mLineItem.getServerExtras(),
                        m.a_2.REWARDED_VIDEO);
            } else {
                // sIsInitLoaded stays true here, so a later load with an Activity retries
                // initialization.
                getAdListener().onAdFailedToLoad(AdError.INVALID_REQUEST()
                        .appendError("Context Is Not Activity"));
            }
        } else {
            // After initialization no new request is made: the result comes straight from isReady,
            // either onAdLoaded or an INTERNAL_ERROR with "RewardedVideo Is Not Available".
            if (isReady()) {
                getAdListener().onAdLoaded();
            } else {
                getAdListener().onAdFailedToLoad(AdError.INTERNAL_ERROR()
                        .appendError("RewardedVideo Is Not Available"));
            }
        }
    }

    @Override
    protected boolean isReady() {
        return m.b(mInstanceId);
    }

    @Override
    protected void show() {
        m.a(mInstanceId);
    }

    @Override
    protected void destroy() {
        // Removing this instance first lets the emptiness check below see whether any instance is
        // still live.
        sInstances.remove(this);
        // The last instance destroyed removes the SDK listener, which holds the instance that
        // installed it; the next instance constructed installs a new one.
        if (sInstances.isEmpty() && sHasSetListener.getAndSet(false)) {
            m.a((f) null);
        }
    }
}
