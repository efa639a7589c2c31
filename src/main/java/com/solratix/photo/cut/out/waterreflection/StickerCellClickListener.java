package com.solratix.photo.cut.out.waterreflection;

import android.view.View;
import android.widget.ImageView;

class StickerCellClickListener implements View.OnClickListener {
    final StickerAdapter toolbar;
    private final ImageView imageView;

    StickerCellClickListener(StickerAdapter adapter, ImageView imageView) {
        this.toolbar = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        // Passes the wrapped ImageView's id, not the clicked view's, to the adapter's callback.
        this.toolbar.callback.onIndexSelected(this.imageView.getId());
    }
}
