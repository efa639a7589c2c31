/*
 * StickerView callback in Portrait_acts, bound to one sticker. Selecting moves edit mode to the
 * tapped sticker, and deleting removes the bound sticker. activeSticker must be non-null before
 * the first select, because it is used before being replaced.
 */
package com.solratix.photo.cut.out.waterreflection;

class PortraitStickerListener implements StickerListener {
    final Portrait_acts activity;

    private final StickerView sticker;

    PortraitStickerListener(Portrait_acts activity, StickerView sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void selectSticker(StickerView selected) {
        // The old active sticker leaves edit mode before the new one enters it.
        activity.activeSticker.setInEdit(false);
        // The new sticker is stored before setInEdit is called on it, so activeSticker always
        // refers to the one in edit mode.
        activity.activeSticker = selected;
        activity.activeSticker.setInEdit(true);
    }

    @Override
    public void deleteSticker() {
        // This deletes the sticker the listener was built with, not the active one. It is removed
        // from both the list and the layer.
        activity.stickers.remove(sticker);
        activity.stickerLayer.removeView(sticker);
    }
}
