/*
 * Click handler that sets the activity's background image view to the drawable waterrefportait23;
 * any exception from that call is caught and dropped.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class SetPortrait23Listener implements View.OnClickListener {
   final Portrait_acts activity;

   SetPortrait23Listener(Portrait_acts activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      try {
         this.activity.backgroundView.setImageResource(R.drawable.waterrefportait23);
      } catch (Exception e) {
      }

   }
}
