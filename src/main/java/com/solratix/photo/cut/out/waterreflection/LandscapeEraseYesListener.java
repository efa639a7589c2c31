/*
 * Handles the Yes button of the erase confirmation by calling onTouchDown on the editor's
 * touchHandler, which is reached through the confirming listener.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class LandscapeEraseYesListener implements DialogInterface.OnClickListener {
    /**
     * Its editor field gives the editor, whose touchHandler must be set.
     */
    final LandscapeEraseConfirmListener eraseListener;

    LandscapeEraseYesListener(LandscapeEraseConfirmListener eraseListener) {
        this.eraseListener = eraseListener;
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void onClick(DialogInterface dialog, int which) {
        // Confirming Erase only resets touchHandler. Unlike the click that opened the dialog,
        // nothing here catches exceptions.
        this.eraseListener.editor.touchHandler.onTouchDown();
    }
}
