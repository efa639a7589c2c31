// Stand-in for Google Mobile Ads' com.google.android.gms.ads.InterstitialAd (the library is not
// served here). A plain stand-in that never loads an ad: isLoaded() is always false, so show() is
// never reached by the app and does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
