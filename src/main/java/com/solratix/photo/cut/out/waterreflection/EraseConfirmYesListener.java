package com.solratix.photo.cut.out.waterreflection;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class EraseConfirmYesListener implements DialogInterface.OnClickListener {
    final EraseConfirmListener eraseListener;

    EraseConfirmYesListener(EraseConfirmListener eraseListener) {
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
