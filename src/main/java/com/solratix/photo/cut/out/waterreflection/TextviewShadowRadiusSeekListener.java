package com.solratix.photo.cut.out.waterreflection;

import android.widget.SeekBar;
import android.widget.TextView;

class TextviewShadowRadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
   final Textview_acts owner;

   TextviewShadowRadiusSeekListener(Textview_acts owner) {
      this.owner = owner;
   }

   /**
    * Progress is used directly as the blur radius. setShadowLayer replaces the whole shadow, so
    * all four stored values are passed again.
    */
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      float radius = (float)progress;
      this.owner.defaultBlurRadius = radius;
      TextView textView = this.owner.nameView;
      Textview_acts activity = this.owner;
      textView.setShadowLayer(activity.defaultBlurRadius, activity.defaultShadowDx, activity.defaultShadowDy, activity.shadowColor);
   }

   public void onStartTrackingTouch(SeekBar seekBar) {}

   public void onStopTrackingTouch(SeekBar seekBar) {}
}
