/*
 * Takes both the static active image sticker and the active text sticker out of edit mode on
 * click; each is skipped when null, so either may be unset.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class TextviewClearEditClickListener implements View.OnClickListener {
   final Textview_acts owner;

   TextviewClearEditClickListener(Textview_acts owner) {
      this.owner = owner;
   }

   public void onClick(View view) {
      if(Textview_acts.activeImageSticker != null) {
         Textview_acts.activeImageSticker.setInEdit(false);
      }

      if(Textview_acts.activeTextSticker != null) {
         Textview_acts.activeTextSticker.setInEdit(false);
      }

   }
}
