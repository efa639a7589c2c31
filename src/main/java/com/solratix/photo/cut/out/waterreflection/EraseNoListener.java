package com.solratix.photo.cut.out.waterreflection;

import android.content.DialogInterface;

class EraseNoListener implements DialogInterface.OnClickListener {
   final EraseConfirmListener2 owner;

   EraseNoListener(EraseConfirmListener2 owner) {
      this.owner = owner;
   }

   /**
    * Choosing No does nothing here; the alert dialog closes itself.
    */
   public void onClick(DialogInterface dialog, int which) {
   }
}
