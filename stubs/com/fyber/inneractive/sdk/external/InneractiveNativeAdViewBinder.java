// Stand-in for the Fyber (Inneractive) SDK (com.fyber.inneractive.sdk.external): ids of the app's views a native ad is bound to.
package com.fyber.inneractive.sdk.external;

public class InneractiveNativeAdViewBinder {
    int mIconId, mTitleId, mContentHostId, mDescriptionId, mActionButtonId;

    public static class Builder {
        private final InneractiveNativeAdViewBinder mBinder = new InneractiveNativeAdViewBinder();

        public Builder setIconViewId(int id) {
            mBinder.mIconId = id;
            return this;
        }

        public Builder setTitleViewId(int id) {
            mBinder.mTitleId = id;
            return this;
        }

        public Builder setContentHostViewId(int id) {
            mBinder.mContentHostId = id;
            return this;
        }

        public Builder setDescriptionViewId(int id) {
            mBinder.mDescriptionId = id;
            return this;
        }

        public Builder setActionButtonViewId(int id) {
            mBinder.mActionButtonId = id;
            return this;
        }

        public InneractiveNativeAdViewBinder build() {
            return mBinder;
        }
    }
}
