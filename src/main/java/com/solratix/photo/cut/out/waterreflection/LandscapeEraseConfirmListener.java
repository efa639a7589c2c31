/*
 * On click, hides the editor's landscape scroll and asks for confirmation in a Yes/No dialog. Its
 * buttons are handled by LandscapeEraseYesListener and LandscapeEraseNoListener, which both get
 * this listener so they can reach the editor.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.app.AlertDialog;
import android.view.View;

class LandscapeEraseConfirmListener implements View.OnClickListener {
    final LAndscp_maineditor editor;

    LandscapeEraseConfirmListener(LAndscp_maineditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        try {
            // The scroll is hidden before the dialog opens and stays hidden whichever button is
            // chosen.
            this.editor.landscapeScroll.setVisibility(View.GONE);
            // The builder is kept on the editor, replacing any earlier one. Only
            // Yes resets touchHandler. No, Back and outside taps change nothing.
            this.editor.exitDialogBuilder = new AlertDialog.Builder(this.editor);
            this.editor.exitDialogBuilder.setMessage("Are you sure want to Erase ?");
            this.editor.exitDialogBuilder.setCancelable(true);
            this.editor.exitDialogBuilder.setPositiveButton("Yes", new LandscapeEraseYesListener(this));
            this.editor.exitDialogBuilder.setNegativeButton("No", new LandscapeEraseNoListener(this));
            // The dialog is created and shown here, but only the builder is stored on the editor.
            AlertDialog dialog = this.editor.exitDialogBuilder.create();
            dialog.show();
        } catch (Exception e) {
        }

    }
}
