package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class ToggleVisibilityListener implements View.OnClickListener {
   final Portrait_acts activity;

   ToggleVisibilityListener(Portrait_acts activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      // Toggles the scroller between GONE (8) and VISIBLE (0); INVISIBLE counts as shown and
      // becomes GONE.
      if (this.activity.landScroll.getVisibility() == 8) {
         this.activity.landScroll.setVisibility(0);
      } else {
         this.activity.landScroll.setVisibility(8);
      }

   }
}
