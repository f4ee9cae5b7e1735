// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this app calls.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    public static class Builder {
        /**
         * Test devices matter only to a real ad server; the stand-in serves every device alike.
         */
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public RequestConfiguration build() {
            // Unlike the SDK's, the result keeps no test device ids.
            return new RequestConfiguration();
        }
    }
}
