/*
 * Erase button handler for Portrait_acts. It hides landScroll and shows a cancelable Yes/No alert
 * built on the activity's exitDialogBuilder. The Yes and No handlers are given this listener, so
 * they reach the activity through its activity field.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.app.AlertDialog;
import android.view.View;

class PortraitEraseConfirmListener implements View.OnClickListener {
   final Portrait_acts activity;

   PortraitEraseConfirmListener(Portrait_acts activity) {
      this.activity = activity;
   }

   /**
    * Hides the scroller and asks for confirmation. Only Yes clears; No or cancelling leaves
    * everything as it was.
    */
   public void onClick(View v) {
      try {
         this.activity.landScroll.setVisibility(View.GONE);
         // The builder is stored on the activity and rebuilt on every click.
         this.activity.exitDialogBuilder = new AlertDialog.Builder(this.activity);
         this.activity.exitDialogBuilder.setMessage("Are you sure want to Erase ?");
         this.activity.exitDialogBuilder.setCancelable(true);
         this.activity.exitDialogBuilder.setPositiveButton("Yes", new PortraitEraseYesListener(this));
         this.activity.exitDialogBuilder.setNegativeButton("No", new PortraitEraseNoListener(this));
         AlertDialog alert = this.activity.exitDialogBuilder.create();
         // A failure after the first step leaves landScroll hidden with no dialog shown.
         alert.show();
      } catch (Exception e) {
      }

   }
}
