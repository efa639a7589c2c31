/*
 * AmbilWarna colour-picker callback that paints the Portrait_acts background with the chosen
 * colour. It reaches the activity through the ColorPickerOpener that created it.
 */
package com.solratix.photo.cut.out.waterreflection;

import yuku.ambilwarna.AmbilWarnaDialog;

class PortraitColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final ColorPickerOpener parent;

    PortraitColorPickedListener(ColorPickerOpener parent) {
        this.parent = parent;
    }

    /**
     * On cancel the current background stays as it is.
     */
    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // The image is cleared first so the chosen colour, set as the view background, is not
        // hidden behind a drawable.
        parent.activity.backgroundView.setImageBitmap(null);
        // color is the ARGB int the dialog returns, so an alpha below 255 lets whatever lies
        // behind the view show through.
        parent.activity.backgroundView.setBackgroundColor(color);
    }
}
