/*
 * Moves the shadow of the owner's nameView horizontally as the seek bar changes.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.widget.SeekBar;

class TextviewShadowOffsetXSeekListener implements SeekBar.OnSeekBarChangeListener {
   final Textview_acts owner;

   TextviewShadowOffsetXSeekListener(Textview_acts owner) {
      this.owner = owner;
   }

   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Progress is shifted down by 15 to allow negative offsets, so 0 gives -15 and 20 gives 5.
      // All four shadow fields are reapplied, so the other shadow settings are kept.
      this.owner.shadowDx = progress - 15;
      this.owner.nameView.setShadowLayer(this.owner.shadowRadius, this.owner.shadowDx, this.owner.shadowDy, this.owner.shadowColor);
   }

   public void onStartTrackingTouch(SeekBar seekBar) {}

   public void onStopTrackingTouch(SeekBar seekBar) {}
}
