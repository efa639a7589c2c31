package com.solratix.photo.cut.out.waterreflection;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class OpenTextEditorListener implements View.OnClickListener {
    final LAndscp_maineditor editor;

    OpenTextEditorListener(LAndscp_maineditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        this.editor.landscapeScroll.setVisibility(View.GONE);
        // The panel hides in both branches. Only with isReady set is touchHandler reset and
        // Textview_acts started. This editor is not finished, so it stays underneath.
        if (this.editor.isReady) {
            this.editor.touchHandler.onTouchDown();
            Intent intent = new Intent(this.editor, Textview_acts.class);
            this.editor.startActivity(intent);
        } else {
            Toast.makeText(this.editor.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
        }

    }
}
