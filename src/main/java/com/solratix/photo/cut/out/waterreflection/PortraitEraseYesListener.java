/*
 * Positive-button handler of the erase alert built by PortraitEraseConfirmListener. It holds that
 * listener only to reach Portrait_acts, and AlertDialog dismisses itself after any button click.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class PortraitEraseYesListener implements DialogInterface.OnClickListener {
   final PortraitEraseConfirmListener owner;

   PortraitEraseYesListener(PortraitEraseConfirmListener owner) {
      this.owner = owner;
   }

   @SuppressLint({"InlinedApi"})
   public void onClick(DialogInterface dialog, int which) {
      // A confirmed erase clears the touch handler, reached through the listener that built the
      // dialog.
      this.owner.activity.touchHandler.onTouchDown();
   }
}
