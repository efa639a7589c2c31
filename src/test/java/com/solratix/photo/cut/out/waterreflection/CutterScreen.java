/*
 * Shared Robolectric harness for the photo cutter tests. It starts Cutter_acts with a generated
 * four-colour PNG and drives it by dialog buttons, menu items, shape picks, touches and the back
 * key. Every step ends by draining the main looper, so each assertion sees the screen settled.
 * AsyncTasks run synchronously on the calling thread, so background loading finishes inside those
 * drains. The single controller field is shared state: opening a new screen or ending a test
 * destroys the previous activity first.
 */
package com.solratix.photo.cut.out.waterreflection;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

/** Opens the photo cutter as the app does and drives it: shared by the cutter tests. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class CutterScreen {
    /**
     * Colours of the four quadrants drawn by image(), so tests can compare sampled pixels against
     * them.
     */
    static final int RED = Color.RED, GREEN = Color.GREEN, BLUE = Color.BLUE, YELLOW = Color.YELLOW;
    /**
     * Holds the one live activity; open() and stopTimers() both destroy it, so at most one cutter
     * is alive at a time.
     */
    ActivityController<Cutter_acts> controller;
    Cutter_acts cutter;

    /**
     * Runs before each test, so every AsyncTask the cutter starts runs to completion inside the
     * call that started it.
     */
    @Before
    public void runTasksInPlace() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Destroying the activity lets it stop whatever it still has running, so nothing carries over
     * into the next test; it is skipped when no test opened a screen.
     */
    @After
    public void stopTimers() {
        if (controller != null) controller.destroy();
    }

    /** A 200x100 PNG: red, green on top, blue, yellow below. */
    static Uri image() throws Exception {
        // Pixels are in row-major order, 200 per row, so the index alone gives the quadrant.
        int[] colors = new int[200 * 100];
        for (int i = 0; i < colors.length; i++) {
            // For example, i = 150 is x 150 in row 0 (top right, GREEN), and i = 10050 is x 50 in
            // row 50 (bottom left, BLUE).
            boolean right = i % 200 >= 100, bottom = i >= colors.length / 2;
            colors[i] = bottom ? (right ? YELLOW : BLUE) : (right ? GREEN : RED);
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(file);
        // Quality 100 is ignored for PNG, which is lossless, so the decoded pixels keep the exact
        // quadrant colours.
        Bitmap.createBitmap(colors, 200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return Uri.fromFile(file);
    }

    Cutter_acts open(Intent intent) {
        // Replaces any earlier screen so the latest dialog and menu clicks belong to this activity
        // only.
        if (controller != null) controller.destroy();
        // setup() runs create, start and resume; idle() then runs what those posted, such as the
        // pre-cut dialog.
        controller = Robolectric.buildActivity(Cutter_acts.class, intent).setup();
        idle();
        return cutter = controller.get();
    }

    static void idle() {
        // Runs only tasks that are already due; delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog dialog() {
        // Returns whichever dialog was shown last, so call it right after the step that opens the
        // dialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void press(AlertDialog dialog, int which) {
        // A click only posts work, so idle() runs the handler's effects before the test reads
        // them.
        dialog.getButton(which).performClick();
        idle();
    }

    static Bitmap shown(ImageView view) {
        // Fails with a ClassCastException if the view holds anything but a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Opened as the main menu opens it, the pre-cut dialog confirmed: the rectangle is on. */
    void cutPhase() throws Exception {
        // Data set to the generated image mirrors how the main menu starts the cutter; the
        // positive button dismisses the pre-cut prompt.
        open(new Intent(RuntimeEnvironment.getApplication(), Cutter_acts.class).setData(image()));
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
    }

    void erasePhase() throws Exception {
        cutPhase();
        // Picking the advance menu item moves from the rectangle cut to erasing; it needs cutPhase
        // first so the menu exists.
        shadowOf(cutter).clickMenuItem(R.id.advance);
        idle();
    }

    void shape(int index) {
        // The shapes container's first child holds the shape items, so index counts from 0 within
        // that inner group.
        ViewGroup items = (ViewGroup) ((ViewGroup) cutter.findViewById(R.id.cutter_shapes)).getChildAt(0);
        items.getChildAt(index).performClick();
        idle();
    }

    static void touch(View view, int action, float x, float y) {
        // Down time and event time are the same instant, with no meta state.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A finger rubbed over the middle of the view, twice across, 5 px a step. */
    static void rub(View view) {
        // Coordinates are in the view's own pixels, so the stroke stays centred whatever the
        // view's size.
        int cx = view.getWidth() / 2, cy = view.getHeight() / 2;
        touch(view, MotionEvent.ACTION_DOWN, cx - 40, cy);
        // 17 moves from -40 to +40 and 17 back, so the middle 80 px are crossed twice before the
        // finger lifts.
        for (int x = -40; x <= 40; x += 5) touch(view, MotionEvent.ACTION_MOVE, cx + x, cy);
        for (int x = 40; x >= -40; x -= 5) touch(view, MotionEvent.ACTION_MOVE, cx + x, cy);
        touch(view, MotionEvent.ACTION_UP, cx - 40, cy);
    }

    static int alphaAt(Bitmap bitmap, int dy) {
        // Reads the centre column, dy rows below the centre row; a negative dy reads above it.
        return Color.alpha(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2 + dy));
    }

    void backKey() {
        // Both the down and the up event are sent, since back handling may wait for the key
        // release.
        cutter.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        cutter.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

}
