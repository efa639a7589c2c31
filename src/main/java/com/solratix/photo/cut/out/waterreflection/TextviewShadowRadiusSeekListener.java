/*
 * Sets the owner's shadow radius from seek bar progress and reapplies the nameView shadow with the
 * stored offsets and color.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.widget.SeekBar;

class TextviewShadowRadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
   final Textview_acts owner;

   TextviewShadowRadiusSeekListener(Textview_acts owner) {
      this.owner = owner;
   }

   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Unlike the dx and dy bars, there is no shift here: progress 8 gives radius 8, and 0 gives
      // radius 0.
      this.owner.shadowRadius = progress;
      this.owner.nameView.setShadowLayer(this.owner.shadowRadius, this.owner.shadowDx, this.owner.shadowDy, this.owner.shadowColor);
   }

   public void onStartTrackingTouch(SeekBar seekBar) {}

   public void onStopTrackingTouch(SeekBar seekBar) {}
}
