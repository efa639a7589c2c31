/*
 * Negative-button handler of the erase alert. It keeps a reference to the
 * PortraitEraseConfirmListener that built the dialog but takes no action when clicked.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.content.DialogInterface;

class PortraitEraseNoListener implements DialogInterface.OnClickListener {
   final PortraitEraseConfirmListener owner;

   PortraitEraseNoListener(PortraitEraseConfirmListener owner) {
      this.owner = owner;
   }

   /**
    * Choosing No does nothing here; the alert dialog closes itself.
    */
   public void onClick(DialogInterface dialog, int which) {
   }
}
