// Stand-in for the SDK's mediation core (com.we.sdk.core): a lifecycle listener that does nothing.
package com.we.sdk.core.api.ad.lifecycle;

import android.app.Activity;
import android.support.annotation.NonNull;

public class SimpleLifecycleListener implements LifecycleListener {
    @Override
    public void onCreate(@NonNull Activity activity) {
    }

    @Override
    public void onStart(@NonNull Activity activity) {
    }

    @Override
    public void onResume(@NonNull Activity activity) {
    }

    @Override
    public void onPause(@NonNull Activity activity) {
    }

    @Override
    public void onStop(@NonNull Activity activity) {
    }

    @Override
    public void onDestroy(@NonNull Activity activity) {
    }

    @Override
    public void onBackPressed(@NonNull Activity activity) {
    }
}
