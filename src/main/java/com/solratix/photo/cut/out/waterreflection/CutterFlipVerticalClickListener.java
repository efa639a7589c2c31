/*
 * On each click, stores the ImageView's current drawable and bitmap in the activity's preview
 * fields. It then shows the result of Cutter_acts.flipVertical applied to that bitmap.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

class CutterFlipVerticalClickListener implements View.OnClickListener {
   /**
    * The activity whose preview fields and flipVertical are used.
    */
   final Cutter_acts activity;
   private final ImageView imageView;

   CutterFlipVerticalClickListener(Cutter_acts activity, ImageView imageView) {
      this.activity = activity;
      this.imageView = imageView;
   }

   public void onClick(View view) {
      // The view must currently show a BitmapDrawable; anything else throws ClassCastException.
      this.activity.previewDrawable = (BitmapDrawable)this.imageView.getDrawable();
      // When the click finishes, the preview fields hold the image from before this click, not the
      // new one.
      this.activity.previewBitmap = this.activity.previewDrawable.getBitmap();
      // Each click transforms the image already shown, so repeated clicks compound the effect.
      BitmapDrawable drawable = new BitmapDrawable(this.activity.getResources(), this.activity.flipVertical(this.activity.previewBitmap));
      this.imageView.setImageDrawable(drawable);
   }
}
