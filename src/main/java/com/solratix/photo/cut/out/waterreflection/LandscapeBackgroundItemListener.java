/*
 * Handles a tap in the editor's sticker dialog grid. Depending on the editor's dialogMode, it
 * either stores the tapped position or sets the matching landscape frame as the background. Either
 * way it then closes the dialog.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;
import android.widget.AdapterView;

class LandscapeBackgroundItemListener implements AdapterView.OnItemClickListener {
    /**
     * Supplies dialogMode, pendingIndex, backgroundView and stickerDialog, which must all be
     * non-null when a tap arrives.
     */
    final LAndscp_maineditor editor;

    LandscapeBackgroundItemListener(LAndscp_maineditor editor) {
        this.editor = editor;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Mode 0 only records the position for later. Mode 1 uses it as an index, so it must fall
        // within landscapeFrames.
        if (this.editor.dialogMode == 0) {
            this.editor.pendingIndex = position;
        }

        if (this.editor.dialogMode == 1) {
            this.editor.backgroundView.setImageResource(StickerIds.landscapeFrames[position]);
        }

        // The dialog is dismissed whatever dialogMode is.
        if (this.editor.stickerDialog.isShowing()) {
            this.editor.stickerDialog.dismiss();
        }
    }
}
