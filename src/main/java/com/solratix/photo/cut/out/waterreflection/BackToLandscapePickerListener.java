/*
 * Handles a dialog button in the landscape editor by opening the landscape frame picker,
 * Landscap_miansd.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;

class BackToLandscapePickerListener implements DialogInterface.OnClickListener {
    /**
     * The activity that starts the picker and is then closed; it is set once, at construction.
     */
    final LAndscp_maineditor editor;

    BackToLandscapePickerListener(LAndscp_maineditor editor) {
        this.editor = editor;
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void onClick(DialogInterface dialog, int which) {
        // Finishing after the start keeps Back from Landscap_miansd from returning to this editor.
        Intent intent = new Intent(this.editor, Landscap_miansd.class);
        this.editor.startActivity(intent);
        this.editor.finish();
    }
}
