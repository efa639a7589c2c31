/*
 * Handles the No button of the erase confirmation built by LandscapeEraseConfirmListener.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.content.DialogInterface;

class LandscapeEraseNoListener implements DialogInterface.OnClickListener {
    /**
     * The listener that built the dialog; onClick does not read it.
     */
    final LandscapeEraseConfirmListener eraseListener;

    LandscapeEraseNoListener(LandscapeEraseConfirmListener eraseListener) {
        this.eraseListener = eraseListener;
    }

    /**
     * Empty: the dialog closes and the editor stays as it was.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
