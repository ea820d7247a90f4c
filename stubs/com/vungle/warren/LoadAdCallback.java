// Stand-in for the Vungle SDK (com.vungle.warren): told how an ad load for a placement went.
package com.vungle.warren;

public interface LoadAdCallback {
    void onAdLoad(String id);

    void onError(String id, Throwable throwable);
}
