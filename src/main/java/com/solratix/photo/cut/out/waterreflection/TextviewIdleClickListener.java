package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class TextviewIdleClickListener implements View.OnClickListener {
   final Textview_acts owner;

   TextviewIdleClickListener(Textview_acts owner) {
      this.owner = owner;
   }

   /**
    * Clicks do nothing here, but registering this listener still makes the view clickable.
    */
   public void onClick(View view) {}
}
