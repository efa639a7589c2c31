/*
 * Callbacks through which a StickerView hands selection and deletion to its owner.
 */
package com.solratix.photo.cut.out.waterreflection;

/**
 * Operations a StickerView reports: a touch-down on it selects it, its delete handle deletes it.
 */
public interface StickerListener {
    void selectSticker(StickerView v);

    void deleteSticker();
}
