package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class ToggleVisibilityListener implements View.OnClickListener {
   final Portrait_acts activity;

   ToggleVisibilityListener(Portrait_acts activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      // Toggles the scroller between GONE and VISIBLE; INVISIBLE counts as shown and
      // becomes GONE.
      if (this.activity.landScroll.getVisibility() == View.GONE) {
         this.activity.landScroll.setVisibility(View.VISIBLE);
      } else {
         this.activity.landScroll.setVisibility(View.GONE);
      }

   }
}
