/*
 * Checkbox listener that saves the inverse of the box's checked state through HelpPrefs, so a
 * checked box turns the manual-mode help off.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.widget.CompoundButton;

class CutterCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   final Cutter_acts owner;

   CutterCheckedChangeListener(Cutter_acts owner) {
      this.owner = owner;
   }

   public void onCheckedChanged(CompoundButton button, boolean isChecked) {
      HelpPrefs.setShowManualHelp(this.owner, !button.isChecked());
   }
}
