/*
 * Click handler for the portrait photo-suit button. It always hides landScroll. It then either
 * opens the suit dialog in mode 0, where PortraitBackgroundItemListener only records the tapped
 * index in selectedIndex, or shows a toast when no image is loaded.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;
import android.widget.Toast;

class OpenPortraitPhotoSuitListener implements View.OnClickListener {
   final Portrait_acts activity;

   OpenPortraitPhotoSuitListener(Portrait_acts activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      this.activity.landScroll.setVisibility(View.GONE);
      // The photo-suit dialog opens only after an image is loaded, with touches cleared and mode 0
      // set first. Otherwise the user is asked to pick an image.
      if (this.activity.isReady) {
         this.activity.touchHandler.onTouchDown();
         this.activity.dialogMode = 0;
         this.activity.showSuitDialog();
      } else {
         Toast.makeText(this.activity.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
      }

   }
}
