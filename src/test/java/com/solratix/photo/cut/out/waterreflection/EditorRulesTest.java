/*
 * Checks three behaviours both editors rely on, calling the activities' methods and fields
 * directly rather than through their buttons. Both save methods must trim the result to the bounds
 * of its non-transparent pixels. The text screen must refuse more than 33 characters, counting
 * code points rather than chars. A sticker must take a touch only on its body, or on its handles
 * while it is in edit mode. Helpers and idle timing are reused from EditorJobs.
 */
package com.solratix.photo.cut.out.waterreflection;

import static com.solratix.photo.cut.out.waterreflection.EditorJobs.idle;
import static com.solratix.photo.cut.out.waterreflection.EditorJobs.solid;
import static com.solratix.photo.cut.out.waterreflection.EditorJobs.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the editors' jobs rest on: the save's trim, the text limit, the sticker's hit test. */
@RunWith(RobolectricTestRunner.class)
public class EditorRulesTest {

    /**
     * Bounds are inclusive on both ends, so (10, 20, 50, 80) paints 41 columns by 61 rows.
     */
    static Bitmap content(int left, int top, int right, int bottom) {
        Bitmap b = solid(100, 100, Color.TRANSPARENT);
        for (int x = left; x <= right; x++) {
            for (int y = top; y <= bottom; y++) {
                b.setPixel(x, y, Color.RED);
            }
        }
        return b;
    }

    static String size(String path) {
        // Decodes the file written by the save method and reports its pixel size as "WxH".
        Bitmap saved = BitmapFactory.decodeFile(path);
        return saved.getWidth() + "x" + saved.getHeight();
    }

    @Test
    public void bothSavesTrimToTheOpaqueBoundsInclusive() throws Exception {
        // No photo is needed to call the save methods, so both editors are built down their
        // no-photo path.
        Portrait_acts.photoBitmap = LAndscp_maineditor.photoBitmap = null;
        Portrait_acts portrait = Robolectric.buildActivity(Portrait_acts.class).setup().get();
        LAndscp_maineditor landscape = Robolectric.buildActivity(LAndscp_maineditor.class).setup().get();
        // A full column from x 5, rows 0 to 99, gives 1x100; a fully transparent picture is saved
        // at its whole 100x100.
        Bitmap[] inputs = {content(10, 20, 50, 80), content(5, 0, 5, 99), solid(100, 100, Color.TRANSPARENT)};
        String[] sizes = {"41x61", "1x100", "100x100"};
        for (int i = 0; i < inputs.length; i++) {
            // Both editors get the same input each round and must trim it to the same size.
            portrait.resultBitmap = landscape.resultBitmap = inputs[i];
            assertEquals(sizes[i], size(portrait.saveImage()));
            assertEquals(sizes[i], size(landscape.saveEditedImage()));
        }
    }

    @Test
    public void textPastThirtyThreeCharactersIsRefused() {
        Textview_acts text = Robolectric.setupActivity(Textview_acts.class);
        idle();
        Dialog input = ShadowDialog.getLatestDialog();
        EditText edit = input.findViewById(R.id.edttetxfnts);
        TextView counter = input.findViewById(R.id.txtvieweditview);

        // 26 lower-case plus 8 capitals make 34 characters, one over the limit, so the counter
        // shows 33 - 34 = -1 in the warning colour.
        edit.setText("abcdefghijklmnopqrstuvwxyzABCDEFGH");
        assertEquals("-1", counter.getText().toString());
        assertEquals(text.getResources().getColor(R.color.clbinmuerbs), counter.getCurrentTextColor());
        // Done is refused while over the limit: a toast, the dialog stays open and nothing reaches
        // the name view.
        input.findViewById(R.id.dntexteditor).performClick();
        assertEquals("Text is too long", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShowing());
        assertEquals("", text.nameView.getText().toString());

        // an emoji is one character, though two chars long
        String thirtyThree = "abcdefghijklmnopqrstuvwxyzABCDEF\uD83D\uDE00";
        edit.setText(thirtyThree);
        // 32 letters plus the emoji count 33, which leaves 0 in the counter and the normal colour,
        // so Done is accepted.
        assertEquals("0", counter.getText().toString());
        assertEquals(text.getResources().getColor(R.color.colbckview), counter.getCurrentTextColor());
        input.findViewById(R.id.dntexteditor).performClick();
        assertFalse(input.isShowing());
        assertEquals(thirtyThree, text.nameView.getText().toString());
    }

    @Test
    public void stickerTakesOnlyTouchesOnItOrOnItsHandlesInEditMode() {
        Portrait_acts.photoBitmap = solid(120, 160, Color.GREEN);
        Portrait_acts p = Robolectric.setupActivity(Portrait_acts.class);
        idle();
        p.showStickerPicker();
        // Selecting the sticker directly, by its drawable id, adds it as the active sticker in
        // edit mode.
        p.onIndexSelected(StickerIds.stickers[0]);
        idle();
        // Touches go to the picture frame, so the sticker and the photo compete for the same
        // events.
        FrameLayout picture = p.findViewById(R.id.savfrmviews);
        StickerView sticker = p.activeSticker;
        float cx = sticker.getWidth() / 2f, cy = sticker.getHeight() / 2f;

        // the scale handle (bottom right) halves it: 100 px wide round the centre
        touch(picture, MotionEvent.ACTION_DOWN, cx + 100, cy + 100);
        touch(picture, MotionEvent.ACTION_MOVE, cx + 50, cy + 50);
        touch(picture, MotionEvent.ACTION_UP, cx + 50, cy + 50);

        // where it was, the photo now gets the touch, and the sticker leaves edit mode
        View face = p.findViewById(R.id.imgfaceviews);
        // cx - 55 lies 5 px left of the halved sticker's edge at cx - 50, so the photo takes the
        // drag and moves 20 px.
        assertTrue(touch(picture, MotionEvent.ACTION_DOWN, cx - 55, cy));
        touch(picture, MotionEvent.ACTION_MOVE, cx - 35, cy);
        touch(picture, MotionEvent.ACTION_UP, cx - 35, cy);
        assertEquals(20, face.getTranslationX(), 0.5);
        assertFalse(sticker.inEdit);

        // out of edit mode its delete handle takes nothing
        assertFalse(touch(p.stickerLayer, MotionEvent.ACTION_DOWN, cx - 55, cy - 55));
        // Tapping the body puts it back into edit mode, and then the delete handle removes it from
        // both the layer and the stickers list.
        assertTrue(touch(p.stickerLayer, MotionEvent.ACTION_DOWN, cx, cy));
        touch(p.stickerLayer, MotionEvent.ACTION_UP, cx, cy);
        assertTrue(sticker.inEdit);
        assertTrue(touch(p.stickerLayer, MotionEvent.ACTION_DOWN, cx - 55, cy - 55));
        assertEquals(0, p.stickerLayer.getChildCount());
        assertTrue(p.stickers.isEmpty());
    }
}
