/*
 * Shows or hides the editor's landscapeScroll panel on each click; the text editor and save
 * buttons also hide it with GONE.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class TogglePanelListener implements View.OnClickListener {
    final LAndscp_maineditor editor;

    TogglePanelListener(LAndscp_maineditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // An INVISIBLE panel counts as shown and gets
        // hidden.
        if (this.editor.landscapeScroll.getVisibility() == View.GONE) {
            this.editor.landscapeScroll.setVisibility(View.VISIBLE);
        } else {
            // Hidden with GONE, not INVISIBLE, because only a GONE panel passes the check above
            // and is shown again.
            this.editor.landscapeScroll.setVisibility(View.GONE);
        }

    }
}
