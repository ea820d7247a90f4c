// Stand-in for the Baidu SDK (com.baidu.mobad.feeds): feed request parameters.
package com.baidu.mobad.feeds;

public class RequestParameters {
    private final int mWidth;
    private final int mHeight;
    private final int mDownloadAppConfirmPolicy;

    private RequestParameters(Builder builder) {
        mWidth = builder.mWidth;
        mHeight = builder.mHeight;
        mDownloadAppConfirmPolicy = builder.mDownloadAppConfirmPolicy;
    }

    public static class Builder {
        private int mWidth;
        private int mHeight;
        private int mDownloadAppConfirmPolicy;

        public Builder setWidth(int width) {
            mWidth = width;
            return this;
        }

        public Builder setHeight(int height) {
            mHeight = height;
            return this;
        }

        public Builder downloadAppConfirmPolicy(int policy) {
            mDownloadAppConfirmPolicy = policy;
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}
