/*
 * Dialog button handler that finishes the held activity whichever button is pressed; any exception
 * thrown by finish is caught and dropped inside the click.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
   final Mainslasjs activity;

   FinishOnClickListener(Mainslasjs activity) {
      this.activity = activity;
   }

   @SuppressLint({"InlinedApi"})
   public void onClick(DialogInterface dialog, int which) {
      try {
         this.activity.finish();
      } catch (Exception e) {
      }

   }
}
