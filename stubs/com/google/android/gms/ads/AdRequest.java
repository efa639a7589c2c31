// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest and its Builder (the library
// is not served here). Carries nothing: the stand-in ad never loads.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public Builder tagForChildDirectedTreatment(boolean tag) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
