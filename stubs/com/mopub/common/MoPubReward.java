// Stand-in for the MoPub SDK (com.mopub.common): a rewarded video's reward.
package com.mopub.common;

/**
 * Builds only successful rewards; MoPub's own class also offers failure().
 */
public class MoPubReward {
    private final boolean mSuccessful;
    private final String mLabel;
    private final int mAmount;

    private MoPubReward(boolean successful, String label, int amount) {
        mSuccessful = successful;
        mLabel = label;
        mAmount = amount;
    }

    public static MoPubReward success(String label, int amount) {
        return new MoPubReward(true, label, amount);
    }

    public boolean isSuccessful() {
        return mSuccessful;
    }

    public String getLabel() {
        return mLabel;
    }

    public int getAmount() {
        return mAmount;
    }
}
