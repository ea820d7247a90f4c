// Stand-in for the SDK's mediation core (com.we.sdk.core): the rewarded video's reward and server-side reward data.
package com.we.sdk.core.api.ad;

public class RewardedVideoAd {
    private RewardedVideoAd() {
    }

    public static class RewardItem {
        private final String mLabel;
        private final int mAmount;

        public RewardItem(String label, int amount) {
            mLabel = label;
            mAmount = amount;
        }

        public String getLabel() {
            return mLabel;
        }

        public int getAmount() {
            return mAmount;
        }

        @Override
        public String toString() {
            return mLabel + " " + mAmount;
        }
    }

    public static class RewardInData {
        private final String mUserId;
        private final String mCurrency;

        public RewardInData(String userId, String currency) {
            mUserId = userId;
            mCurrency = currency;
        }

        public String getUserId() {
            return mUserId;
        }

        public String getCurrency() {
            return mCurrency;
        }
    }
}
