/*
 * Ad event listener whose close callback does nothing, so closing the ad triggers no further
 * action.
 */
package com.solratix.photo.cut.out.waterreflection;

import com.google.android.gms.ads.AdListener;

class GalleryAdListener extends AdListener {
   final My_woks activity;

   GalleryAdListener(My_woks activity) {
      this.activity = activity;
   }

   public void onAdClosed() {
   }
}
