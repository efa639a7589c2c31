/*
 * Drives the cutter activity through each user job in turn: receiving an image, adjusting it in
 * the pre-cut dialog, choosing a cut shape, advancing to the eraser, erasing with undo and redo,
 * leaving, and saving. Each test uses helpers inherited from CutterScreen to open the activity and
 * reach the cut or erase phase, then checks the result through the colour and alpha of pixels in
 * the bitmaps the views hold. The test image is coloured by quarter, RED top-left, GREEN
 * top-right, BLUE bottom-left and YELLOW bottom-right, so any flip or rotation can be read from a
 * single pixel.
 */
package com.solratix.photo.cut.out.waterreflection;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solratix.photo.cut.out.waterreflection.options.CropToolbarFragment;
import com.solratix.photo.cut.out.waterreflection.options.EraserOptionsFragment;
import com.solratix.photo.cut.out.waterreflectionmanualdrwble.DrawMode;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The photo cutter's jobs, from the image intent to the saved cut-out. */
public class CutterJobsTest extends CutterScreen {
    @Test
    public void anImageGivenAsDataOrSentAsAStreamShowsInThePreCutDialog() throws Exception {
        // Covers both ways the activity receives an image: as the intent's data URI, and as an
        // ACTION_SEND stream extra.
        Intent[] intents = {
                new Intent(RuntimeEnvironment.getApplication(), Cutter_acts.class).setData(image()),
                new Intent(Intent.ACTION_SEND).setClass(RuntimeEnvironment.getApplication(), Cutter_acts.class)
                        .setType("image/png").putExtra(Intent.EXTRA_STREAM, image())};
        for (Intent intent : intents) {
            open(intent);
            assertTrue(dialog().isShowing());
            Bitmap shown = shown((ImageView) dialog().findViewById(R.id.mimgvicrops));
            // The image is twice as wide as it is tall, so this shows it arrived without being
            // rotated.
            assertEquals(2 * shown.getHeight(), shown.getWidth());
            assertEquals(RED, shown.getPixel(5, 5));
            assertEquals(YELLOW, shown.getPixel(shown.getWidth() - 5, shown.getHeight() - 5));
        }
    }

    @Test
    public void flipsAndRotateAddUpInTheDialogAndOkPutsTheResultInTheCutView() throws Exception {
        open(new Intent(RuntimeEnvironment.getApplication(), Cutter_acts.class).setData(image()));
        AlertDialog dialog = dialog();
        ImageView view = (ImageView) dialog.findViewById(R.id.mimgvicrops);
        // A vertical flip brings the bottom-left BLUE to the top-left.
        dialog.findViewById(R.id.flipveticalimgview).performClick();
        assertEquals(BLUE, shown(view).getPixel(5, 5));
        // Adding a horizontal flip brings the original bottom-right YELLOW to the top-left.
        dialog.findViewById(R.id.flipimgview).performClick();
        assertEquals(YELLOW, shown(view).getPixel(5, 5));
        int width = shown(view).getWidth();
        // After both flips the bottom-left is GREEN. A clockwise turn moves it to the top-left and
        // swaps width and height.
        dialog.findViewById(R.id.raotaimgview).performClick();
        assertEquals(width, shown(view).getHeight());
        assertEquals(GREEN, shown(view).getPixel(5, 5));

        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        // assertSame shows that OK hands over the very bitmap the dialog displays, not a copy.
        assertSame(shown(view), cutter.cropView.getBmp());
        assertEquals(DrawMode.RETANGULAR, cutter.cropView.getDrawMode());
        assertTrue(cutter.cropView.isCropActive());
    }

    @Test
    public void theBottomBarSetsTheShapeAndManualShowsItsHelpUntilTheBoxIsTicked() throws Exception {
        cutPhase();
        // The cut with shape 1 is clear at its corner but still RED a quarter of the way in, which
        // fits a circle inside the rectangle.
        shape(1);
        Bitmap circle = cutter.cropView.getCroppedBitmap();
        assertEquals(0, Color.alpha(circle.getPixel(2, 2)));
        assertEquals(RED, circle.getPixel(circle.getWidth() / 4, circle.getHeight() / 4));
        // Shape 0, the rectangle, keeps its corner pixel.
        shape(0);
        assertEquals(RED, cutter.cropView.getCroppedBitmap().getPixel(2, 2));

        // Shape 2 is manual: no crop is active until a path is drawn, and the help dialog opens.
        shape(2);
        AlertDialog help = dialog();
        assertNotNull(help.findViewById(R.id.vidoshoews));
        assertEquals(DrawMode.MANUAL, cutter.cropView.getDrawMode());
        assertFalse(cutter.cropView.isCropActive());
        // Ticking the box and confirming stops the help from reopening, so after leaving manual
        // and coming back the latest dialog is still this one.
        help.findViewById(R.id.chekboxview).performClick();
        press(help, DialogInterface.BUTTON_POSITIVE);
        shape(0);
        shape(2);
        assertSame(help, dialog());

        // a triangle drawn by hand: the cut-out is its bounding box, clear outside it
        View cut = cutter.cropView;
        int cx = cut.getWidth() / 2, cy = cut.getHeight() / 2;
        // The path spans 100 px across and 80 px down from its first point, which gives the 100×80
        // cut-out asserted below.
        touch(cut, MotionEvent.ACTION_DOWN, cx - 50, cy - 40);
        touch(cut, MotionEvent.ACTION_MOVE, cx + 50, cy - 40);
        touch(cut, MotionEvent.ACTION_MOVE, cx, cy + 40);
        touch(cut, MotionEvent.ACTION_UP, cx, cy + 40);
        assertTrue(cutter.cropView.isCropActive());
        Bitmap manual = cutter.cropView.getCroppedBitmap();
        assertEquals(100, manual.getWidth());
        assertEquals(80, manual.getHeight());
        // (2, 77) lies left of the triangle's lower tip and is clear; (50, 5) lies just under its
        // top edge and is opaque.
        assertEquals(0, Color.alpha(manual.getPixel(2, 77)));
        assertEquals(255, Color.alpha(manual.getPixel(50, 5)));
    }

    @Test
    public void zoomButtonsScaleTheCutViewAndTheTutorialShowsTheHelp() throws Exception {
        cutPhase();
        int width = cutter.cropView.getCroppedBitmap().getWidth();
        // After zooming in with zmplsue, a new circle cut spans 1.5 times fewer image pixels;
        // zmminus brings the width back.
        cutter.findViewById(R.id.zmplsue).performClick();
        shape(1);
        // The delta of 1 allows for rounding when width is divided by 1.5.
        assertEquals(width / 1.5, cutter.cropView.getCroppedBitmap().getWidth(), 1);
        cutter.findViewById(R.id.zmminus).performClick();
        shape(0);
        assertEquals(width, cutter.cropView.getCroppedBitmap().getWidth());

        // Opened from the menu, the same help dialog hides its check box.
        shadowOf(cutter).clickMenuItem(R.id.tutorial);
        assertTrue(dialog().isShowing());
        assertNotNull(dialog().findViewById(R.id.vidoshoews));
        assertEquals(View.GONE, dialog().findViewById(R.id.chekboxview).getVisibility());
    }

    @Test
    public void advanceWithoutACutShowsTheErrorAndWithOneOpensTheEraser() throws Exception {
        cutPhase();
        // With manual help off, choosing shape 2 opens no dialog, and since no path has been
        // drawn, advancing has no cut to use.
        HelpPrefs.setShowManualHelp(cutter, false);
        shape(2);
        shadowOf(cutter).clickMenuItem(R.id.advance);
        assertEquals(cutter.getString(R.string.cuerrors),
                ((TextView) dialog().findViewById(R.id.alertTitle)).getText().toString());
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        // Confirming the error brings up the help, and the eraser layer stays hidden.
        assertNotNull(dialog().findViewById(R.id.vidoshoews));
        assertEquals(View.GONE, cutter.layerView.getVisibility());

        shape(0);
        shadowOf(cutter).clickMenuItem(R.id.advance);
        // The eraser checks follow idle(), after the work queued by the menu click.
        idle();
        assertEquals(View.VISIBLE, cutter.layerView.getVisibility());
        assertEquals(View.GONE, cutter.findViewById(R.id.zmplsue).getVisibility());
        assertTrue(cutter.getSupportFragmentManager().findFragmentById(R.id.botbarsview) instanceof EraserOptionsFragment);
        // A fresh RoboMenu shows which items the eraser phase adds to the options menu.
        RoboMenu menu = new RoboMenu(cutter);
        cutter.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(R.id.save));
        Bitmap cutOut = cutter.getSettings().getBitmap();
        // The rectangle cut is half the image's width and keeps its RED top-left and YELLOW
        // bottom-right.
        assertEquals(cutter.cropView.getBmp().getWidth() / 2, cutOut.getWidth());
        assertEquals(RED, cutOut.getPixel(5, 5));
        assertEquals(YELLOW, cutOut.getPixel(cutOut.getWidth() - 5, cutOut.getHeight() - 5));
    }

    @Test
    public void aFingerErasesAlongItsStrokeWithUndoRedoRestoreAndBrushSize() throws Exception {
        erasePhase();
        Bitmap cutOut = cutter.getSettings().getBitmap();
        View undo = cutter.findViewById(R.id.unlineryviews);
        assertFalse(undo.isEnabled());
        // After one rub the pixel alphaAt reads at offset 0 is clear while offset 8 stays opaque.
        rub(cutter.layerView);
        assertEquals(0, alphaAt(cutOut, 0));
        assertEquals(255, alphaAt(cutOut, 8));
        assertEquals(255, Color.alpha(cutOut.getPixel(5, 5)));
        assertTrue(undo.isEnabled());

        // Undo, redo and restore change this same Bitmap object, so cutOut, fetched once, always
        // shows the current pixels.
        undo.performClick();
        assertEquals(255, alphaAt(cutOut, 0));
        cutter.findViewById(R.id.rdolinyveiws).performClick();
        assertEquals(0, alphaAt(cutOut, 0));
        // Restore goes back to the state saved when editing began and leaves nothing to undo.
        cutter.findViewById(R.id.linresoteviews).performClick();
        assertEquals(255, alphaAt(cutOut, 0));
        assertFalse(undo.isEnabled());

        ((SeekBar) cutter.findViewById(R.id.slseelbarview)).setProgress(20);
        // The label shows the new size, and the next rub, with the larger brush, now also clears
        // offset 8.
        assertEquals("20", ((TextView) cutter.findViewById(R.id.retextview)).getText().toString());
        rub(cutter.layerView);
        assertEquals(0, alphaAt(cutOut, 8));
    }

    @Test
    public void upOrBackFromTheEraserReturnsToTheCutAndBackThereAsksBeforeLeaving() throws Exception {
        erasePhase();
        // android.R.id.home is the action bar's Up item; like the back key, it returns from the
        // eraser to the cut.
        shadowOf(cutter).clickMenuItem(android.R.id.home);
        idle();
        assertCutPhase();
        shadowOf(cutter).clickMenuItem(R.id.advance);
        idle();
        assertEquals(View.VISIBLE, cutter.layerView.getVisibility());
        backKey();
        assertCutPhase();

        // In the cut phase the back key asks for confirmation, and OK finishes the activity.
        backKey();
        // This exit dialog is an android.app.AlertDialog, unlike the support dialogs that dialog()
        // returns.
        android.app.AlertDialog exit = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to back?", shadowOf(exit).getMessage().toString());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(cutter.isFinishing());
    }

    /**
     * No back-stack entries shows the eraser fragment was popped, not just hidden.
     */
    void assertCutPhase() {
        assertEquals(View.GONE, cutter.layerView.getVisibility());
        assertEquals(View.VISIBLE, cutter.findViewById(R.id.zmplsue).getVisibility());
        assertEquals(0, cutter.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(cutter.getSupportFragmentManager().findFragmentById(R.id.botbarsview) instanceof CropToolbarFragment);
    }

    @Test
    public void saveWritesThePngAndOpensTheFramesScreenOrReturnsItToTheCaller() throws Exception {
        // The permission is granted up front, so save runs at once instead of waiting for a
        // request result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        erasePhase();
        Bitmap cutOut = cutter.getSettings().getBitmap();
        shadowOf(cutter).clickMenuItem(R.id.save);
        idle();
        Intent frames = shadowOf(cutter).getNextStartedActivity();
        assertEquals(Fether_acts.class.getName(), frames.getComponent().getClassName());
        // The cut-out is also handed on through ReflectionApp.sourceBitmap as the same object.
        assertSame(cutOut, ReflectionApp.sourceBitmap);
        // The frames intent's data is a file URI whose path holds the written PNG.
        byte[] png = Files.readAllBytes(new File(frames.getData().getPath()).toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(cutOut.getWidth(), saved.getWidth());
        assertEquals(RED, saved.getPixel(5, 5));

        // With a calling activity set, save returns the file with RESULT_OK and finishes.
        shadowOf(cutter).setCallingActivity(new ComponentName(cutter, Mainslasjs.class));
        shadowOf(cutter).clickMenuItem(R.id.save);
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(cutter).getResultCode());
        assertTrue(new File(shadowOf(cutter).getResultIntent().getData().getPath()).length() > 0);
        assertTrue(cutter.isFinishing());
    }
}
