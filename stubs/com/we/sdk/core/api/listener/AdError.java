// Stand-in for the SDK's mediation core (com.we.sdk.core): an ad error, its kind plus appended details.
package com.we.sdk.core.api.listener;

import java.util.ArrayList;
import java.util.List;

public class AdError {
    private final String mKind;
    private final List<String> mDetails = new ArrayList<>();

    private AdError(String kind) {
        mKind = kind;
    }

    public static AdError TIMEOUT() {
        return new AdError("TIMEOUT");
    }

    public static AdError NO_FILL() {
        return new AdError("NO_FILL");
    }

    public static AdError NETWORK_ERROR() {
        return new AdError("NETWORK_ERROR");
    }

    public static AdError INVALID_REQUEST() {
        return new AdError("INVALID_REQUEST");
    }

    public static AdError INTERNAL_ERROR() {
        return new AdError("INTERNAL_ERROR");
    }

    public AdError appendError(Object detail) {
        mDetails.add(String.valueOf(detail));
        return this;
    }

    public AdError appendError(int code, String message) {
        mDetails.add(code + " " + message);
        return this;
    }

    @Override
    public String toString() {
        if (mDetails.isEmpty()) {
            return mKind;
        }
        StringBuilder sb = new StringBuilder(mKind).append(": ");
        for (int i = 0; i < mDetails.size(); i++) {
            sb.append(i == 0 ? "" : ", ").append(mDetails.get(i));
        }
        return sb.toString();
    }
}
