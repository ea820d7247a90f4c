// Stand-in for the Fyber (Inneractive) SDK (com.fyber.inneractive.sdk.external): an ad request for one spot id.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdRequest {
    final String mSpotId;
    InneractiveUserConfig mUserConfig;

    public InneractiveAdRequest(String spotId) {
        mSpotId = spotId;
    }

    public void setUserParams(InneractiveUserConfig userConfig) {
        mUserConfig = userConfig;
    }
}
