// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): the user and currency a server-side reward is for.
package com.facebook.ads;

public class RewardData {
    private final String mUserID;
    private final String mCurrency;

    public RewardData(String userID, String currency) {
        mUserID = userID;
        mCurrency = currency;
    }

    public String getUserID() { return mUserID; }
}
