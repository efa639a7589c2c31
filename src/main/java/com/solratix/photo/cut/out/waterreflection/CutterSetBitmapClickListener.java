package com.solratix.photo.cut.out.waterreflection;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

class CutterSetBitmapClickListener implements View.OnClickListener {

   final Cutter_acts owner;
   private final ImageView imageView;


   CutterSetBitmapClickListener(Cutter_acts owner, ImageView imageView) {
      this.owner = owner;
      this.imageView = imageView;
   }

   /**
    * Transforms whatever the view currently shows, so repeated clicks transform the result again.
    * The cast fails unless the view holds a BitmapDrawable.
    */
   public void onClick(View view) {
      Cutter_acts activity = this.owner;
      activity.previewDrawable = (BitmapDrawable)this.imageView.getDrawable();
      this.owner.previewBitmap = this.owner.previewDrawable.getBitmap();
      Resources resources = this.owner.getResources();
      Cutter_acts target = this.owner;
      Cutter_acts source = this.owner;
      BitmapDrawable drawable = new BitmapDrawable(resources, Cutter_acts.access$500(target, source.previewBitmap));
      this.imageView.setImageDrawable(drawable);
   }
}
