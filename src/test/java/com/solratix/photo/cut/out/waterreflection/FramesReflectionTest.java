/*
 * Robolectric tests of the reflection screen Fether_acts, opened with a file Uri as its data while
 * its picture comes from ReflectionApp.sourceBitmap. The seek bar's stop callback produces the
 * reflection, which lands in the static Fether_acts.currentBitmap and in imageView. The effect
 * buttons draw a mirror into reflectionImage. The orientation dialog saves a PNG under
 * DCIM/WaterReflection, hands the result on through ReflectionApp.croppedBitmap and opens the
 * landscape or portrait picker. The tests read those statics and the screen's public fields, in
 * native graphics mode so pixels are real.
 */
package com.solratix.photo.cut.out.waterreflection;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;

/** The reflection screen, opened as the cutter's save opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FramesReflectionTest {

    /**
     * Kept so tests can check by identity that the screen shows this very bitmap and never changes
     * its size.
     */
    private Bitmap cutOut;

    /** 20 rows: 0-9 red, 10-17 green, 18-19 blue. */
    @Before
    public void setUp() {
        // Bands of unequal height make the mirror's order visible: counted from the bottom, row 19
        // is blue and row 17 already green.
        cutOut = Bitmap.createBitmap(8, 20, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 20; y++) {
            for (int x = 0; x < 8; x++) {
                cutOut.setPixel(x, y, y < 10 ? Color.RED : y < 18 ? Color.GREEN : Color.BLUE);
            }
        }
        ReflectionApp.sourceBitmap = cutOut;
        // AsyncTask work runs on the calling thread, as in the picker tests.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * The test never writes the file named in the data Uri; the picture comes from
     * ReflectionApp.sourceBitmap, as opensWithTheCutOut checks by identity.
     */
    private Fether_acts open() {
        Intent save = new Intent(RuntimeEnvironment.getApplication(), Fether_acts.class);
        save.setData(Uri.fromFile(new File("/tmp/cut.png")));
        return Robolectric.buildActivity(Fether_acts.class, save).setup().get();
    }

    /**
     * Fails with a ClassCastException if the view holds anything other than a BitmapDrawable.
     */
    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Moves the bar and lets the worker and the dialog's dismissal finish. */
    private static void seek(Fether_acts screen, int progress) throws InterruptedException {
        SeekBar bar = (SeekBar) screen.findViewById(R.id.reflect_seek);
        Bitmap before = Fether_acts.currentBitmap;
        // setProgress alone does not call onStopTrackingTouch, so the listener's stop is called
        // directly, as a lifted finger would call it.
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // Polls for at most 300 * 10 ms = 3 s, idling the main looper each round, until
        // currentBitmap is replaced; for progress 0 there is no wait at all.
        for (int i = 0; i < 300 && progress > 0 && Fether_acts.currentBitmap == before; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Classifies a pixel by its largest colour channel so faded or blended mirror pixels still
     * name their band; a green-blue tie, and a pixel with every channel 0, count as BLUE.
     */
    private static int strongest(int color) {
        int r = Color.red(color), g = Color.green(color), b = Color.blue(color);
        return r > g && r > b ? Color.RED : g > b ? Color.GREEN : Color.BLUE;
    }

    @Test
    public void opensWithTheCutOut() {
        Fether_acts screen = open();
        assertSame(cutOut, Fether_acts.currentBitmap);
        assertSame(cutOut, shown(screen.imageView));
    }

    @Test
    public void seekBarAddsMirroredFadingRowsAndZeroGivesTheImageBack() throws Exception {
        Fether_acts screen = open();
        // Progress 10 adds 10 rows to the cut-out's 20, giving 30, with row 20 + k mirroring row
        // 19 - k; the added rows are partly transparent and fade further down.
        seek(screen, 10);
        Bitmap reflected = Fether_acts.currentBitmap;
        assertSame(reflected, shown(screen.imageView));
        assertEquals(8, reflected.getWidth());
        assertEquals(30, reflected.getHeight());
        assertEquals(Color.RED, reflected.getPixel(3, 0));
        // Row 20 mirrors row 19 (blue), row 22 mirrors row 17 (green).
        assertEquals(Color.BLUE, strongest(reflected.getPixel(3, 20)));
        assertEquals(Color.GREEN, strongest(reflected.getPixel(3, 22)));
        assertTrue(Color.alpha(reflected.getPixel(3, 20)) < 255);
        assertTrue(Color.alpha(reflected.getPixel(3, 20)) > Color.alpha(reflected.getPixel(3, 29)));

        // A new value reflects the untouched source again, it does not stack.
        seek(screen, 4);
        // Progress 4 gives 20 + 4 = 24 rows; building on the 30-row result would have given 34.
        assertEquals(24, Fether_acts.currentBitmap.getHeight());
        assertEquals(20, cutOut.getHeight());

        // At 0 the screen must give back the very source bitmap, not a copy of it.
        seek(screen, 0);
        assertSame(cutOut, Fether_acts.currentBitmap);
        assertSame(cutOut, shown(screen.imageView));
    }

    @Test
    public void effectShowsTheMirrorUnderThePicture() {
        Fether_acts screen = open();
        screen.findViewById(R.id.reflect_effect_calm).performClick();
        Bitmap mirror = shown(screen.reflectionImage);
        // The mirror keeps the source's 8 x 20 size and is flipped top to bottom, so its row 0 is
        // source row 19 (blue) and row 2 is source row 17 (green).
        assertEquals(8, mirror.getWidth());
        assertEquals(20, mirror.getHeight());
        assertEquals(Color.BLUE, strongest(mirror.getPixel(3, 0)));
        assertEquals(Color.GREEN, strongest(mirror.getPixel(3, 2)));
        // Fades out over the first half (reflectionSize 50%).
        assertTrue(Color.alpha(mirror.getPixel(3, 0)) > Color.alpha(mirror.getPixel(3, 8)));
        // Half of 20 rows is 10, so by row 12 the mirror is fully transparent.
        assertEquals(0, Color.alpha(mirror.getPixel(3, 12)));
        // The reflection view is sized to the source, 8 x 20, and narrowed to 0.9 of its width by
        // scaleX.
        assertEquals(8, screen.reflectionView.getLayoutParams().width);
        assertEquals(20, screen.reflectionView.getLayoutParams().height);
        assertEquals(0.9f, screen.reflectionView.getScaleX(), 0.001f);
    }

    @Test
    public void rippleShiftsRowsSideways() {
        // Vertical stripes make a sideways shift show as a colour change, while the top-to-bottom
        // flip alone leaves every column's colour as it was.
        Bitmap stripes = Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 12; x++) {
            for (int y = 0; y < 12; y++) {
                stripes.setPixel(x, y, x < 6 ? Color.RED : Color.BLUE);
            }
        }
        ReflectionApp.sourceBitmap = stripes;
        Fether_acts screen = open();
        screen.findViewById(R.id.reflect_effect_calm).performClick();
        Bitmap calm = shown(screen.reflectionImage);
        screen.findViewById(R.id.reflect_effect_waves).performClick();
        Bitmap waves = shown(screen.reflectionImage);
        // Row 4: sin(4/3) * 6 = 5.8, so x 1 reads x 7 (blue) under waves, x 1 (red) when calm.
        assertEquals(Color.RED, strongest(calm.getPixel(1, 4)));
        assertEquals(Color.BLUE, strongest(waves.getPixel(1, 4)));
    }

    /**
     * Taps the orientation button, presses a button of the support-library AlertDialog it shows,
     * idles the main looper so posted work runs, and returns the activity started, or null when
     * none was.
     */
    private static Intent choose(Fether_acts screen, int button) {
        screen.findViewById(R.id.reflect_orientation).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void landscapeAndPortraitSaveThePngAndOpenTheirPicker() throws Exception {
        Fether_acts screen = open();
        seek(screen, 10);
        Intent next = choose(screen, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Landscap_miansd.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // The landscape save works on the reflected 30-row picture, so croppedBitmap and the
        // written PNG both have 30 rows.
        assertEquals(30, ReflectionApp.croppedBitmap.getHeight());
        File png = new File(screen.landscapeSavedPath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM/WaterReflection"),
                png.getParentFile());
        // The saved bytes are decoded to show a real image was written, not just an empty file.
        byte[] bytes = Files.readAllBytes(png.toPath());
        assertEquals(30, BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getHeight());

        // Puts back the unreflected cut-out before a second screen opens; with no seek, the
        // portrait choice must hand on that same instance.
        ReflectionApp.sourceBitmap = cutOut;
        screen = open();
        next = choose(screen, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Prot_edi_befoer.class.getName(), next.getComponent().getClassName());
        assertSame(cutOut, ReflectionApp.croppedBitmap);
        assertTrue(new File(screen.portraitSavedPath).isFile());
    }

    @Test
    public void failedSaveStaysOnTheScreen() throws Exception {
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dcim.mkdirs();
        // A regular file named WaterReflection in DCIM keeps the save folder from being created,
        // so the landscape save fails: nothing starts, the screen stays, its save dialog is
        // dismissed and landscapeErrorMessage is set to a non-empty text.
        assertTrue(new File(dcim, "WaterReflection").createNewFile());
        Fether_acts screen = open();
        assertNull(choose(screen, DialogInterface.BUTTON_POSITIVE));
        assertFalse(screen.isFinishing());
        assertFalse(screen.landscapeSaveDialog.isShowing());
        assertNotEquals("", screen.landscapeErrorMessage);
    }
}
