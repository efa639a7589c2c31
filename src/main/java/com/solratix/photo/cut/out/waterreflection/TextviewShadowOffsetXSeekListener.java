package com.solratix.photo.cut.out.waterreflection;

import android.widget.SeekBar;
import android.widget.TextView;

class TextviewShadowOffsetXSeekListener implements SeekBar.OnSeekBarChangeListener {
   final Textview_acts owner;

   TextviewShadowOffsetXSeekListener(Textview_acts owner) {
      this.owner = owner;
   }

   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Centers the seek bar at 15: progress 0 gives dx -15, 15 gives 0 and 30 gives +15. The
      // other shadow values are kept.
      float offset = (float)(progress - 15);
      this.owner.defaultShadowDx = offset;
      TextView textView = this.owner.nameView;
      Textview_acts activity = this.owner;
      textView.setShadowLayer(activity.defaultBlurRadius, activity.defaultShadowDx, activity.defaultShadowDy, activity.shadowColor);
   }

   public void onStartTrackingTouch(SeekBar seekBar) {}

   public void onStopTrackingTouch(SeekBar seekBar) {}
}
