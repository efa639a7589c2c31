/*
 * Runs the shared editor tests against the portrait editor by naming its class, photo field, frame
 * names, buttons and frame picker.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.app.Activity;
import android.graphics.Bitmap;

public class EditorPortraitTest extends EditorJobs<Portrait_acts> {
    Class<Portrait_acts> editor() { return Portrait_acts.class; }
    void setPhoto(Bitmap photo) { Portrait_acts.photoBitmap = photo; }
    String framePrefix() { return "waterrefportait"; }
    /**
     * The background grid's ids come from the portrait frames, so grid position 4 must match frame
     * 5.
     */
    int[] backgrounds() { return StickerIds.portraitFrames; }
    int stickerButton() { return R.id.stiksitiimgview; }
    int cutterButton() { return R.id.cropphotoimgview; }
    Class<? extends Activity> framePicker() { return Prot_edi_befoer.class; }
    boolean pendingSticker() { return Portrait_acts.hasPendingSticker; }
}
