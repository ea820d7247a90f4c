// Stand-in for the SDK's mediation core (com.we.sdk.core): the Activity lifecycle the core forwards to an adapter.
package com.we.sdk.core.api.ad.lifecycle;

import android.app.Activity;
import android.support.annotation.NonNull;

public interface LifecycleListener {
    void onCreate(@NonNull Activity activity);

    void onStart(@NonNull Activity activity);

    void onResume(@NonNull Activity activity);

    void onPause(@NonNull Activity activity);

    void onStop(@NonNull Activity activity);

    void onDestroy(@NonNull Activity activity);

    void onBackPressed(@NonNull Activity activity);
}
