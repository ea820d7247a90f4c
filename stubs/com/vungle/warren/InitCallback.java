// Stand-in for the Vungle SDK (com.vungle.warren): told how the SDK init went.
package com.vungle.warren;

public interface InitCallback {
    void onSuccess();

    void onError(Throwable throwable);
}
