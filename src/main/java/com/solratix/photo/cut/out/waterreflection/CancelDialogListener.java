/*
 * Dialog button handler that cancels the dialog whose button was pressed, whatever the button
 * index.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
   final Mainslasjs activity;

   CancelDialogListener(Mainslasjs activity) {
      this.activity = activity;
   }

   public void onClick(DialogInterface dialog, int which) {
      dialog.cancel();
   }
}
