package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class TextviewIdleClickListenerTwo implements View.OnClickListener {
   final Textview_acts owner;

   TextviewIdleClickListenerTwo(Textview_acts owner) {
      this.owner = owner;
   }

   /**
    * No action on click, the same as TextviewIdleClickListener.
    */
   public void onClick(View view) {}
}
