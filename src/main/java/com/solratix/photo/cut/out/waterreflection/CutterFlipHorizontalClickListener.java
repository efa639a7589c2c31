/*
 * On each click, stores the ImageView's drawable and bitmap in the activity's preview fields. It
 * then replaces the picture with the result of Cutter_acts.flipHorizontal.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

class CutterFlipHorizontalClickListener implements View.OnClickListener {

   final Cutter_acts owner;
   private final ImageView imageView;


   CutterFlipHorizontalClickListener(Cutter_acts owner, ImageView imageView) {
      this.owner = owner;
      this.imageView = imageView;
   }

   /**
    * Transforms whatever the view currently shows, so repeated clicks transform the result again.
    * The cast fails unless the view holds a BitmapDrawable.
    */
   public void onClick(View view) {
      // After the click, previewDrawable and previewBitmap hold the image from before this click,
      // not the flipped one.
      this.owner.previewDrawable = (BitmapDrawable)this.imageView.getDrawable();
      this.owner.previewBitmap = this.owner.previewDrawable.getBitmap();
      BitmapDrawable drawable = new BitmapDrawable(this.owner.getResources(), this.owner.flipHorizontal(this.owner.previewBitmap));
      this.imageView.setImageDrawable(drawable);
   }
}
