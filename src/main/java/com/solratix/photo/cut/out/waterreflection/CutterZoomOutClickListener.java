/*
 * Forwards zoom-out clicks on the cutter screen to its crop view.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class CutterZoomOutClickListener implements View.OnClickListener {
   /**
    * Its cropView must be set before any click.
    */
   final Cutter_acts owner;

   CutterZoomOutClickListener(Cutter_acts owner) {
      this.owner = owner;
   }

   /**
    * The zoom out itself is handled entirely by the cutter view.
    */
   public void onClick(View view) {
      this.owner.cropView.zoomOut();
   }
}
