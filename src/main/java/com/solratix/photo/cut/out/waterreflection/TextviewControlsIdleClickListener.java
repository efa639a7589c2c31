/*
 * Set on the controls panel of Textview_acts; the owner activity is kept in a package-visible
 * field, but onClick does not use it.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class TextviewControlsIdleClickListener implements View.OnClickListener {
   final Textview_acts owner;

   TextviewControlsIdleClickListener(Textview_acts owner) {
      this.owner = owner;
   }

   /**
    * Clicks do nothing here, but registering this listener still makes the view clickable.
    */
   public void onClick(View view) {}
}
