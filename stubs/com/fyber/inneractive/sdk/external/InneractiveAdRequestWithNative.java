// Stand-in for the Fyber (Inneractive) SDK (com.fyber.inneractive.sdk.external): a native ad request with its asset settings.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdRequestWithNative extends InneractiveAdRequest {
    public enum NativeAssetMode { REQUIRED, OPTIONAL }

    public enum Mode { NATIVE_AD_ALL }

    NativeAssetMode mTitle, mAction, mIcon, mDescription;
    int[] mMainMinSize, mIconMinSize;
    Mode mMode;

    public InneractiveAdRequestWithNative(String spotId) {
        super(spotId);
    }

    public InneractiveAdRequestWithNative setTitleAssetMode(NativeAssetMode mode) {
        mTitle = mode;
        return this;
    }

    public InneractiveAdRequestWithNative setActionAssetMode(NativeAssetMode mode) {
        mAction = mode;
        return this;
    }

    public InneractiveAdRequestWithNative setIconAssetMode(NativeAssetMode mode) {
        mIcon = mode;
        return this;
    }

    public InneractiveAdRequestWithNative setDescriptionAssetMode(NativeAssetMode mode) {
        mDescription = mode;
        return this;
    }

    public InneractiveAdRequestWithNative setMainAssetMinSize(int width, int height) {
        mMainMinSize = new int[]{width, height};
        return this;
    }

    public InneractiveAdRequestWithNative setIconMinSize(int width, int height) {
        mIconMinSize = new int[]{width, height};
        return this;
    }

    public InneractiveAdRequestWithNative setMode(Mode mode) {
        mMode = mode;
        return this;
    }
}
