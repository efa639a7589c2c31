/*
 * Runs the shared editor tests against the landscape editor by naming its class, photo field,
 * frame names, buttons and frame picker.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.app.Activity;
import android.graphics.Bitmap;

public class EditorLandscapeTest extends EditorJobs<LAndscp_maineditor> {
    Class<LAndscp_maineditor> editor() { return LAndscp_maineditor.class; }
    void setPhoto(Bitmap photo) { LAndscp_maineditor.photoBitmap = photo; }
    String framePrefix() { return "waterlanscp"; }
    /**
     * The background grid's ids come from the landscape frames, so grid position 4 must match
     * frame 5.
     */
    int[] backgrounds() { return StickerIds.landscapeFrames; }
    int stickerButton() { return R.id.mianssitigmvie; }
    /**
     * The landscape layout uses stiksitiimgview for the cutter, while the portrait layout uses
     * that id for stickers.
     */
    int cutterButton() { return R.id.stiksitiimgview; }
    Class<? extends Activity> framePicker() { return Landscap_miansd.class; }
    boolean pendingSticker() { return LAndscp_maineditor.hasPendingSticker; }
}
