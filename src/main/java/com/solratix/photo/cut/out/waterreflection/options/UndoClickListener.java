package com.solratix.photo.cut.out.waterreflection.options;

import android.view.View;

import com.solratix.photo.cut.out.waterreflection.EditorHost;
import com.solratix.photo.cut.out.waterreflection.eraser.EraserEffect;
import com.solratix.photo.cut.out.waterreflectionmanualdrwble.LayerSettings;

/**
 * Steps the eraser history back one snapshot, then refreshes the buttons and the editor.
 */
class UndoClickListener implements View.OnClickListener {
    private final EraserOptionsFragment owner;
    private final EditorHost editor;
    private final LayerSettings settings;
    private final EraserEffect eraserEffect;
    private final View v;

    UndoClickListener(
            EraserOptionsFragment owner,
            EditorHost editor,
            LayerSettings settings,
            EraserEffect eraserEffect,
            View v) {

        this.owner = owner;
        this.editor = editor;
        this.settings = settings;
        this.eraserEffect = eraserEffect;
        this.v = v;
    }

    @Override
    public void onClick(View v) {
        if ((editor != null) && (settings != null) && (settings.getLayerState() != null)) {
            // Takes the editor's current settings for the undo itself; the button state still
            // comes from the captured eraserEffect.
            LayerSettings settings = editor.getSettings();
            if ((settings != null) && (settings.getEditController() != null)) {
                settings.getEditController().undo(settings.getBitmap());
            }

            if (eraserEffect != null) {
                // this.v is the fragment's root view, not the clicked view passed to onClick.
                owner.updateButtons(this.v, eraserEffect.canUndo(), eraserEffect.canRedo());
            }

            // Called last so the editor redraws the restored bitmap.
            editor.onReset();
        }
    }
}
