// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this app calls.
package com.google.android.gms.ads;

public class MobileAds {
    /**
     * The stand-in asks no ad server, so a request configuration changes nothing here.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
