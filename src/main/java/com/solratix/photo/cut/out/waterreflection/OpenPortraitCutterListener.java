/*
 * Opens the cutter dialog of Portrait_acts after hiding landScroll and resetting touchHandler.
 * There is no isReady check, so it runs whether or not an image has been picked.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class OpenPortraitCutterListener implements View.OnClickListener {
   final Portrait_acts activity;

   OpenPortraitCutterListener(Portrait_acts activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      try {
         // If a step throws, the steps after it are skipped without notice.
         this.activity.landScroll.setVisibility(View.GONE);
         this.activity.touchHandler.onTouchDown();
         this.activity.showCutterDialog();
      } catch (Exception e) {
      }

   }
}
