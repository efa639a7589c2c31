package com.solratix.photo.cut.out.waterreflection;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import yuku.ambilwarna.AmbilWarnaDialog;

class LandscapeColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final OpenColorPickerListener pickerListener;

    LandscapeColorPickedListener(OpenColorPickerListener pickerListener) {
        this.pickerListener = pickerListener;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        Bitmap bitmap = BitmapFactory.decodeResource(this.pickerListener.editor.getResources(), R.drawable.waterlanscp1);
        // The created bitmap is never used
        Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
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
