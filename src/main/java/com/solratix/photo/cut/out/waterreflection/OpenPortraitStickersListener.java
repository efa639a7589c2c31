/*
 * Opens the sticker picker of Portrait_acts after resetting touchHandler. The isReady guard means
 * the picker never opens before an image is loaded; without one, a toast asks the user to pick an
 * image.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;
import android.widget.Toast;

class OpenPortraitStickersListener implements View.OnClickListener {
    final Portrait_acts activity;

    OpenPortraitStickersListener(Portrait_acts activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This runs before the ready check, so a tap without an image still closes the strip.
        activity.landScroll.setVisibility(View.GONE);
        if (activity.isReady) {
            activity.touchHandler.onTouchDown();
            activity.showStickerPicker();
        } else {
            Toast.makeText(activity.getApplicationContext(),
                    "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
        }
    }
}
