/*
 * Click handler that opens an AmbilWarna colour picker over a Portrait_acts screen. It passes
 * itself to PortraitColorPickedListener, which can reach the activity through this opener's field.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.graphics.Color;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickerOpener implements View.OnClickListener {
    final Portrait_acts activity;

    ColorPickerOpener(Portrait_acts activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The picker opens preset to red. PortraitColorPickedListener.onOk applies the chosen colour.
        new AmbilWarnaDialog(activity,
                Color.RED,
                true,
                new PortraitColorPickedListener(this)).show();
    }
}
