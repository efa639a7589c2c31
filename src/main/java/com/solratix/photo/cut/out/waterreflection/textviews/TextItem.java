/*
 * Inherits all drawing and gestures from StickerView unchanged; only the type differs.
 */
package com.solratix.photo.cut.out.waterreflection.textviews;

import android.content.Context;

import com.solratix.photo.cut.out.waterreflection.StickerView;

/**
 * A text sticker: a StickerView showing rendered text.
 */
public class TextItem extends StickerView {
    public TextItem(Context context) {
        super(context);
    }
}
