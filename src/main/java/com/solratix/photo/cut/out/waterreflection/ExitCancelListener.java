/*
 * Answers a dialog button click by doing nothing, so picking that button leaves the editor's state
 * unchanged.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {
    final LAndscp_maineditor editor;

    ExitCancelListener(LAndscp_maineditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
