/*
 * Click handler for the landscape editor's backgrounds button. With an image loaded, it resets
 * touchHandler, sets dialogMode to 1 and opens the shared suit dialog; otherwise it only shows a
 * toast.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;
import android.widget.Toast;

class OpenBackgroundsListener implements View.OnClickListener {
    final LAndscp_maineditor editor;

    OpenBackgroundsListener(LAndscp_maineditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Unlike mode 0, the panel is not hidden here. Mode 1 makes a gallery pick set the
        // background directly.
        if (this.editor.isReady) {
            this.editor.touchHandler.onTouchDown();
            this.editor.dialogMode = 1;
            this.editor.showSuitDialog();
        } else {
            Toast.makeText(this.editor.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
        }

    }
}
