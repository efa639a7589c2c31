package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class CutterRedoClickListener implements View.OnClickListener {
   final Cutter_acts owner;

   CutterRedoClickListener(Cutter_acts owner) {
      this.owner = owner;
   }

   /**
    * The zoom in itself is handled entirely by the cutter view.
    */
   public void onClick(View view) {
      this.owner.cropView.zoomIn();
   }
}
