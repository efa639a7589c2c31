/*
 * Checks the rules beneath the cutter's features: the eraser brush's falloff and undo, erasing a
 * rotated layer restored from a Parcel, LayerSettings' resize and move gestures, the crop
 * rectangle's gestures in the activity, and the failure paths for a non-image file and a refused
 * storage permission. The first three tests drive LayerSettings directly with hand-made
 * MotionEvents and need no activity.
 */
package com.solratix.photo.cut.out.waterreflection;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;

import com.solratix.photo.cut.out.waterreflectionmanualdrwble.LayerState;
import com.solratix.photo.cut.out.waterreflectionmanualdrwble.LayerSettings;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;

/** The rules under the cutter's jobs: the soft brush, the crop shape's gestures, the error paths. */
public class CutterRulesTest extends CutterScreen {

    /**
     * A horizontal stroke from (50, 50) to (60, 50), with moves at both ends so the eraser touches
     * both end points.
     */
    static void stroke(LayerSettings layer) {
        float[][] points = {{50, 50}, {50, 50}, {60, 50}, {60, 50}};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // The event times are zero; onTouch reads only the action and position.
        for (int i = 0; i < 4; i++) layer.onTouch(MotionEvent.obtain(0, 0, actions[i], points[i][0], points[i][1], 0));
    }

    @Test
    public void theBrushFadesFromItsCentreAndOnlyAStrokeThatClearsAPixelIsAnUndoStep() {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        LayerSettings layer = new LayerSettings();
        layer.setBitmap(bitmap);
        layer.setEditing(true);

        // a 5 px brush (0.05 of 100): one pass lowers the line's alpha, a pixel 3 px off keeps it
        stroke(layer);
        int alpha = Color.alpha(bitmap.getPixel(55, 50));
        assertTrue(alpha > 0 && alpha < 255);
        assertEquals(255, Color.alpha(bitmap.getPixel(55, 53)));
        // One pass leaves some alpha, so that stroke adds no undo step; the second pass clears the
        // pixel and does add one.
        assertFalse(layer.getEditController().canUndo());

        stroke(layer);
        assertEquals(0, Color.alpha(bitmap.getPixel(55, 50)));
        assertTrue(layer.getEditController().canUndo());
    }

    @Test
    public void aRotatedLayerIsErasedUnderTheFinger() {
        Parcel state = Parcel.obtain(), layerParcel = Parcel.obtain();
        // a layer turned 90 degrees, as a parcel brings it: scale 1, rotate 90, x 0, no flip,
        // radius 0.05, hue, lightness, saturation, y 0
        state.writeFloat(1);
        state.writeFloat(1);
        state.writeInt(90);
        state.writeInt(0);
        state.writeByte((byte) 0);
        for (float f : new float[]{0.05f, 180, 100, 100}) state.writeFloat(f);
        state.writeInt(0);
        state.setDataPosition(0);
        // LayerSettings reads a URI first, so a null parcelable is written in its place before the
        // state.
        layerParcel.writeParcelable(null, 0);
        // LayerState has no rotate setter, so a rotated state can only be made through its parcel
        // constructor.
        layerParcel.writeParcelable((LayerState) LayerState.CREATOR.createFromParcel(state), 0);
        layerParcel.setDataPosition(0);
        LayerSettings layer = (LayerSettings) LayerSettings.CREATOR.createFromParcel(layerParcel);
        Bitmap bitmap = Bitmap.createBitmap(120, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        layer.setBitmap(bitmap);
        // The bitmap is set after unparcelling because the parcel carries none.
        layer.setEditing(true);

        // turned back about the centre (60, 50), the finger's (50..60, 50) is the layer's (60, 50..60)
        stroke(layer);
        // The brush is 6 px, 0.05 of the 120 px side, so (60, 55) on the turned stroke is
        // lightened while (40, 55), 20 px away, is untouched.
        assertTrue(Color.alpha(bitmap.getPixel(60, 55)) < 255);
        assertEquals(255, Color.alpha(bitmap.getPixel(40, 55)));
    }

    @Test
    public void aLayerIsResizedByItsCornerAndMovedFromItsMiddle() {
        LayerSettings layer = new LayerSettings();
        layer.setBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // Each row is start x, start y, dx and dy. (98, 98) falls in the 10 px right and bottom
        // handle zones of the 100×100 layer, giving mode 4; (50, 50) is in no zone, so that drag
        // moves the layer.
        float[][] drags = {{98, 98, 20, 10}, {50, 50, 10, 0}};
        for (float[] drag : drags) {
            layer.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, drag[0], drag[1], 0));
            // A move at the down point lets resizeLayer capture its anchor with no motion, so the
            // second move carries the whole drag.
            layer.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, drag[0], drag[1], 0));
            layer.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, drag[0] + drag[2], drag[1] + drag[3], 0));
            layer.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, drag[0] + drag[2], drag[1] + drag[3], 0));
        }
        // The resize gives scales 1.2 and 1.1, that is 0..120 by 0..110, and the 10 px move then
        // shifts x, giving (10, 0, 130, 110).
        assertEquals(new Rect(10, 0, 130, 110), layer.getBounds());
    }

    @Test
    public void aFingerResizesTheRectangleByItsCornerMovesItFromInsideAndNotFromOutside() throws Exception {
        cutPhase();
        View cut = cutter.cropView;
        int cx = cut.getWidth() / 2, cy = cut.getHeight() / 2;
        int width = cutter.cropView.getCroppedBitmap().getWidth(), height = cutter.cropView.getCroppedBitmap().getHeight();
        // Drags the bottom-right corner by (20, 10), the middle 30 px left, and a point near the
        // view's corner, outside the rectangle, which must change nothing.
        int[][] drags = {{cx + width / 2, cy + height / 2, 20, 10}, {cx, cy, -30, 0}, {5, 5, 40, 40}};
        for (int[] drag : drags) {
            touch(cut, MotionEvent.ACTION_DOWN, drag[0], drag[1]);
            touch(cut, MotionEvent.ACTION_MOVE, drag[0] + drag[2], drag[1] + drag[3]);
            touch(cut, MotionEvent.ACTION_UP, drag[0] + drag[2], drag[1] + drag[3]);
        }
        Bitmap cutOut = cutter.cropView.getCroppedBitmap();
        // Only the corner drag changes the size.
        assertEquals(width + 20, cutOut.getWidth());
        assertEquals(height + 10, cutOut.getHeight());
        // the red/green border of the image, a quarter of the cut-out in, moved 30 px right
        assertEquals(RED, cutOut.getPixel(width / 2 + 25, 5));
        assertEquals(GREEN, cutOut.getPixel(width / 2 + 35, 5));
    }

    @Test
    public void aFileThatIsNoImageIsReportedAndTheCutterCloses() throws Exception {
        // A text file is given where an image is expected, so decoding it cannot produce a bitmap.
        File text = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.txt");
        FileWriter writer = new FileWriter(text);
        writer.write("no image");
        writer.close();
        open(new Intent(RuntimeEnvironment.getApplication(), Cutter_acts.class).setData(Uri.fromFile(text)));
        // The non-image file gets the same toast text as an oversized image.
        assertEquals("Image is too large !!! try again", ShadowToast.getTextOfLatestToast());
        assertTrue(cutter.isFinishing());
    }

    @Test
    public void saveWaitsForTheStoragePermissionAndRunsWhenItIsGranted() throws Exception {
        erasePhase();
        // Without the permission, save requests it with request code 10 and waits.
        shadowOf(cutter).clickMenuItem(R.id.save);
        assertEquals(10, shadowOf(cutter).getLastRequestedPermission().requestCode);
        // Clears earlier starts, so the null check below sees only what the refusal triggered.
        shadowOf(cutter).clearNextStartedActivities();
        String[] write = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // -1 is PackageManager.PERMISSION_DENIED and 0, below, is PERMISSION_GRANTED.
        cutter.onRequestPermissionsResult(10, write, new int[]{-1});
        idle();
        assertNull(shadowOf(cutter).getNextStartedActivity());

        cutter.onRequestPermissionsResult(10, write, new int[]{0});
        idle();
        assertEquals(Fether_acts.class.getName(), shadowOf(cutter).getNextStartedActivity().getComponent().getClassName());
    }
}
