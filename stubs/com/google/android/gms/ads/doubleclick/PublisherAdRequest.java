// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.doubleclick): a publisher ad request with network extras.
package com.google.android.gms.ads.doubleclick;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class PublisherAdRequest {
    private final Map<Class<?>, Bundle> mExtras;

    private PublisherAdRequest(Map<Class<?>, Bundle> extras) {
        mExtras = extras;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return mExtras.get(adapterClass);
    }

    /**
     * Only network extras are kept; the SDK's builder also takes custom targeting, a
     * publisher-provided id and more.
     */
    public static final class Builder {
        private final Map<Class<?>, Bundle> mExtras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            mExtras.put(adapterClass, extras);
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(new HashMap<>(mExtras));
        }
    }
}
