package com.solratix.photo.cut.out.waterreflection.options;

import android.widget.SeekBar;
import android.widget.TextView;

import com.solratix.photo.cut.out.waterreflectionmanualdrwble.ImageRound;
import com.solratix.photo.cut.out.waterreflectionmanualdrwble.LayerSettings;

/**
 * Converts each seek bar change into an eraser radius and applies it to the preview circle, the
 * layer state and the label. fromUser is not checked, so changes made in code are applied too.
 */
class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final EraserOptionsFragment owner;
    private final LayerSettings settings;
    private final TextView valueText;
    private final ImageRound preview;

    RadiusSeekListener(EraserOptionsFragment owner, ImageRound preview, LayerSettings settings, TextView valueText) {

        this.owner = owner;
        this.preview = preview;
        this.settings = settings;
        this.valueText = valueText;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is divided by 100 to get the radius, so progress 35 gives a radius of 0.35.
        // This matches the scaling the fragment uses when it sets the bar.
        float radius = progress / 100f;
        preview.setRadius(radius);

        settings.getLayerState().setRadiusEraser(radius);

        valueText.setText(String.valueOf(progress));
        valueText.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
