/*
 * On a touch down it takes the activity's active sticker, if one is set, out of edit mode.
 */
package com.solratix.photo.cut.out.waterreflection;

class PortraitTouchDownListener implements TouchDownListener {
   final Portrait_acts activity;

   PortraitTouchDownListener(Portrait_acts activity) {
      this.activity = activity;
   }

   @Override
   public void onTouchDown() {
      if (this.activity.activeSticker != null) {
         this.activity.activeSticker.setInEdit(false);
      }

   }
}
