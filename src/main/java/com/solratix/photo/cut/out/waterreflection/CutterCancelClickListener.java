/*
 * Dialog button listener whose click does nothing; it stores the owner but never reads it.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.content.DialogInterface;

class CutterCancelClickListener implements DialogInterface.OnClickListener {
   final Cutter_acts owner;

   CutterCancelClickListener(Cutter_acts owner) {
      this.owner = owner;
   }

   public void onClick(DialogInterface dialog, int which) {}
}
