package com.solratix.photo.cut.out.waterreflection;

import android.view.MenuItem;

import com.solratix.photo.cut.out.waterreflectionmanualdrwble.DrawMode;

class CutterMenuItemListener implements android.support.design.widget.v {
   final Cutter_acts owner;

   CutterMenuItemListener(Cutter_acts owner) {
      this.owner = owner;
   }

   /**
    * Returns true for the three drawing-mode items and false for any other item.
    */
   public boolean a(MenuItem item) {
      int itemId = item.getItemId();
      boolean handled;
      if(itemId == R.id.circle) {
         this.owner.cutterView.setDrawMode(DrawMode.CIRCLE);
         handled = true;
      } else if(itemId == R.id.manual) {
         // Help appears only when switching into manual mode, not when reselecting it, and only
         // while the preference allows it.
         if(this.owner.cutterView.getDrawMode() != DrawMode.MANUAL && HelpPrefs.isManualHelpShown(this.owner)) {
            this.owner.showManualHelp(true);
         }

         this.owner.cutterView.setDrawMode(DrawMode.MANUAL);
         handled = true;
      } else if(itemId == R.id.rectangular) {
         this.owner.cutterView.setDrawMode(DrawMode.RETANGULAR);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
