/*
 * Dialog button listener that only dismisses the dialog it belongs to; the stored owner is not
 * used.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.content.DialogInterface;

class CutterDialogDismissClickListener implements DialogInterface.OnClickListener {
   final Cutter_acts owner;

   CutterDialogDismissClickListener(Cutter_acts owner) {
      this.owner = owner;
   }

   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
