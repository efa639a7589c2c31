/*
 * Switches the owner's cropView between circle, manual and rectangular draw modes when a
 * bottom-navigation item is picked.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.MenuItem;

import com.solratix.photo.cut.out.waterreflectionmanualdrwble.DrawMode;

class CutterMenuItemListener implements android.support.design.widget.BottomNavigationView.OnNavigationItemSelectedListener {
   final Cutter_acts owner;

   CutterMenuItemListener(Cutter_acts owner) {
      this.owner = owner;
   }

   public boolean onNavigationItemSelected(MenuItem item) {
      int itemId = item.getItemId();
      boolean handled;
      if(itemId == R.id.circle) {
         this.owner.cropView.setDrawMode(DrawMode.CIRCLE);
         handled = true;
      } else if(itemId == R.id.manual) {
         // Help is offered only when entering manual mode from another mode, and only while
         // HelpPrefs allows it; reselecting manual shows nothing.
         if(this.owner.cropView.getDrawMode() != DrawMode.MANUAL && HelpPrefs.shouldShowManualHelp(this.owner)) {
            this.owner.showHelpDialog(true);
         }

         this.owner.cropView.setDrawMode(DrawMode.MANUAL);
         handled = true;
      } else if(itemId == R.id.rectangular) {
         this.owner.cropView.setDrawMode(DrawMode.RETANGULAR);
         handled = true;
      } else {
         handled = false;
      }

      // Returning false for any other id leaves that item unselected in the navigation bar.
      return handled;
   }
}
