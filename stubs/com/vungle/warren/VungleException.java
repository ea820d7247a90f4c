// Stand-in for the Vungle SDK (com.vungle.warren): an SDK error with its exception code.
package com.vungle.warren;

public class VungleException extends Exception {
    public static final int NO_SERVE = 1;
    public static final int PLACEMENT_NOT_FOUND = 2;
    public static final int INVALID_APP_ID = 3;
    public static final int VUNGLE_NOT_INITIALIZED = 4;
    private static final String[] MESSAGES = {"Unknown error", "No ad to serve", "Placement not found",
            "Invalid app id", "Vungle is not initialized"};
    private final int mExceptionCode;

    public VungleException(int exceptionCode) {
        super(MESSAGES[exceptionCode]);
        mExceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return mExceptionCode;
    }
}
