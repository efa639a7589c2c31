/*
 * Receives the result of the AmbilWarna colour picker opened from the landscape editor. On OK, it
 * makes the chosen colour the editor's background.
 */
package com.solratix.photo.cut.out.waterreflection;

import yuku.ambilwarna.AmbilWarnaDialog;

class LandscapeColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    /**
     * The editor is reached through the listener that opened the picker, via that listener's
     * editor field.
     */
    final OpenColorPickerListener pickerListener;

    LandscapeColorPickedListener(OpenColorPickerListener pickerListener) {
        this.pickerListener = pickerListener;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // The image is cleared so the background colour shows; an ImageView draws its image over
        // its background.
        this.pickerListener.editor.backgroundView.setImageBitmap(null);
        this.pickerListener.editor.backgroundView.setBackgroundColor(color);
    }

    /**
     * Cancel leaves both the background image and colour unchanged.
     */
    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}
