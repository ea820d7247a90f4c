// Stand-in for the SDK's mediation core (com.we.sdk.core): view ids.
package com.we.sdk.core.api.utils;

import android.view.View;

public class ViewUtil {
    public static int generateViewIdCompat() {
        return View.generateViewId();
    }
}
