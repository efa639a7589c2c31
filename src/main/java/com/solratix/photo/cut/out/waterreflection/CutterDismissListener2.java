package com.solratix.photo.cut.out.waterreflection;

import android.content.DialogInterface;

class CutterDismissListener2 implements DialogInterface.OnDismissListener {
   final Cutter_acts owner;

   CutterDismissListener2(Cutter_acts owner) {
      this.owner = owner;
   }

   public void onDismiss(DialogInterface dialog) {
      // Clears the reference so a closed dialog is not still treated as active.
      this.owner.dialog = null;
   }
}
