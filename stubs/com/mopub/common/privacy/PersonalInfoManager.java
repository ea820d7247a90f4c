// Stand-in for the MoPub SDK (com.mopub.common.privacy): keeps the user's consent to personal info.
package com.mopub.common.privacy;

public class PersonalInfoManager {
    private boolean mConsent;

    public void grantConsent() {
        mConsent = true;
    }

    public void revokeConsent() {
        mConsent = false;
    }
}
