/*
 * Bridges a sticker cell's click to the callback held by its StickerAdapter, so every cell of one
 * adapter reports to the same receiver.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;
import android.widget.ImageView;

class StickerCellClickListener implements View.OnClickListener {
    final StickerAdapter adapter;
    private final ImageView imageView;

    StickerCellClickListener(StickerAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        // Passes the wrapped ImageView's id, not the clicked view's, to the adapter's callback.
        this.adapter.callback.onIndexSelected(this.imageView.getId());
    }
}
