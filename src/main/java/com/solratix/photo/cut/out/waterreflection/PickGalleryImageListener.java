/*
 * Gallery button handler for the landscape editor. It has no isReady check, so it works before any
 * image is loaded, and it leaves landscapeScroll as it is.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class PickGalleryImageListener implements View.OnClickListener {
    final LAndscp_maineditor editor;

    PickGalleryImageListener(LAndscp_maineditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        try {
            // Resets touchHandler before opening the gallery picker; a failure in either is
            // swallowed silently.
            this.editor.touchHandler.onTouchDown();
            this.editor.pickImageFromGallery();
        } catch (Exception e) {
        }

    }
}
