package com.solratix.photo.cut.out.waterreflection.options;

import android.view.View;

import com.solratix.photo.cut.out.waterreflection.EditorHost;
import com.solratix.photo.cut.out.waterreflection.eraser.EraserEffect;
import com.solratix.photo.cut.out.waterreflectionmanualdrwble.LayerSettings;

/**
 * Handles the redo control: it redoes on the edit controller of the settings the editor holds when
 * clicked, refreshes the undo and redo controls, and redraws the editor. The click does nothing
 * when the editor, the captured settings or their layer state is null.
 */
class RedoClickListener implements View.OnClickListener {
    private final EraserOptionsFragment owner;
    private final EditorHost editor;
    private final LayerSettings settings;
    private final EraserEffect eraserEffect;
    private final View rootView;

    RedoClickListener(
            EraserOptionsFragment owner,
            EditorHost editor,
            LayerSettings settings,
            EraserEffect eraserEffect,
            View rootView) {

        this.owner = owner;
        this.editor = editor;
        this.settings = settings;
        this.eraserEffect = eraserEffect;
        this.rootView = rootView;
    }

    @Override
    public void onClick(View v) {
        if ((editor != null) && (settings != null) && (settings.getLayerState() != null)) {
            // The settings are fetched again here instead of using the captured ones, so redo acts
            // on the editor's current layer.
            LayerSettings currentSettings = editor.getSettings();
            if ((currentSettings != null) && (currentSettings.getEditController() != null)) {
                currentSettings.getEditController().redo(currentSettings.getBitmap());
            }

            if (eraserEffect != null) {
                // The button states come from the effect captured when the panel was built.
                owner.updateButtons(this.rootView, eraserEffect.canUndo(), eraserEffect.canRedo());
            }

            editor.redraw();
        }
    }
}
