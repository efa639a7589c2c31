package com.solratix.photo.cut.out.waterreflection;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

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
        Bitmap originalBitmap = BitmapFactory.decodeResource(parent.activity.getResources(), R.drawable.waterrefportait1);
        Bitmap.createBitmap(originalBitmap.getWidth(),
                originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // The image is cleared first so the chosen colour, set as the view background, is not
        // hidden behind a drawable.
        parent.activity.backgroundView.setImageBitmap(null);
        parent.activity.backgroundView.setBackgroundColor(color);
    }
}
