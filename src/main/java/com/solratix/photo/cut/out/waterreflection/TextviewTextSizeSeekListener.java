/*
 * Sets the text size of the owner's nameView directly from seek bar progress; one-argument
 * TextView.setTextSize reads the value in sp, so progress 18 gives 18sp.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.widget.SeekBar;

class TextviewTextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
   final Textview_acts owner;

   TextviewTextSizeSeekListener(Textview_acts owner) {
      this.owner = owner;
   }

   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      this.owner.nameView.setTextSize(progress);
   }

   public void onStartTrackingTouch(SeekBar seekBar) {}

   public void onStopTrackingTouch(SeekBar seekBar) {}
}
