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
    * Any Throwable from loading, errors included, goes to handleError with true instead of
    * propagating.
    */
   public void run() {
      try {
         Cutter_acts.loadUriIntoCutter(this.owner, this.owner.cutterView, this.imageUri);
         // Rectangular mode is set only after a successful load.
         this.owner.cutterView.setDrawMode(DrawMode.RETANGULAR);
         this.owner.cutterView.invalidate();
      } catch(Throwable e) {
         e.printStackTrace();
         this.owner.handleError(e, true);
      }

   }
}
