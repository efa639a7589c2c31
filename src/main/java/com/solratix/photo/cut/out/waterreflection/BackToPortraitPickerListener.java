/*
 * Handles a dialog button on the Portrait_acts screen by starting Prot_edi_befoer and then closing
 * Portrait_acts.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;

class BackToPortraitPickerListener implements DialogInterface.OnClickListener {
    final Portrait_acts activity;

    BackToPortraitPickerListener(Portrait_acts activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog, int which) {
        // An explicit Intent with no extras, so nothing is handed to Prot_edi_befoer through it.
        Intent intent = new Intent(activity, Prot_edi_befoer.class);
        activity.startActivity(intent);
        // finish() closes this screen, so Back from Prot_edi_befoer does not return here.
        activity.finish();
    }
}
