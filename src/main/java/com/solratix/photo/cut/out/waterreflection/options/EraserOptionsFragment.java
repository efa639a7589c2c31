/*
 * Builds the eraser options panel: a radius seek bar with a preview circle and number label, plus
 * restore, undo and redo controls. When the host activity's EditorHost has settings, onCreateView
 * redraws the editor, shows a toast and wires a listener object to each control. It also registers
 * this fragment on the Zomcutters view, so that view can push undo and redo availability through
 * updateUndoRedo. updateButtons is shared with the click listeners, which call it after each
 * action to enable or dim the controls.
 */
package com.solratix.photo.cut.out.waterreflection.options;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.solratix.photo.cut.out.waterreflection.EditorHost;
import com.solratix.photo.cut.out.waterreflection.R;
import com.solratix.photo.cut.out.waterreflection.eraser.EraserEffect;
import com.solratix.photo.cut.out.waterreflectionmanualdrwble.EraserStateListener;
import com.solratix.photo.cut.out.waterreflectionmanualdrwble.ImageRound;
import com.solratix.photo.cut.out.waterreflectionmanualdrwble.LayerSettings;
import com.solratix.photo.cut.out.waterreflectionmanualdrwble.Zomcutters;

public class EraserOptionsFragment extends Fragment implements EraserStateListener {

    @Override
    public void updateUndoRedo(
            boolean canUndo,
            boolean canRedo) {
        // getView is null before the view exists or after it is destroyed; updateButtons then does
        // nothing.
        View v = getView();
        updateButtons(v, canUndo, canRedo);

    }

    /**
     * A disabled control is dimmed to 0.2 alpha and an enabled one is shown fully opaque. The
     * invalidate calls make both redraw with the new state.
     */
    final void updateButtons(View v, boolean canUndo, boolean canRedo) {
        if (v != null) {
            v.findViewById(R.id.unlineryviews).setEnabled(canUndo);
            v.findViewById(R.id.rdolinyveiws).setEnabled(canRedo);

            if (canUndo) {
                v.findViewById(R.id.unlineryviews).setAlpha(1f);
            } else {
                v.findViewById(R.id.unlineryviews).setAlpha(0.2f);
            }

            if (canRedo) {
                v.findViewById(R.id.rdolinyveiws).setAlpha(1f);
            } else {
                v.findViewById(R.id.rdolinyveiws).setAlpha(0.2f);
            }

            v.findViewById(R.id.unlineryviews).invalidate();
            v.findViewById(R.id.rdolinyveiws).invalidate();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.eras_frgmtns, container, false);

        // The host activity must implement EditorHost; if it does not, this cast throws
        // ClassCastException.
        final EditorHost editor = (EditorHost) getActivity();

        FragmentActivity activity = getActivity();

        if ((editor != null) && (editor.getSettings() != null)) {
            // Opening the eraser panel redraws the editor view before the controls are set up.
            editor.redraw();
            Toast.makeText(activity, R.string.erssting, Toast.LENGTH_SHORT).show();

            final LayerSettings settings = editor.getSettings();

            Zomcutters layerView = activity.findViewById(R.id.zommviewn);
            if (layerView != null) {
                layerView.setEraserStateListener(this);
            }

            if ((settings != null) && (settings.getLayerState() != null)) {
                final AppCompatSeekBar seekBar = v.findViewById(R.id.slseelbarview);
                final TextView textView = v.findViewById(R.id.retextview);
                final ImageRound circleView = v.findViewById(R.id.imcricles);

                float radius = settings.getLayerState().getRadiusEraser();

                // The radius is stored as a float and scaled by 100 for the integer seek bar, so
                // 0.35 becomes 35 and 0.357 is truncated to 35.
                int progress = (int) (radius * 100f);
                // The change listener is attached only later, so setting the initial progress does
                // not write the radius back to the settings.
                seekBar.setProgress(progress);
                circleView.setRadius(radius);
                textView.setText(String.valueOf(progress));
                textView.invalidate();

                // This effect is captured once. The listeners read button states from it, while
                // undo and redo act on the controller the editor holds at click time.
                final EraserEffect eraserEffect = settings.getEditController();

                if (eraserEffect != null) {
                    // The undo and redo controls start in the state matching the existing history.
                    updateButtons(v, eraserEffect.canUndo(), eraserEffect.canRedo());
                }

                seekBar.setOnSeekBarChangeListener(new RadiusSeekListener(this, circleView, settings, textView));

                v.findViewById(R.id.linresoteviews).setOnClickListener(
                        new RestoreClickListener(this, editor, settings, eraserEffect, v));

                v.findViewById(R.id.unlineryviews).setOnClickListener(
                        new UndoClickListener(this, editor, settings, eraserEffect, v));

                v.findViewById(R.id.rdolinyveiws).setOnClickListener(
                        new RedoClickListener(this, editor, settings, eraserEffect, v));
            }
        }
        return v;
    }

}
