package com.solratix.photo.cut.out.waterreflection;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

class SaveImageListener implements View.OnClickListener {
    final LAndscp_maineditor editor;

    SaveImageListener(LAndscp_maineditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Hidden outside the try, so this runs even if capture or save throws.
        this.editor.landscapeScroll.setVisibility(View.GONE);

        try {
            this.editor.touchHandler.onTouchDown();
            // The null check covers this first capture only; processBitmap receives a fresh capture.
            // Exceptions are swallowed without a message.
            Bitmap bitmap = this.editor.captureEditorBitmap();
            if (bitmap != null) {
                this.editor.processBitmap(this.editor.captureEditorBitmap());
            } else {
                Toast.makeText(this.editor.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }

    }
}
