/*
 * Dialog button listener that finishes the owning Cutter_acts activity, whatever button index is
 * passed in.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.content.DialogInterface;

class CutterExitClickListener implements DialogInterface.OnClickListener {
   final Cutter_acts owner;

   CutterExitClickListener(Cutter_acts owner) {
      this.owner = owner;
   }

   public void onClick(DialogInterface dialog, int which) {
      this.owner.finish();
   }
}
