package com.solratix.photo.cut.out.waterreflection.options;

import android.view.View;
import android.widget.Toast;

import com.solratix.photo.cut.out.waterreflection.EditorHost;
import com.solratix.photo.cut.out.waterreflection.R;
import com.solratix.photo.cut.out.waterreflection.eraser.EraserEffect;
import com.solratix.photo.cut.out.waterreflectionmanualdrwble.LayerSettings;

/**
 * Handles the restore control: it shows a toast, calls restoreOriginal on the settings captured
 * when the panel was built, refreshes the undo and redo controls, and redraws the editor. The
 * click does nothing when the editor, the captured settings or their layer state is null.
 */
class RestoreClickListener implements View.OnClickListener {
    private final EraserOptionsFragment owner;
    private final EditorHost editor;
    private final LayerSettings settings;
    private final EraserEffect eraserEffect;
    private final View rootView;

    RestoreClickListener(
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
            Toast.makeText(owner.getActivity(), owner.getString(R.string.restomssgeview), Toast.LENGTH_SHORT).show();
            settings.restoreOriginal();

            if (eraserEffect != null) {
                // The controls are refreshed after the restore, so they reflect the history
                // restoreOriginal leaves behind.
                owner.updateButtons(this.rootView, eraserEffect.canUndo(), eraserEffect.canRedo());
            }

            editor.redraw();
        }
    }
}
