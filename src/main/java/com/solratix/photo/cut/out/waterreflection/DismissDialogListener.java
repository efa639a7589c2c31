/*
 * Button handler with an empty onClick, so a press brings only the dialog's own dismissal; the
 * held activity is never used.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final Portrait_acts activity;

    DismissDialogListener(Portrait_acts activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
