/*
 * Adapts IronSource demand-only interstitials, one per instance id, to the CustomInterstitial
 * contract. A single listener is passed to the static m.a by whichever adapter is constructed
 * first. Each of its callbacks is fanned out over the static sInstances set, and an adapter reacts
 * only when the callback's instance id equals its own. Adapters join the set in the constructor
 * and leave it in destroy, so an adapter that is never destroyed keeps getting callbacks. loadAd,
 * isReady and show each pass mInstanceId to a static method of m.
 */
package com.we.sdk.mediation.interstitial;

import android.app.Activity;
import android.content.Context;

import com.ironsource.b.d.b;
import com.ironsource.b.f.e;
import com.ironsource.b.m;
import com.we.sdk.core.api.model.ILineItem;
import com.we.sdk.core.api.utils.LogUtil;
import com.we.sdk.core.custom.CustomInterstitial;
import com.we.sdk.mediation.helper.IronSourceHelper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

public class IronSourceInterstitial extends CustomInterstitial {

    /**
     * The flag is shared by all adapters and records that the listener has been handed to m.a.
     * Nothing resets it, so the listener is installed at most once per process.
     */
    private static AtomicBoolean sHasSetListener = new AtomicBoolean(false);
    /**
     * The instances not yet destroyed. The one listener hands each callback to all of them, and
     * each acts only on its own instance id.
     */
    private static final Set<IronSourceInterstitial> sInstances = new CopyOnWriteArraySet<>();

    /**
     * Taken from the server extras. If it is null, isSameInstanceId never matches and this adapter
     * gets no callbacks from the shared listener.
     */
    private String mInstanceId;

    public IronSourceInterstitial(Context context, ILineItem lineItem) {
        super(context, lineItem);

        // Initialization takes an Activity, so it runs only when the Context is one. Otherwise it
        // is skipped, yet the adapter still joins sInstances and later passes its instance id to
        // m.
        if (context instanceof Activity) {
            IronSourceHelper.initISDemandOnly((Activity) context,
                    lineItem.getServerExtras(), m.a_2.INTERSTITIAL);
        }

        mInstanceId = IronSourceHelper.getInstanceId(lineItem.getServerExtras());
        sInstances.add(this);

        // getAndSet makes only the first constructed instance install the listener. Later
        // instances log and register nothing; the listener reaches them through sInstances.
        if (!sHasSetListener.getAndSet(true)) {
            LogUtil.d(TAG, "set InterstitialListener");
            m.a(new e() {
                @Override
                public void onInterstitialAdReady(String instanceId) {
                    // Iterating a CopyOnWriteArraySet walks a snapshot, so a destroy during a
                    // callback does not disturb the loop. Two adapters with the same instance id
                    // would both be notified.
                    for (IronSourceInterstitial ad : sInstances) {
                        if (ad.isSameInstanceId(instanceId)) {
                            ad.getAdListener().onAdLoaded();
                        }
                    }
                }

                @Override
                public void onInterstitialAdLoadFailed(String instanceId,
                                                       b ironSourceError) {
                    for (IronSourceInterstitial ad : sInstances) {
                        if (ad.isSameInstanceId(instanceId)) {
                            ad.getAdListener().onAdFailedToLoad(IronSourceHelper.getAdError(ironSourceError));
                        }
                    }
                }

                @Override
                public void onInterstitialAdOpened(String instanceId) {
                    if (isSameInstanceId(instanceId)) {
                        LogUtil.d(TAG, "onInterstitialAdOpened");
                    }
                }

                @Override
                public void onInterstitialAdClosed(String instanceId) {
                    for (IronSourceInterstitial ad : sInstances) {
                        if (ad.isSameInstanceId(instanceId)) {
                            ad.getAdListener().onAdClosed();
                        }
                    }
                }

                @Override
                public void onInterstitialAdShowSucceeded(String instanceId) {
                    LogUtil.d(TAG, "onInterstitialAdShowSucceeded");
                    for (IronSourceInterstitial ad : sInstances) {
                        if (ad.isSameInstanceId(instanceId)) {
                            ad.getAdListener().onAdShown();
                        }
                    }
                }

                @Override
                public void onInterstitialAdShowFailed(String instanceId, b ironSourceError) {
                    // Show failures only log; no mediation callback is made for them.
                    LogUtil.d(TAG, "onInterstitialAdShowFailed");
                }

                @Override
                public void onInterstitialAdClicked(String instanceId) {
                    for (IronSourceInterstitial ad : sInstances) {
                        if (ad.isSameInstanceId(instanceId)) {
                            ad.getAdListener().onAdClicked();
                        }
                    }
                }
            });
        } else {
            LogUtil.d(TAG, "has set InterstitialListener");
        }
    }

    private boolean isSameInstanceId(String instanceId) {
        // Null-safe: a null own id never matches, and a null incoming id just compares unequal.
        return mInstanceId != null && mInstanceId.equals(instanceId);
    }

    @Override
    protected void loadAd() {
        // Consent is set through the helper before each readiness check and request.
        IronSourceHelper.setConsent();
        // If this instance id is already ready, onAdLoaded is reported at once and m.c is not
        // called. So a repeated load after an unshown success does not reach m.c again.
        if (isReady()) {
            getAdListener().onAdLoaded();
        } else {
            m.c(mInstanceId);
        }
    }

    @Override
    protected boolean isReady() {
        return m.e(mInstanceId);
    }

    @Override
    protected void show() {
        m.d(mInstanceId);
    }

    @Override
    protected void destroy() {
        // Removing the adapter stops further callbacks to it; without this, the static set would
        // keep it reachable for the life of the process.
        sInstances.remove(this);
    }
}
