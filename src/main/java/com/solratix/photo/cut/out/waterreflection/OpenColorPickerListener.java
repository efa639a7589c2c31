package com.solratix.photo.cut.out.waterreflection;

import android.graphics.Color;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class OpenColorPickerListener implements View.OnClickListener {
    final LAndscp_maineditor editor;

    OpenColorPickerListener(LAndscp_maineditor editor) {
        this.editor = editor;
    }

    /**
     * Opaque red is the picker's starting colour. true turns on its alpha
     * slider.
     */
    @Override
    public void onClick(View view) {
        (new AmbilWarnaDialog(this.editor, Color.RED, true, new LandscapeColorPickedListener(this))).show();
    }
}
