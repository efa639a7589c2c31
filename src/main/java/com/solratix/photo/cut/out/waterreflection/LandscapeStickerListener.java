/*
 * Callbacks for one sticker in the landscape editor. Selecting moves edit mode from the editor's
 * selected sticker to the new one. Deleting removes this listener's own sticker from the editor's
 * list and frame.
 */
package com.solratix.photo.cut.out.waterreflection;

class LandscapeStickerListener implements StickerListener {
    final LAndscp_maineditor editor;
    /**
     * The sticker this listener was made for; only deleteSticker uses it.
     */
    private final StickerView sticker;

    LandscapeStickerListener(LAndscp_maineditor editor, StickerView sticker) {
        this.editor = editor;
        this.sticker = sticker;
    }

    @Override
    public void selectSticker(StickerView newSticker) {
        // selectedSticker must be non-null here. The old sticker leaves edit mode before the new
        // one enters it.
        this.editor.selectedSticker.setInEdit(false);
        this.editor.selectedSticker = newSticker;
        this.editor.selectedSticker.setInEdit(true);
    }

    @Override
    public void deleteSticker() {
        // Removes the sticker captured at construction from both the list and the frame.
        this.editor.stickerList.remove(sticker);
        this.editor.editorFrame.removeView(sticker);
    }
}
