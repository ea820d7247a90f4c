// Stand-in for the AdColony SDK (com.adcolony.sdk): app options, keeps the GDPR settings.
package com.adcolony.sdk;

public class AdColonyAppOptions {
    private String mGdprConsentString;
    private boolean mGdprRequired;

    public AdColonyAppOptions setGDPRConsentString(String consentString) {
        mGdprConsentString = consentString;
        return this;
    }

    public AdColonyAppOptions setGDPRRequired(boolean required) {
        mGdprRequired = required;
        return this;
    }
}
