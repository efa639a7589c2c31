/*
 * Runs one set of editor behaviours against both photo editors; each subclass supplies the class,
 * its frame names, its button ids, its sticker flag and the screen Back should lead to. Each test
 * resets the static state the editors share through ReflectionApp and their own static fields,
 * opens the editor with a green photo, and drives it through views, dialogs and started intents.
 * The tests check frames, stickers, text, colour, gallery crop, the cut-out list, erase, save and
 * back. AsyncTasks run synchronously on the calling thread and idle() advances the looper by 100
 * ms, so posted and briefly delayed work is done before each assertion.
 */
package com.solratix.photo.cut.out.waterreflection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The ten jobs of an editor, run for each editor by its subclass, which names what differs:
 * the class, its frames, its buttons and its frame picker.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class EditorJobs<A extends Activity> {
    /**
     * The hooks below are each a one-line answer in the subclass; together they are everything
     * that differs between the two editors.
     */
    abstract Class<A> editor();

    /**
     * The editor reads this static photo when it is created, so it must be set before the activity
     * is built.
     */
    abstract void setPhoto(Bitmap photo);

    abstract String framePrefix();

    abstract int[] backgrounds();

    abstract int stickerButton();

    abstract int cutterButton();

    abstract Class<? extends Activity> framePicker();

    abstract boolean pendingSticker();

    ActivityController<A> controller;
    A a;

    /**
     * Static fields outlive the activity, so each test starts with no cached or cropped bitmap, no
     * pending sticker and frame 7 in both orientations, which the first test expects on open.
     */
    @Before
    public void reset() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ReflectionApp.cachedBitmap = ReflectionApp.croppedBitmap = null;
        Portrait_acts.hasPendingSticker = LAndscp_maineditor.hasPendingSticker = false;
        ReflectionApp.portraitFrameRes = R.drawable.waterrefportait7;
        ReflectionApp.landscapeFrameRes = R.drawable.waterlanscp7;
    }

    static void idle() {
        // Advancing the clock by 100 ms also runs tasks posted with short delays, not only those
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static Bitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    static boolean touch(View v, int action, float x, float y) {
        // Down and event times are zero; the event is recycled once dispatched, and the return
        // value tells whether any view in the tree consumed it.
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        boolean taken = v.dispatchTouchEvent(e);
        e.recycle();
        return taken;
    }

    A open() {
        // A 120x160 solid green photo; the first test compares the displayed bitmap against an
        // equal one.
        setPhoto(solid(120, 160, Color.GREEN));
        controller = Robolectric.buildActivity(editor()).setup();
        a = controller.get();
        idle();
        return a;
    }

    <V extends View> V v(int id) {
        return a.findViewById(id);
    }

    void click(int id) {
        v(id).performClick();
        idle();
    }

    int frame(int n) {
        // Builds a drawable name such as waterlanscp7; getIdentifier returns 0 when no drawable
        // has that name, so a missing frame fails the comparison.
        return a.getResources().getIdentifier(framePrefix() + n, "drawable", a.getPackageName());
    }

    static int resOf(ImageView v) {
        // Uses Robolectric's record of which resource id the drawable was inflated from.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    FrameLayout layer() {
        return v(R.id.framlaoutvies);
    }

    /** Sticker grid cell pos, as the user picks it; returns the new sticker. */
    StickerView addSticker(int pos) {
        click(stickerButton());
        // The sticker grid lives in the dialog just opened by the sticker button.
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.stikgriviews);
        // A fresh view for the position is clicked directly, the way the adapter's own click
        // listener receives it.
        grid.getAdapter().getView(pos, null, grid).performClick();
        idle();
        // New stickers are appended as the layer's last child, so the last child is the one just
        // added.
        return (StickerView) layer().getChildAt(layer().getChildCount() - 1);
    }

    static void yes(int button) {
        // Presses a button of the last alert dialog shown and lets its handler run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void opensWithPhotoOnFrameAndGesturesMoveIt() {
        open();
        assertEquals(frame(7), resOf(v(R.id.imgbacgroundview)));
        ImageView face = v(R.id.imgfaceviews);
        assertTrue(((BitmapDrawable) face.getDrawable()).getBitmap().sameAs(solid(120, 160, Color.GREEN)));

        touch(face, MotionEvent.ACTION_DOWN, 10, 10);
        touch(face, MotionEvent.ACTION_MOVE, 30, 40);
        touch(face, MotionEvent.ACTION_UP, 30, 40);
        // The drag from (10,10) to (30,40) must move the photo by exactly the finger's offset: 20
        // across and 30 down.
        assertEquals(20, face.getTranslationX(), 0.5);
        assertEquals(30, face.getTranslationY(), 0.5);

        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        // The pointers start 40 px apart on a horizontal line and end at (30,30) and (90,90):
        // about 84.9 px apart at 45 degrees, so the scale is about 2.1 and the angle turns by 45
        // degrees.
        float[][] steps = {{40, 40, 80, 40}, {40, 40, 80, 40}, {30, 30, 90, 90}};
        // The second action is POINTER_DOWN for pointer index 1, so the gesture is a down, then a
        // second finger, then a move.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                MotionEvent.ACTION_MOVE};
        for (int i = 0; i < 3; i++) {
            MotionEvent.PointerCoords p0 = new MotionEvent.PointerCoords(), p1 = new MotionEvent.PointerCoords();
            p0.x = steps[i][0];
            p0.y = steps[i][1];
            p1.x = steps[i][2];
            p1.y = steps[i][3];
            // Only the first event carries a single pointer; the later two carry both.
            face.dispatchTouchEvent(MotionEvent.obtain(0, i, actions[i], i == 0 ? 1 : 2, ids,
                    new MotionEvent.PointerCoords[]{p0, p1}, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        assertTrue(face.getScaleX() > 1.5f);
        assertNotEquals(0, face.getRotation(), 1);
    }

    @Test
    public void thumbnailsSetTheirFrameAndTheGridSetsTheBackground() {
        open();
        ImageView background = v(R.id.imgbacgroundview);
        // Thumbnail ids are named imgvie_lands1 to imgvie_lands30; each click must put its own
        // frame on the background.
        for (int n = 30; n >= 1; n--) {
            click(a.getResources().getIdentifier("imgvie_lands" + n, "id", a.getPackageName()));
            assertEquals("thumbnail " + n, frame(n), resOf(background));
        }
        click(R.id.bagdourimgivew);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Background", ((TextView) dialog.findViewById(R.id.tiitlhders)).getText().toString());
        GridView grid = dialog.findViewById(R.id.stikgriviews);
        assertEquals(30, grid.getAdapter().getCount());
        // Grid positions count from 0 and frame names from 1, so position 4 has to give frame 5;
        // both assertions check that.
        grid.performItemClick(null, 4, 0);
        assertEquals(backgrounds()[4], resOf(background));
        assertEquals(frame(5), resOf(background));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void stickerIsAddedInEditModeMovedSelectedAndDeleted() {
        open();
        // Picking a sticker closes the grid dialog and leaves the new sticker in edit mode.
        StickerView first = addSticker(0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(first.inEdit);
        float cx = first.getWidth() / 2f, cy = first.getHeight() / 2f;
        // drag it 100 px right, then add a second one in the middle
        touch(layer(), MotionEvent.ACTION_DOWN, cx, cy);
        touch(layer(), MotionEvent.ACTION_MOVE, cx + 100, cy);
        touch(layer(), MotionEvent.ACTION_UP, cx + 100, cy);
        StickerView second = addSticker(5);
        assertEquals(2, layer().getChildCount());
        // Adding a sticker takes the earlier one out of edit mode, so only one is in edit mode at
        // a time.
        assertFalse(first.inEdit);
        assertTrue(second.inEdit);

        // a tap where the first one now is, outside the second, selects the first
        touch(layer(), MotionEvent.ACTION_DOWN, cx + 150, cy);
        touch(layer(), MotionEvent.ACTION_UP, cx + 150, cy);
        assertTrue(first.inEdit);
        assertFalse(second.inEdit);

        // its delete handle (top left corner), just above the second one, deletes it
        touch(layer(), MotionEvent.ACTION_DOWN, cx, cy - 108);
        assertEquals(1, layer().getChildCount());
        assertSame(second, layer().getChildAt(0));
    }

    @Test
    public void typedTextComesBackAsAStickerInThisEditor() {
        open();
        click(R.id.txtsuiimgew);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(Textview_acts.class.getName(), intent.getComponent().getClassName());

        // The started intent is replayed into a real text activity, as the system would deliver
        // it.
        ActivityController<Textview_acts> text = Robolectric.buildActivity(Textview_acts.class, intent).setup();
        idle();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edttetxfnts)).setText("Hello");
        input.findViewById(R.id.dntexteditor).performClick();
        ((SeekBar) text.get().findViewById(R.id.txtsizebar)).setProgress(40);
        ((SeekBar) text.get().findViewById(R.id.txtblurbar)).setProgress(4);
        ((SeekBar) text.get().findViewById(R.id.txtshadowxbar)).setProgress(20);
        idle();
        TextView name = text.get().nameView;
        assertEquals("Hello", name.getText().toString());
        assertEquals(40, name.getTextSize(), 0.01);
        assertEquals(4, name.getShadowRadius(), 0.01);
        // Progress 20 on the shadow-x bar must give a horizontal shadow offset of 5.
        assertEquals(5, name.getShadowDx(), 0.01);

        text.get().findViewById(R.id.txtdonebutton).performClick();
        idle();
        assertTrue(text.get().isFinishing());
        Bitmap rendered = ReflectionApp.cachedBitmap;
        // The rendered text bitmap is handed over through ReflectionApp.cachedBitmap and keeps the
        // text view's width.
        assertEquals(name.getWidth(), rendered.getWidth());
        assertTrue(pendingSticker());
        // Exactly one of the two editors' static flags must be set, so only the editor that opened
        // the text screen takes the sticker.
        assertTrue(Portrait_acts.hasPendingSticker ^ LAndscp_maineditor.hasPendingSticker);

        // Resuming is when the editor takes the pending sticker: it clears the flag and adds the
        // sticker in edit mode.
        controller.pause().resume();
        idle();
        assertFalse(pendingSticker());
        assertEquals(1, layer().getChildCount());
        assertTrue(((StickerView) layer().getChildAt(0)).inEdit);
    }

    @Test
    public void colourPickerOkSetsTheBackgroundColour() {
        open();
        click(R.id.imgclorview);
        // Confirming without choosing a colour must still apply one: the image drawable's bitmap
        // is cleared and the background becomes solid red.
        yes(DialogInterface.BUTTON_POSITIVE);
        ImageView background = v(R.id.imgbacgroundview);
        assertNull(((BitmapDrawable) background.getDrawable()).getBitmap());
        assertEquals(Color.RED, ((ColorDrawable) background.getBackground()).getColor());
    }

    @Test
    public void galleryImageIsCroppedToThreeByFiveAsTheBackground() throws Exception {
        open();
        click(R.id.suigalelruview);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

        File photo = new File(a.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 600x600 picked image, so the cropped size shows the 3:5 ratio directly.
            solid(600, 600, Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        // The uCrop activity is built from the crop intent; its result code and data are fed back
        // as the system would deliver them.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(a).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        Bitmap background = ((BitmapDrawable) ((ImageView) v(R.id.imgbacgroundview)).getDrawable()).getBitmap();
        // A 3:5 crop of a 600x600 square keeps the full height: 600 x 3 / 5 = 360 wide.
        assertEquals(360, background.getWidth());
        assertEquals(600, background.getHeight());
    }

    @Test
    public void photoCutterListsCutOutsDeletesAndSets() throws Exception {
        // Cut-outs are read from DCIM/WaterReflection on external storage, so two PNGs there must
        // give two grid items.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/WaterReflection");
        dir.mkdirs();
        File[] cutOuts = {new File(dir, "a.png"), new File(dir, "b.png")};
        for (File f : cutOuts) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                solid(80, 80, Color.YELLOW).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        open();
        click(cutterButton());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Photo Cutter", ((TextView) dialog.findViewById(R.id.tiitlhders)).getText().toString());
        GridView grid = dialog.findViewById(R.id.gridviecrations);
        assertEquals(2, grid.getAdapter().getCount());
        grid.getAdapter().getView(0, null, grid).performClick();
        idle();
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Photo Cutter: DELETE  or  SET", shadowOf(options).getMessage().toString());
        // The negative button deletes the picked file, leaves one, shows a toast and closes the
        // list.
        yes(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, dir.list().length);
        assertEquals("Creation deleted.", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        click(cutterButton());
        grid = ShadowDialog.getLatestDialog().findViewById(R.id.gridviecrations);
        grid.getAdapter().getView(0, null, grid).performClick();
        idle();
        // The positive button keeps the cut-out in ReflectionApp.croppedBitmap, starts the frame
        // picker and finishes this editor.
        yes(DialogInterface.BUTTON_POSITIVE);
        assertEquals(framePicker().getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(ReflectionApp.croppedBitmap);
        assertTrue(a.isFinishing());
    }

    @Test
    public void eraseYesTakesTheStickerOutOfEditMode() {
        open();
        StickerView sticker = addSticker(0);
        // Erase asks first; confirming takes the sticker out of edit mode but keeps it on the
        // layer.
        click(R.id.erasrimgview);
        assertEquals("Are you sure want to Erase ?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        yes(DialogInterface.BUTTON_POSITIVE);
        assertFalse(sticker.inEdit);
        assertEquals(1, layer().getChildCount());
    }

    /** Stands for the media store: records the files it is asked to scan. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Calls may arrive off the test thread; a copy-on-write list lets the polling loop read
         * while they are recorded.
         */
        static final List<String> scanned = new CopyOnWriteArrayList<>();

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Records each request as "method arg", so the save test looks for "scan_file "
            // followed by the saved path.
            scanned.add(method + " " + arg);
            return null;
        }

        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void saveWritesAJpegScansItAndOpensSharing() throws Exception {
        // Registered under the media store's authority so the editor's scan request reaches this
        // recorder.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        open();
        addSticker(0);
        click(R.id.imgviewsaves);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Sharinphts.class.getName(), share.getComponent().getClassName());
        // The share intent carries the saved file's path as its data.
        File saved = new File(share.getData().toString());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "WaterReflection"), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg"));
        assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
        // Saving takes the sticker out of edit mode, so no handles appear in the picture.
        assertFalse(((StickerView) layer().getChildAt(0)).inEdit);
        // Polls up to 50 times, 100 ms apart, about 5 s in all, for the scan request to be
        // recorded.
        for (int i = 0; i < 50 && !MediaStoreProvider.scanned.contains("scan_file " + saved); i++) {
            Thread.sleep(100);
        }
        assertTrue(MediaStoreProvider.scanned.contains("scan_file " + saved));
    }

    @Test
    public void aFailedSaveShowsTheErrorAndOpensNothing() throws Exception {
        open();
        // a file where the save folder should be: the JPEG can't be written
        new File(Environment.getExternalStorageDirectory(), "WaterReflection").createNewFile();
        click(R.id.imgviewsaves);
        assertEquals("Couldn't save photo, error", ShadowToast.getTextOfLatestToast());
        // On a failed save no activity is started.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void withoutAPhotoTheEditorSaysSoAndBackStillAsks() {
        // A null photo takes the editor's no-photo path; it must still build and show the size
        // toast.
        setPhoto(null);
        a = Robolectric.buildActivity(editor()).setup().get();
        assertEquals("Couldn't handle this image, It has large size!", ShadowToast.getTextOfLatestToast());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("Are you sure want to back?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void backAsksThenOpensTheFramePicker() {
        open();
        // This button brings back the horizontal thumbnail strip that the first Back hides.
        click(R.id.backduiitimgview);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // While the strip is showing, Back only hides it and asks nothing.
        assertEquals(View.GONE, v(R.id.hori_imglands).getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A second Back asks for confirmation; yes opens the frame picker and finishes the editor.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("Are you sure want to back?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        yes(DialogInterface.BUTTON_POSITIVE);
        assertEquals(framePicker().getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
