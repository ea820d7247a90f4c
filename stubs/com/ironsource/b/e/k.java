// Stand-in for the IronSource SDK (com.ironsource.b.e.k, obfuscated): a placement, c() its reward name, d() its amount.
package com.ironsource.b.e;

public class k {
    private final String mRewardName;
    private final int mRewardAmount;

    public k(String rewardName, int rewardAmount) {
        mRewardName = rewardName;
        mRewardAmount = rewardAmount;
    }

    public String c() {
        return mRewardName;
    }

    public int d() {
        return mRewardAmount;
    }
}
