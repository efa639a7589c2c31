package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class OpenColorPickerListener implements View.OnClickListener {
    final LAndscp_maineditor editor;

    OpenColorPickerListener(LAndscp_maineditor editor) {
        this.editor = editor;
    }

    /**
     * -65536 is 0xFFFF0000, opaque red, the picker's starting colour. true turns on its alpha
     * slider.
     */
    @Override
    public void onClick(View view) {
        (new AmbilWarnaDialog(this.editor, -65536, true, new LandscapeColorPickedListener(this))).show();
    }
}
