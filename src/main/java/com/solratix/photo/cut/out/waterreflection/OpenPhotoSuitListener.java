/*
 * Click handler for the landscape editor's photo-suit button. It hides the scroll panel and, once
 * an image is loaded, opens the suit dialog in mode 0. It shares showSuitDialog with
 * OpenBackgroundsListener, which opens the same dialog in mode 1.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;
import android.widget.Toast;

class OpenPhotoSuitListener implements View.OnClickListener {
    final LAndscp_maineditor editor;

    OpenPhotoSuitListener(LAndscp_maineditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        this.editor.landscapeScroll.setVisibility(View.GONE);
        // The panel hides either way. Set dialogMode before showSuitDialog, since
        // LandscapeBackgroundItemListener reads it to decide what a pick does.
        if (this.editor.isReady) {
            this.editor.touchHandler.onTouchDown();
            this.editor.dialogMode = 0;
            this.editor.showSuitDialog();
        } else {
            Toast.makeText(this.editor.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
        }

    }
}
