// Stand-in for the Fyber (Inneractive) SDK (com.fyber.inneractive.sdk.external): base of the unit controllers: the spot they were added to and their content controllers.
package com.fyber.inneractive.sdk.external;

import java.util.ArrayList;
import java.util.List;

public abstract class InneractiveUnitController {
    InneractiveAdSpot mSpot;
    final List<InneractiveContentController> mContentControllers = new ArrayList<>();

    public void addContentController(InneractiveContentController controller) {
        mContentControllers.add(controller);
    }

    /** True while callbacks may still be delivered (the spot is not destroyed). */
    boolean isActive() {
        return mSpot != null && !mSpot.mDestroyed;
    }
}
