/*
 * Gallery button handler for Portrait_acts, calling pickImage after a touchHandler reset. It needs
 * no loaded image and leaves landScroll as it is.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class PickPortraitImageListener implements View.OnClickListener {
    final Portrait_acts activity;

    PickPortraitImageListener(Portrait_acts activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Touch-down runs before the picker opens. Any exception is swallowed.
        try {
            activity.touchHandler.onTouchDown();
            activity.pickImage();
        } catch (Exception ex) {
        }
    }
}
