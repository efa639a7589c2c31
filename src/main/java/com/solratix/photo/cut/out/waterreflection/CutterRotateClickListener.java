/*
 * On each click, stores the ImageView's drawable and bitmap in the activity's preview fields. It
 * then shows the result of Cutter_acts.rotateBitmap applied to that bitmap.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

class CutterRotateClickListener implements View.OnClickListener {

   final Cutter_acts owner;
   private final ImageView imageView;


   CutterRotateClickListener(Cutter_acts owner, ImageView imageView) {
      this.owner = owner;
      this.imageView = imageView;
   }

   /**
    * Same flow as CutterFlipHorizontalClickListener, but rotating. Repeated clicks
    * compound, and a BitmapDrawable is required.
    */
   public void onClick(View view) {
      // Once the click finishes, the preview fields hold the image from before the rotation.
      this.owner.previewDrawable = (BitmapDrawable)this.imageView.getDrawable();
      this.owner.previewBitmap = this.owner.previewDrawable.getBitmap();
      BitmapDrawable drawable = new BitmapDrawable(this.owner.getResources(), this.owner.rotateBitmap(this.owner.previewBitmap));
      // The new drawable is built with the activity's resources, so it takes their display
      // density.
      this.imageView.setImageDrawable(drawable);
   }
}
