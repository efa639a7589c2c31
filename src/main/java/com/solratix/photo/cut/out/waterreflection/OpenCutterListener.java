/*
 * Opens the landscape editor's cutter dialog after hiding the scroll panel and resetting
 * touchHandler. Unlike the suit and sticker buttons, it does not check isReady first.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class OpenCutterListener implements View.OnClickListener {
    final LAndscp_maineditor editor;

    OpenCutterListener(LAndscp_maineditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        try {
            // The panel hides before the reset and dialog; a throw skips later
            // steps silently.
            this.editor.landscapeScroll.setVisibility(View.GONE);
            this.editor.touchHandler.onTouchDown();
            this.editor.showCutterDialog();
        } catch (Exception e) {
        }

    }
}
