package com.solratix.photo.cut.out.waterreflection;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class EraseYesListener implements DialogInterface.OnClickListener {
   final EraseConfirmListener2 owner;

   EraseYesListener(EraseConfirmListener2 owner) {
      this.owner = owner;
   }

   @SuppressLint({"InlinedApi"})
   public void onClick(DialogInterface dialog, int which) {
      // A confirmed erase clears the touch handler, reached through the listener that built the
      // dialog.
      this.owner.activity.touchHandler.onTouchDown();
   }
}
