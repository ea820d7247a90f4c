// Stand-in for the Fyber (Inneractive) SDK (com.fyber.inneractive.sdk.external): video playback events.
package com.fyber.inneractive.sdk.external;

public interface VideoContentListener {
    void onProgress(int totalDurationMillis, int positionMillis);

    void onCompleted();

    void onPlayerError();
}
