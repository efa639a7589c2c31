/*
 * Portrait version of the backgrounds button. With an image loaded, it resets touchHandler and
 * opens the suit dialog in mode 1; otherwise it only shows a toast. Like the landscape backgrounds
 * button, it leaves landScroll visible.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;
import android.widget.Toast;

class OpenPortraitBackgroundsListener implements View.OnClickListener {
    final Portrait_acts activity;

    OpenPortraitBackgroundsListener(Portrait_acts activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isReady) {
            activity.touchHandler.onTouchDown();
            // Mode 1 makes PortraitBackgroundItemListener put the tapped sticker on backgroundView instead of
            // just storing selectedIndex.
            activity.dialogMode = 1;
            activity.showSuitDialog();
        } else {
            Toast.makeText(activity.getApplicationContext(),
                    "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
        }
    }
}
