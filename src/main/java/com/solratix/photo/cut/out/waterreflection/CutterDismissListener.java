/*
 * Dialog button handler that turns off edit mode on its Cutter_acts by calling setEditMode(false),
 * whichever button index arrives.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.content.DialogInterface;

class CutterDismissListener implements DialogInterface.OnClickListener {
    final Cutter_acts activity;

    CutterDismissListener(Cutter_acts activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.setEditMode(false);
    }
}
