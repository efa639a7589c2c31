package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class TogglePanelListener implements View.OnClickListener {
    final LAndscp_maineditor editor;

    TogglePanelListener(LAndscp_maineditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // 8 is View.GONE and 0 is View.VISIBLE. An INVISIBLE (4) panel counts as shown and gets
        // hidden.
        if (this.editor.landscapeScroll.getVisibility() == 8) {
            this.editor.landscapeScroll.setVisibility(0);
        } else {
            this.editor.landscapeScroll.setVisibility(8);
        }

    }
}
