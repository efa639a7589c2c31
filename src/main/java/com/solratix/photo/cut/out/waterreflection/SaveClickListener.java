/*
 * Save button handler that hides landScroll and signals a touch-down to touchHandler, then saves
 * the captured layout or shows a retry toast.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;
import android.widget.Toast;

class SaveClickListener implements View.OnClickListener {
    final Portrait_acts activity;

    SaveClickListener(Portrait_acts activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.landScroll.setVisibility(View.GONE);
        try {
            activity.touchHandler.onTouchDown();
            // captureLayout runs twice here, once for the null check and again for the bitmap that
            // is actually saved.
            if (activity.captureLayout() != null) {
                activity.saveBitmapAsync(activity.captureLayout());
            } else {
                Toast.makeText(activity.getApplicationContext(),
                        "Please try again...", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception exp) {
        }
    }
}
