// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener (the library is not served
// here). Only the callback the app overrides; the stand-in ad never calls it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
