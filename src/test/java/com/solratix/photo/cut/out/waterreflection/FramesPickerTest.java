/*
 * Robolectric tests of the two frame pickers, Landscap_miansd and Prot_edi_befoer, driven through
 * their buttons and through touch events dispatched to the capture layer that holds the photo.
 * Pickers and editors share state through static fields. ReflectionApp.croppedBitmap is the photo
 * the picker shows, landscapeFrameRes and portraitFrameRes carry the chosen frame, and each
 * editor's photoBitmap receives the saved photo. setUp fills the photo and makes AsyncTask work
 * run inline. The frame fields are put back after every test, so each test starts on the first
 * frames.
 */
package com.solratix.photo.cut.out.waterreflection;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The two frame pickers and the photo's touch handling. */
@RunWith(RobolectricTestRunner.class)
public class FramesPickerTest {

    @Before
    public void setUp() {
        // One flat colour lets two corner pixels stand for the whole photo when the editor's copy
        // is checked.
        ReflectionApp.croppedBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        ReflectionApp.croppedBitmap.eraseColor(Color.MAGENTA);
        // Runs each AsyncTask's background work on the calling thread, so a save's work is done
        // inside performClick; what the task posts back still waits until the main looper is
        // idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * The tests change these static frame fields, and statics can outlive a single test, so they
     * are reset to the first portrait and landscape frames here.
     */
    @After
    public void defaultFrames() {
        ReflectionApp.portraitFrameRes = R.drawable.waterrefportait1;
        ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp1;
    }

    /**
     * Reads which drawable resource the picker's frameImage was built from, so a test checks the
     * frame actually drawn and not only the stored field; it needs the drawable to have been
     * created from a resource id.
     */
    private static int frameShown(Landscap_miansd picker) {
        return shadowOf(picker.frameImage.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void nextAndPreviousChangeTheFrameAndStopWithEnd() {
        int portraitFrame = ReflectionApp.portraitFrameRes;
        Landscap_miansd picker = Robolectric.setupActivity(Landscap_miansd.class);
        View next = picker.findViewById(R.id.land_next);
        View previous = picker.findViewById(R.id.land_previous);

        next.performClick();
        assertEquals(R.drawable.waterlanscp2, frameShown(picker));
        assertEquals(R.drawable.waterlanscp2, ReflectionApp.landscapeFrameRes);
        assertNull(ShadowToast.getLatestToast());
        // From index 1 the first previous returns to 0 and the second must stay there, neither
        // wrapping to the last frame nor going below 0.
        previous.performClick();
        previous.performClick();
        assertEquals(0, picker.frameIndex);
        assertEquals(R.drawable.waterlanscp1, ReflectionApp.landscapeFrameRes);
        assertEquals("End", ShadowToast.getTextOfLatestToast());

        // From index 0, 29 clicks reach the last index, 29 (waterlanscp30), and the other two
        // press against that end and must change nothing; the toast count covers every toast shown
        // since the picker opened.
        for (int i = 0; i < 31; i++) {
            next.performClick();
        }
        assertEquals(29, picker.frameIndex);
        assertEquals(R.drawable.waterlanscp30, frameShown(picker));
        assertEquals(R.drawable.waterlanscp30, ReflectionApp.landscapeFrameRes);
        assertEquals(5, ShadowToast.shownToastCount());
        // The portrait editor's frame is not the landscape picker's to change.
        assertEquals(portraitFrame, ReflectionApp.portraitFrameRes);
    }

    /**
     * Builds a finger event with one pointer per (x, y) pair, ids 0, 1, ... in order so pointer
     * index and id agree; an odd trailing value in xy is dropped by the integer division.
     */
    private static MotionEvent touch(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            ids[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
            at[i].pressure = 1;
        }
        // Arguments follow MotionEvent.obtain's full form: down time, event time, action, pointer
        // count, properties, coords, meta state, button state, x and y precision, device id, edge
        // flags, source and flags.
        return MotionEvent.obtain(0, 0, action, n, ids, at, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    /** Two fingers, 20 px apart across the photo's centre, turned and spread step by step. */
    private static void twoFingers(ViewGroup layer, View photo, float[] degrees, float[] spans) {
        // The centre is mapped through the photo's matrix, which holds its translation, scale and
        // rotation, then shifted by its left and top, so the fingers land on the photo's current
        // centre in the layer's coordinates even after the drag.
        float[] c = {photo.getWidth() / 2f, photo.getHeight() / 2f};
        photo.getMatrix().mapPoints(c);
        float x = c[0] + photo.getLeft(), y = c[1] + photo.getTop();
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x - 10, y));
        // The pointer index goes in the action's bits from 8 up, so this says pointer 1 went down,
        // the two fingers now 20 px apart on a horizontal line.
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << 8, x - 10, y, x + 10, y));
        // Starting at the first half-span keeps the final up events at the fingers' last place
        // even when spans is empty.
        float dx = 10, dy = 0;
        for (int i = 0; i < spans.length; i++) {
            double a = Math.toRadians(degrees[i]);
            // Each step sets the fingers symmetric about the centre, half the span along
            // degrees[i]: at 45 degrees and span 20, dx = dy = 10 * 0.707 = 7.07.
            dx = (float) (spans[i] / 2 * Math.cos(a));
            dy = (float) (spans[i] / 2 * Math.sin(a));
            layer.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x - dx, y - dy, x + dx, y + dy));
        }
        // Lifting pointer 1 and then pointer 0 where they last were adds no movement of its own.
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | 1 << 8, x - dx, y - dy, x + dx, y + dy));
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x - dx, y - dy));
    }

    @Test
    public void dragPinchAndRotateMoveScaleAndTurnThePhoto() {
        Landscap_miansd picker = Robolectric.setupActivity(Landscap_miansd.class);
        ViewGroup layer = (ViewGroup) picker.findViewById(R.id.land_capture);
        View photo = picker.findViewById(R.id.land_photo);
        float x = photo.getLeft() + 20, y = photo.getTop() + 20;

        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x + 5, y));
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x + 15, y + 10));
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x + 15, y + 10));
        // The translation must equal the last offset from the down point, (15, 10); adding up each
        // move's offset from that point would give x 5 + 15 = 20.
        assertEquals(15, photo.getTranslationX(), 0.01);
        assertEquals(10, photo.getTranslationY(), 0.01);

        // Each move is measured from the gesture's start in the photo's own, changing,
        // coordinates: 20 -> 30 -> 40 px is twice the size, not 1.5 * 1.33 * ...
        twoFingers(layer, photo, new float[] {0, 0}, new float[] {30, 40});
        assertEquals(2, photo.getScaleX(), 0.01);
        assertEquals(2, photo.getScaleY(), 0.01);

        // The fingers keep the span 20 they started with, so the size ratio stays 1 and scale
        // stays 2 while the angle goes 0 to 45 to 90, ending at 90 degrees of rotation.
        twoFingers(layer, photo, new float[] {45, 90}, new float[] {20, 20});
        assertEquals(90, photo.getRotation(), 0.5);
        assertEquals(2, photo.getScaleX(), 0.01);

        // Spreading 20 -> 400 px stops at the largest scale, 10.
        twoFingers(layer, photo, new float[] {0}, new float[] {400});
        // Uncapped, the spread 400 / 20 = 20 times the starting scale 2 would give 40.
        assertEquals(10, photo.getScaleX(), 0.01);
    }

    /** The editor opened, with the captured photo alone: 40 x 40 magenta, no frame pixels. */
    private static void assertOpened(Activity picker, Class<?> editor, Bitmap photo) {
        // Idling runs what the save posted to the main thread before the started Intent and the
        // finishing state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(picker).getNextStartedActivity();
        assertEquals(editor.getName(), started.getComponent().getClassName());
        assertTrue(picker.isFinishing());
        assertEquals(40, photo.getWidth());
        assertEquals(40, photo.getHeight());
        assertEquals(Color.MAGENTA, photo.getPixel(0, 0));
        assertEquals(Color.MAGENTA, photo.getPixel(39, 39));
    }

    /**
     * Native graphics mode gives bitmaps real pixels and drawing, which the pixel checks after
     * each save need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveOpensTheEditorWithThePhotoOnTheChosenFrame() {
        Landscap_miansd landscape = Robolectric.setupActivity(Landscap_miansd.class);
        landscape.findViewById(R.id.land_next).performClick();
        landscape.findViewById(R.id.land_save).performClick();
        assertOpened(landscape, LAndscp_maineditor.class, LAndscp_maineditor.photoBitmap);
        // Save keeps the frame chosen with next, waterlanscp2, for the landscape editor.
        assertEquals(R.drawable.waterlanscp2, ReflectionApp.landscapeFrameRes);

        // The portrait picker opens on a frame set beforehand, and its save must leave that frame,
        // waterrefportait3, as it found it.
        ReflectionApp.portraitFrameRes = R.drawable.waterrefportait3;
        Prot_edi_befoer portrait = Robolectric.setupActivity(Prot_edi_befoer.class);
        portrait.findViewById(R.id.port_save).performClick();
        assertOpened(portrait, Portrait_acts.class, Portrait_acts.photoBitmap);
        assertEquals(R.drawable.waterrefportait3, ReflectionApp.portraitFrameRes);
    }
}
