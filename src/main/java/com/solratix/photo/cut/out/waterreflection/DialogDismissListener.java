/*
 * View click handler bound to one dialog at construction; any click on the view it is attached to
 * dismisses that dialog.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
   final Mainslasjs activity;
   private final Dialog dialog;

   DialogDismissListener(Mainslasjs activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   public void onClick(View v) {
      this.dialog.dismiss();
   }
}
