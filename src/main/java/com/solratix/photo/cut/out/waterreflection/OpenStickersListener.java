/*
 * Sticker button handler for the landscape editor, mirroring OpenPortraitStickersListener. It
 * always hides landscapeScroll, then calls showStickerPicker after a touchHandler reset, but only
 * when isReady shows an image is loaded.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;
import android.widget.Toast;

class OpenStickersListener implements View.OnClickListener {
    final LAndscp_maineditor editor;

    OpenStickersListener(LAndscp_maineditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        this.editor.landscapeScroll.setVisibility(View.GONE);
        // Without isReady only a toast shows. In that case neither touchHandler nor the sticker
        // dialog is touched.
        if (this.editor.isReady) {
            this.editor.touchHandler.onTouchDown();
            this.editor.showStickerPicker();
        } else {
            Toast.makeText(this.editor.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
        }

    }
}
