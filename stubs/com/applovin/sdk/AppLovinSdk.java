// Stand-in for the AppLovin SDK (com.applovin.sdk): one instance per app; loads need initializeSdk and the applovin.sdk.key meta-data.
package com.applovin.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.applovin.nativeAds.AppLovinNativeAdService;

public class AppLovinSdk {
    private static AppLovinSdk mInstance;
    private static boolean mInitialized;
    private final Context mContext;
    private final AppLovinAdService mAdService = new AppLovinAdService(this);
    private final AppLovinNativeAdService mNativeAdService = new AppLovinNativeAdService(this);

    private AppLovinSdk(Context context) {
        mContext = context;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (mInstance == null || mInstance.mContext != appContext) {
            mInstance = new AppLovinSdk(appContext);
        }
        return mInstance;
    }

    /**
     * Marks the SDK ready immediately, whereas the AppLovin SDK initializes in the background.
     */
    public static void initializeSdk(Context context) {
        getInstance(context);
        mInitialized = true;
    }

    public AppLovinAdService getAdService() {
        return mAdService;
    }

    public AppLovinNativeAdService getNativeAdService() {
        return mNativeAdService;
    }

    /** The app's SDK key, or null when it is missing or the SDK is not initialized. */
    public String getSdkKey() {
        if (!mInitialized) {
            return null;
        }
        try {
            Bundle metaData = mContext.getPackageManager().getApplicationInfo(
                    mContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String key = metaData == null ? null : metaData.getString("applovin.sdk.key");
            return TextUtils.isEmpty(key) ? null : key;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
