// Stand-in for the Google Mobile Ads SDK (com.google.ads.mediation.admob): the AdMob adapter class, a key for network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
