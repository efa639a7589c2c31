/*
 * Click handler that sets the activity's background image view to the drawable waterrefportait26;
 * any exception from that call is caught and dropped.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class SetPortrait26Listener implements View.OnClickListener {
   final Portrait_acts activity;

   SetPortrait26Listener(Portrait_acts activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      try {
         this.activity.backgroundView.setImageResource(R.drawable.waterrefportait26);
      } catch (Exception e) {
      }

   }
}
