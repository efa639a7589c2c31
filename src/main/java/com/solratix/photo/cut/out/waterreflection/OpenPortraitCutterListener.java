package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class OpenPortraitCutterListener implements View.OnClickListener {
   final Portrait_acts activity;

   OpenPortraitCutterListener(Portrait_acts activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      try {
         // 8 is View.GONE. If a step throws, the steps after it are skipped without notice.
         this.activity.landScroll.setVisibility(8);
         this.activity.touchHandler.onTouchDown();
         this.activity.showSavedImages();
      } catch (Exception e) {
         ;
      }

   }
}
