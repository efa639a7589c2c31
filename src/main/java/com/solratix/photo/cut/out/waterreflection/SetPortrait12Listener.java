/*
 * Click handler that sets the activity's background image view to the drawable waterrefportait12;
 * any exception from that call is caught and dropped.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class SetPortrait12Listener implements View.OnClickListener {
   final Portrait_acts activity;

   SetPortrait12Listener(Portrait_acts activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      try {
         this.activity.backgroundView.setImageResource(R.drawable.waterrefportait12);
      } catch (Exception e) {
      }

   }
}
