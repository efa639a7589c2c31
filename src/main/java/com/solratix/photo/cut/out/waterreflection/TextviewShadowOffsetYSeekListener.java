package com.solratix.photo.cut.out.waterreflection;

import android.widget.SeekBar;
import android.widget.TextView;

class TextviewShadowOffsetYSeekListener implements SeekBar.OnSeekBarChangeListener {

   final Textview_acts owner;

   TextviewShadowOffsetYSeekListener(Textview_acts owner) {
      this.owner = owner;
   }

   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Same centering as the X offset, so progress 20 gives dy 5. Blur, dx and color are reused
      // unchanged.
      float offset = (float)(progress - 15);
      this.owner.defaultShadowDy = offset;
      TextView textView = this.owner.nameView;
      Textview_acts activity = this.owner;
      textView.setShadowLayer(activity.defaultBlurRadius, activity.defaultShadowDx, activity.defaultShadowDy, activity.shadowColor);
   }

   public void onStartTrackingTouch(SeekBar seekBar) {}

   public void onStopTrackingTouch(SeekBar seekBar) {}
}
