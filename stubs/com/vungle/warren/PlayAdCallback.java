// Stand-in for the Vungle SDK (com.vungle.warren): told of an ad's start, end and errors while it shows.
package com.vungle.warren;

public interface PlayAdCallback {
    void onAdStart(String id);

    void onAdEnd(String id, boolean completed, boolean isCTAClicked);

    void onError(String id, Throwable throwable);
}
