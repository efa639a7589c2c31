/*
 * The same callbacks as LandscapeStickerListener, for text stickers. Selecting moves edit mode to
 * the given sticker through the editor's selectedSticker. Deleting removes the sticker this
 * listener was built with.
 */
package com.solratix.photo.cut.out.waterreflection;

class LandscapeTextStickerListener implements StickerListener {
    final LAndscp_maineditor editor;
    /**
     * Only deleteSticker uses it; selectSticker works on its argument, which may be a different
     * sticker.
     */
    private final StickerView sticker;

    LandscapeTextStickerListener(LAndscp_maineditor editor, StickerView stickerView) {
        this.editor = editor;
        this.sticker = stickerView;
    }

    @Override
    public void deleteSticker() {
        // Removes the sticker given at construction from both the list and the frame.
        this.editor.stickerList.remove(this.sticker);
        this.editor.editorFrame.removeView(this.sticker);
    }

    @Override
    public void selectSticker(StickerView stickerView) {
        // selectedSticker must be non-null here. The old sticker leaves edit mode before the new
        // one enters it.
        this.editor.selectedSticker.setInEdit(false);
        this.editor.selectedSticker = stickerView;
        this.editor.selectedSticker.setInEdit(true);
    }
}
