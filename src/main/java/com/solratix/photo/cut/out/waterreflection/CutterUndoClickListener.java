package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class CutterUndoClickListener implements View.OnClickListener {
   final Cutter_acts owner;

   CutterUndoClickListener(Cutter_acts owner) {
      this.owner = owner;
   }

   /**
    * The zoom out itself is handled entirely by the cutter view.
    */
   public void onClick(View view) {
      this.owner.cropView.zoomOut();
   }
}
