package com.solratix.photo.cut.out.waterreflection;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

class CutterSetBitmapAltClickListener implements View.OnClickListener {

   final Cutter_acts owner;
   private final ImageView imageView;


   CutterSetBitmapAltClickListener(Cutter_acts owner, ImageView imageView) {
      this.owner = owner;
      this.imageView = imageView;
   }

   /**
    * Same flow as CutterSetBitmapClickListener, but with transformBitmapAlt. Repeated clicks
    * compound, and a BitmapDrawable is required.
    */
   public void onClick(View view) {
      Cutter_acts activity = this.owner;
      activity.sourceDrawable = (BitmapDrawable)this.imageView.getDrawable();
      this.owner.currentBitmap = this.owner.sourceDrawable.getBitmap();
      Resources resources = this.owner.getResources();
      Cutter_acts target = this.owner;
      Cutter_acts source = this.owner;
      BitmapDrawable drawable = new BitmapDrawable(resources, Cutter_acts.transformBitmapAlt(target, source.currentBitmap));
      this.imageView.setImageDrawable(drawable);
   }
}
