/*
 * Handles a dialog button on the cutter screen by opening its help dialog through
 * Cutter_acts.showHelpDialog.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.content.DialogInterface;

class CutterHelpClickListener implements DialogInterface.OnClickListener {
   /**
    * The Cutter_acts whose help dialog is opened.
    */
   final Cutter_acts owner;

   CutterHelpClickListener(Cutter_acts owner) {
      this.owner = owner;
   }

   /**
    * The help button of the "cut not ready" dialog shows how to cut, without the checkbox.
    */
   public void onClick(DialogInterface dialog, int which) {
      this.owner.showHelpDialog(false);
   }
}
