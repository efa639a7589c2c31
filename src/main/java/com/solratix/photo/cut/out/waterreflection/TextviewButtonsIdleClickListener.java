/*
 * Set on the button strip of Textview_acts so that area takes clicks; the owner it stores is not
 * used by onClick.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class TextviewButtonsIdleClickListener implements View.OnClickListener {
   final Textview_acts owner;

   TextviewButtonsIdleClickListener(Textview_acts owner) {
      this.owner = owner;
   }

   /**
    * No action on click, the same as TextviewControlsIdleClickListener.
    */
   public void onClick(View view) {}
}
