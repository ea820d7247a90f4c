// Stand-in for the MoPub SDK (com.mopub.common): told when the SDK init is done.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
