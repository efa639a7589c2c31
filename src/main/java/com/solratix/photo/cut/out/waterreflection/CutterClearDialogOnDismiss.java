/*
 * Clears the cutter screen's stored dialog whenever that dialog is dismissed, however it was
 * closed.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.content.DialogInterface;

class CutterClearDialogOnDismiss implements DialogInterface.OnDismissListener {
   /**
    * The Cutter_acts whose dialog field is reset.
    */
   final Cutter_acts owner;

   CutterClearDialogOnDismiss(Cutter_acts owner) {
      this.owner = owner;
   }

   public void onDismiss(DialogInterface dialog) {
      // Clears the reference so a closed dialog is not still treated as active.
      this.owner.dialog = null;
   }
}
