package com.solratix.photo.cut.out.waterreflection;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.solratix.photo.cut.out.waterreflectionmanualdrwble.DrawMode;
import com.solratix.photo.cut.out.waterreflectionmanualdrwble.Viewcutter;

class CutterRectangularDialogListener implements DialogInterface.OnClickListener {

   final Cutter_acts owner;
   private final Viewcutter cutterView;
   private final ImageView imageView;


   CutterRectangularDialogListener(Cutter_acts owner, ImageView imageView, Viewcutter cutterView) {
      this.owner = owner;
      this.imageView = imageView;
      this.cutterView = cutterView;
   }

   /**
    * Reloads the image view's current bitmap into the cutter. The bitmap goes to the passed
    * cutterView, while the mode is set on the activity's cropView.
    */
   public void onClick(DialogInterface dialog, int which) {
      this.imageView.invalidate();
      this.owner.previewDrawable = (BitmapDrawable)this.imageView.getDrawable();
      this.owner.previewBitmap = this.owner.previewDrawable.getBitmap();
      this.cutterView.setImageBitmap(this.owner.previewBitmap);
      this.owner.cropView.setDrawMode(DrawMode.RETANGULAR);
      this.owner.cropView.invalidate();
   }
}
