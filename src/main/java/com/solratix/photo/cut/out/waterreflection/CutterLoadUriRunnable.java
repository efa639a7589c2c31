/*
 * Loads the given image Uri into the owner's cropView through loadAndShow, then sets the crop to
 * rectangular mode and forces a redraw. The mode change and redraw run only if loading returns
 * without throwing.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.net.Uri;

import com.solratix.photo.cut.out.waterreflectionmanualdrwble.DrawMode;

class CutterLoadUriRunnable implements Runnable {

   final Cutter_acts owner;
   private final Uri imageUri;

   CutterLoadUriRunnable(Cutter_acts owner, Uri imageUri) {
      this.owner = owner;
      this.imageUri = imageUri;
   }

   /**
    * Any Throwable from loading, errors included, goes to showErrorDialog with true instead of
    * propagating.
    */
   public void run() {
      try {
         this.owner.loadAndShow(this.owner.cropView, this.imageUri);
         this.owner.cropView.setDrawMode(DrawMode.RETANGULAR);
         this.owner.cropView.invalidate();
      } catch(Throwable e) {
         e.printStackTrace();
         this.owner.showErrorDialog(e, true);
      }

   }
}
