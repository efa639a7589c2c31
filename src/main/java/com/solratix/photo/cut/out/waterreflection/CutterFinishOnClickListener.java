/*
 * Dialog button listener that finishes the owning activity only when built with finishOnOk true;
 * when built with false, a click does nothing.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.content.DialogInterface;

class CutterFinishOnClickListener implements DialogInterface.OnClickListener {
   final Cutter_acts owner;
   private final boolean finishOnOk;

   CutterFinishOnClickListener(Cutter_acts owner, boolean finishOnOk) {
      this.owner = owner;
      this.finishOnOk = finishOnOk;
   }

   public void onClick(DialogInterface dialog, int which) {
      if(this.finishOnOk) {
         this.owner.finish();
      }

   }
}
