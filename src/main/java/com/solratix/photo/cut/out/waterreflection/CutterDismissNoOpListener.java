/*
 * Dialog button listener whose click has no effect; it holds the owner without ever reading it.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.content.DialogInterface;

class CutterDismissNoOpListener implements DialogInterface.OnClickListener {
   final Cutter_acts owner;

   CutterDismissNoOpListener(Cutter_acts owner) {
      this.owner = owner;
   }

   public void onClick(DialogInterface dialog, int which) {}
}
