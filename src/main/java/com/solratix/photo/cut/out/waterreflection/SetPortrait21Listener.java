/*
 * Click handler that sets the activity's background image view to the drawable waterrefportait21;
 * any exception from that call is caught and dropped.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class SetPortrait21Listener implements View.OnClickListener {
   final Portrait_acts activity;

   SetPortrait21Listener(Portrait_acts activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      try {
         this.activity.backgroundView.setImageResource(R.drawable.waterrefportait21);
      } catch (Exception e) {
      }

   }
}
