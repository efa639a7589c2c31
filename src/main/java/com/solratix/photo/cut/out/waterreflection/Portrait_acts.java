/*
 * Runs the portrait editing screen. A static photo bitmap is shown as a movable face image over a
 * frame background inside a capture frame, and onCreate wires the tool buttons and thirty
 * thumbnail listeners. Gallery picks go through UCrop (3:5, JPEG), and the cropped file replaces
 * the background image. Stickers come from a picker dialog, or on resume from a cached bitmap
 * flagged by hasPendingSticker, and sit in one layer with a single active sticker. Saving stores a
 * bitmap in resultBitmap and runs SaveImageTask; saveImage trims borders of zero-valued pixels and
 * writes a JPEG under external storage, while onWindowFocusChanged sizes the capture frame from a
 * reference view.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

@SuppressLint("UseValueOf")
public class Portrait_acts extends Activity implements IndexSelectionListener {

    private ImageView framesButton, photoSuitButton, eraseButton, cutterButton, backgroundButton,
            colorButton, textButton, stickerButton, saveButton, galleryButton;
    private LinearLayout infoLayout;
    private TextView titleText;
    /**
     * cutterDialog is rebuilt on each showCutterDialog. stickerDialog is shared by the
     * suit/background dialog and the sticker picker, so it refers to whichever opened last, and
     * onIndexSelected dismisses that one.
     */
    Dialog cutterDialog, stickerDialog;
    private GridView creationsGrid;
    /**
     * Rebuilt each time the cutter dialog opens and its folder exists.
     */
    private GalleryGridAdapter savedAdapter;
    private StickerAdapter stickerAdapter;
    private PortraitBackgroundAdapter backgroundAdapter;
    private GridView stickerGrid;

    String savedWorkPath;
    /**
     * Filesystem path of the last crop result, set in loadCroppedImage.
     */
    private String imagePath;
    /**
     * Read in onCreate; when it is null only a toast is shown and no view is bound or given a
     * listener.
     */
    public static Bitmap photoBitmap;
    /**
     * Bitmap handed to saveBitmapAsync; saveImage trims and writes this field.
     */
    Bitmap resultBitmap;
    /**
     * onWindowFocusChanged sets this frame's size; captureLayout looks the same view up again by
     * id and draws it.
     */
    FrameLayout captureFrame;
    /**
     * Layout view whose measured size is copied onto captureFrame.
     */
    ImageView sizeReference;
    ProgressDialog progressDialog;
    private int viewWidth, viewHeight;
    /**
     * Horizontal strip holding the thirty thumbnails; onKeyDown hides it when it is visible.
     */
    HorizontalScrollView landScroll;

    /**
     * Each thumbnail gets the SetPortraitNListener with the matching number in onCreate.
     */
    ImageView landThumb1, landThumb2, landThumb3, landThumb4, landThumb5, landThumb6,
            landThumb7, landThumb8, landThumb9, landThumb10, landThumb11, landThumb12,
            landThumb13, landThumb14, landThumb15, landThumb16, landThumb17, landThumb18,
            landThumb19, landThumb20, landThumb21, landThumb22, landThumb23, landThumb24,
            landThumb25, landThumb26, landThumb27, landThumb28, landThumb29, landThumb30;

    /**
     * Frame image, first set from ReflectionApp.portraitFrameRes; loadCroppedImage replaces it
     * with the crop result.
     */
    ImageView backgroundView;
    ImageView facePhoto = null;
    boolean isFirstRun = true;
    int selectedIndex = 0;

    /**
     * Given to the MultiTouchListener on facePhoto.
     */
    TouchDownListener touchHandler = new PortraitTouchDownListener(this);

    String savedPath;
    Boolean isReady = true;
    /**
     * Chooses what showSuitDialog shows: 0 titles it Photo Suit, 1 builds the background grid.
     */
    int dialogMode = 0;
    AlertDialog.Builder exitDialogBuilder;
    FrameLayout stickerLayer;
    /**
     * Holds every StickerView added by onIndexSelected or onResume, in the order they were added.
     */
    ArrayList stickers;
    /**
     * The sticker currently in edit mode, or null before the first one is added.
     */
    StickerView activeSticker;
    /**
     * Stays null if construction in onCreate throws, which showInterstitial checks.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.port_edito);

        // Ad setup errors are swallowed so the editor still opens; loadAd runs only when
        // construction and the ad unit id both succeeded.
        try {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
            loadAd();
        } catch (Exception ignored) {
        }

        // On this path landScroll and the stickers list stay null, which is why onKeyDown checks
        // landScroll for null.
        if (photoBitmap == null) {
            try {
                Toast.makeText(this, "Couldn't handle this image, It has large size!", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            infoLayout = (LinearLayout) findViewById(R.id.bcvinfviews);
            captureFrame = (FrameLayout) findViewById(R.id.savfrmviews);
            backgroundView = (ImageView) findViewById(R.id.imgbacgroundview);
            backgroundView.setImageResource(ReflectionApp.portraitFrameRes);
            facePhoto = (ImageView) findViewById(R.id.imgfaceviews);
            try {
                if (photoBitmap != null) {
                    facePhoto.setImageBitmap(photoBitmap);
                }
            } catch (Exception ignored) {
                Toast.makeText(getApplicationContext(), "Please try again.", Toast.LENGTH_SHORT).show();
            }
            // Drags and gestures on the face photo go through MultiTouchListener, built around
            // touchHandler.
            facePhoto.setOnTouchListener(new MultiTouchListener(touchHandler));
            stickerLayer = (FrameLayout) findViewById(R.id.framlaoutvies);
            stickers = new ArrayList<>();

            eraseButton = (ImageView) findViewById(R.id.erasrimgview);
            framesButton = (ImageView) findViewById(R.id.backduiitimgview);
            cutterButton = (ImageView) findViewById(R.id.cropphotoimgview);
            galleryButton = (ImageView) findViewById(R.id.suigalelruview);
            photoSuitButton = (ImageView) findViewById(R.id.mianssitigmvie);
            textButton = (ImageView) findViewById(R.id.txtsuiimgew);
            stickerButton = (ImageView) findViewById(R.id.stiksitiimgview);
            saveButton = (ImageView) findViewById(R.id.imgviewsaves);
            backgroundButton = (ImageView) findViewById(R.id.bagdourimgivew);
            colorButton = (ImageView) findViewById(R.id.imgclorview);

            landScroll = (HorizontalScrollView) findViewById(R.id.hori_imglands);

            landThumb1 = (ImageView) findViewById(R.id.imgvie_lands1);
            landThumb2 = (ImageView) findViewById(R.id.imgvie_lands2);
            landThumb3 = (ImageView) findViewById(R.id.imgvie_lands3);
            landThumb4 = (ImageView) findViewById(R.id.imgvie_lands4);
            landThumb5 = (ImageView) findViewById(R.id.imgvie_lands5);
            landThumb6 = (ImageView) findViewById(R.id.imgvie_lands6);
            landThumb7 = (ImageView) findViewById(R.id.imgvie_lands7);
            landThumb8 = (ImageView) findViewById(R.id.imgvie_lands8);
            landThumb9 = (ImageView) findViewById(R.id.imgvie_lands9);
            landThumb10 = (ImageView) findViewById(R.id.imgvie_lands10);
            landThumb11 = (ImageView) findViewById(R.id.imgvie_lands11);
            landThumb12 = (ImageView) findViewById(R.id.imgvie_lands12);
            landThumb13 = (ImageView) findViewById(R.id.imgvie_lands13);
            landThumb14 = (ImageView) findViewById(R.id.imgvie_lands14);
            landThumb15 = (ImageView) findViewById(R.id.imgvie_lands15);
            landThumb16 = (ImageView) findViewById(R.id.imgvie_lands16);
            landThumb17 = (ImageView) findViewById(R.id.imgvie_lands17);
            landThumb18 = (ImageView) findViewById(R.id.imgvie_lands18);
            landThumb19 = (ImageView) findViewById(R.id.imgvie_lands19);
            landThumb20 = (ImageView) findViewById(R.id.imgvie_lands20);
            landThumb21 = (ImageView) findViewById(R.id.imgvie_lands21);
            landThumb22 = (ImageView) findViewById(R.id.imgvie_lands22);
            landThumb23 = (ImageView) findViewById(R.id.imgvie_lands23);
            landThumb24 = (ImageView) findViewById(R.id.imgvie_lands24);
            landThumb25 = (ImageView) findViewById(R.id.imgvie_lands25);
            landThumb26 = (ImageView) findViewById(R.id.imgvie_lands26);
            landThumb27 = (ImageView) findViewById(R.id.imgvie_lands27);
            landThumb28 = (ImageView) findViewById(R.id.imgvie_lands28);
            landThumb29 = (ImageView) findViewById(R.id.imgvie_lands29);
            landThumb30 = (ImageView) findViewById(R.id.imgvie_lands30);
            // Thumbnail N gets SetPortraitNListener; keep the numbers paired when thumbnails
            // change.
            landThumb1.setOnClickListener(new SetPortrait1Listener(this));
            landThumb2.setOnClickListener(new SetPortrait2Listener(this));
            landThumb3.setOnClickListener(new SetPortrait3Listener(this));
            landThumb4.setOnClickListener(new SetPortrait4Listener(this));
            landThumb5.setOnClickListener(new SetPortrait5Listener(this));
            landThumb6.setOnClickListener(new SetPortrait6Listener(this));
            landThumb7.setOnClickListener(new SetPortrait7Listener(this));
            landThumb8.setOnClickListener(new SetPortrait8Listener(this));
            landThumb9.setOnClickListener(new SetPortrait9Listener(this));
            landThumb10.setOnClickListener(new SetPortrait10Listener(this));
            landThumb11.setOnClickListener(new SetPortrait11Listener(this));
            landThumb12.setOnClickListener(new SetPortrait12Listener(this));
            landThumb13.setOnClickListener(new SetPortrait13Listener(this));
            landThumb14.setOnClickListener(new SetPortrait14Listener(this));
            landThumb15.setOnClickListener(new SetPortrait15Listener(this));
            landThumb16.setOnClickListener(new SetPortrait16Listener(this));
            landThumb17.setOnClickListener(new SetPortrait17Listener(this));
            landThumb18.setOnClickListener(new SetPortrait18Listener(this));
            landThumb19.setOnClickListener(new SetPortrait19Listener(this));
            landThumb20.setOnClickListener(new SetPortrait20Listener(this));
            landThumb21.setOnClickListener(new SetPortrait21Listener(this));
            landThumb22.setOnClickListener(new SetPortrait22Listener(this));
            landThumb23.setOnClickListener(new SetPortrait23Listener(this));
            landThumb24.setOnClickListener(new SetPortrait24Listener(this));
            landThumb25.setOnClickListener(new SetPortrait25Listener(this));
            landThumb26.setOnClickListener(new SetPortrait26Listener(this));
            landThumb27.setOnClickListener(new SetPortrait27Listener(this));
            landThumb28.setOnClickListener(new SetPortrait28Listener(this));
            landThumb29.setOnClickListener(new SetPortrait29Listener(this));
            landThumb30.setOnClickListener(new SetPortrait30Listener(this));
            // Each tool listener is constructed with this activity.
            cutterButton.setOnClickListener(new OpenPortraitCutterListener(this));
            eraseButton.setOnClickListener(new PortraitEraseConfirmListener(this));
            photoSuitButton.setOnClickListener(new OpenPortraitPhotoSuitListener(this));
            framesButton.setOnClickListener(new ToggleVisibilityListener(this));
            backgroundButton.setOnClickListener(new OpenPortraitBackgroundsListener(this));
            colorButton.setOnClickListener(new ColorPickerOpener(this));
            textButton.setOnClickListener(new TextEditOpenListener(this));
            stickerButton.setOnClickListener(new OpenPortraitStickersListener(this));
            saveButton.setOnClickListener(new SaveClickListener(this));
            galleryButton.setOnClickListener(new PickPortraitImageListener(this));
        }
    }

    /**
     * Full-screen dialog titled Photo Cutter that closes on back or a touch outside.
     */
    void showCutterDialog() {
        // we show a dioalog here with all savedImages we have in
        // our sdcard
        cutterDialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        cutterDialog.setContentView(R.layout.img_cuters);
        cutterDialog.setCancelable(true);
        cutterDialog.setCanceledOnTouchOutside(true);

        // Both branches set the ad area height to 0, so it is collapsed whatever the network
        // state; a missing view is ignored.
        try {
            RelativeLayout adViewRl = (RelativeLayout) cutterDialog
                    .findViewById(R.id.adViewarel);
            if (ReflectionApp.isNetworkAvailable(getApplicationContext())) {
                adViewRl.getLayoutParams().height = 0;
            } else {
                adViewRl.getLayoutParams().height = 0;
            }
        } catch (Exception ignored) {

        }

        titleText = (TextView) cutterDialog.findViewById(R.id.tiitlhders);
        creationsGrid = (GridView) cutterDialog.findViewById(R.id.gridviecrations);
        titleText.setText("Photo Cutter");

        // Lists DCIM plus save_address, where Fether_acts.saveErasedImage puts the cut-outs;
        // saveImage's works go to save_address without "DCIM", the folder My_woks lists.
        String cutOutsPath = Environment.getExternalStorageDirectory().toString()
                + "/" + "DCIM" + "/" + getString(R.string.save_address);
        File cutOutsDir = new File(cutOutsPath);

        // Without the folder no adapter is set, and the dialog opens with an empty grid.
        if (cutOutsDir.exists()) {
            savedAdapter = new GalleryGridAdapter(this, this);
            creationsGrid.setAdapter(savedAdapter);

            // listFiles returns null when the path is not a readable directory, which lands in the
            // catch with nothing added; otherwise the grid follows listFiles order, which is
            // unsorted.
            try {
                for (File infile :
                        new File(Environment.getExternalStorageDirectory()
                                .toString() + "/" + "DCIM" + "/",
                                getResources().getString(
                                        R.string.save_address) + "/").listFiles()) {
                    savedAdapter.addPath(infile.getAbsolutePath());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cutterDialog.show();
    }

    /**
     * The result returns to onActivityResult under request code 1008, which passes the picked URI
     * to cropImage.
     */
    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 1008);
    }

    /**
     * Output goes to a fixed cache file, so each crop overwrites the previous one;
     * loadCroppedImage reads it back through UCrop.getOutput.
     */
    private void cropImage(Uri sourceUri) {
        Uri destUri = Uri.fromFile(new File(getCacheDir(), ReflectionApp.cropFileName));
        applyJpegOptions(applyCropSize(com.yalantis.ucrop.UCrop.of(sourceUri, destUri)))
                .start(this);
    }

    private com.yalantis.ucrop.UCrop applyJpegOptions(com.yalantis.ucrop.UCrop uCrop) {
        com.yalantis.ucrop.UCrop.Options options = new com.yalantis.ucrop.UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        return uCrop.withOptions(options);
    }

    /**
     * The crop box is locked to 3:5 and the result is scaled down to fit 1440 on each side, so
     * height is the limit and the largest result is 864x1440.
     */
    private com.yalantis.ucrop.UCrop applyCropSize(com.yalantis.ucrop.UCrop uCrop) {
        return uCrop.withAspectRatio(3f, 5f).withMaxResultSize(1440,
                1440);
    }

    private void handleCropError(Intent data) {
    }

    /**
     * Decodes the whole file at full size into the background view; a null output URI leaves the
     * view unchanged.
     */
    private void loadCroppedImage(Intent data) {
        Uri imageUri = com.yalantis.ucrop.UCrop.getOutput(data);
        if (imageUri != null) {
            ImageView background = (ImageView)
                    findViewById(R.id.imgbacgroundview);
            imagePath = getRealPathFromUri(imageUri);
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            background.setImageBitmap(bitmap);
        }
    }

    /**
     * Asks the content resolver for the DATA column of the URI and returns the first row's value.
     */
    public String getRealPathFromUri(Uri contentUri) {
        String result;
        Cursor cursor = getContentResolver().query(contentUri, new String[]{
                MediaStore.Images.ImageColumns.DATA}, null, null, null);
        // With no cursor the URI's own path is returned, which for a file URI such as the crop
        // output is the file path itself.
        if (cursor == null) {
            result = contentUri.getPath();
        } else {
            // The URI is expected to match a row; only the first one is read.
            cursor.moveToFirst();
            int idx = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
            result = cursor.getString(idx);
            cursor.close();
        }
        return result;
    }

    /**
     * Renders the frame at its current on-screen size; it must already be laid out, since
     * createBitmap rejects a zero width or height.
     */
    final Bitmap captureLayout() {
        FrameLayout frame = (FrameLayout) findViewById(R.id.savfrmviews);
        Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(),
                frame.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        frame.draw(canvas);
        return bitmap;
    }

    /**
     * The path joins the storage root, save_address and the current time in milliseconds with no
     * separators added, so the resource's own slashes form the folder; two saves in the same
     * millisecond get the same name.
     */
    final String saveImage() throws InterruptedException {
        String filePath = Environment.getExternalStorageDirectory().toString()
                + getString(R.string.save_address) + System.currentTimeMillis()
                + ".jpg";

        File file = new File(filePath);
        // Creates the folder chain on first save; a failure is not checked here and surfaces as
        // FileNotFoundException when the stream opens.
        file.getParentFile().mkdirs();

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(filePath);
            // Zero-valued margins are cut off first, then the rest is written as JPEG at quality
            // 90.
            Bitmap trimmed = cropToContent(resultBitmap);
            trimmed.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            filePath = "";
        } catch (IOException e) {
            e.printStackTrace();
            filePath = "";
        } finally {
            // Closes the stream too when compress or flush threw before close.
            try {
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
        // An empty path tells SaveImageTask that writing failed.
        return filePath;
    }

    // trims the bitmap to the bounding box of its non-zero pixels
    private Bitmap cropToContent(Bitmap bmp) {
        int pix;
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        // Starts begin past the last index and ends at 0, so the first content pixel sets all four
        // bounds.
        int wStart = width, hStart = height, wEnd = 0, hEnd = 0;

        // Reads every pixel with getPixel, column by column, so cost grows with width times
        // height; only pixels equal to 0 (Color.TRANSPARENT) count as empty.
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                pix = bmp.getPixel(x, y);
                if (pix != Color.TRANSPARENT) {
                    if (wStart > x)
                        wStart = x;
                    if (wEnd < x)
                        wEnd = x;
                    if (hStart > y)
                        hStart = y;
                    if (hEnd < y)
                        hEnd = y;
                }
            }
        }

        // Content in columns 10..50 and rows 20..80 gives a 41x61 crop starting at (10, 20).
        int newWidth = wEnd - wStart + 1;
        int newHeight = hEnd - hStart + 1;

        // With no content pixels the widths are not positive, and the original bitmap is
        // returned.
        return (newWidth > 0 && newHeight > 0) ? Bitmap.createBitmap(bmp, wStart,
                hStart, newWidth, newHeight) : bmp;
    }

    /**
     * resultBitmap must be set before the task starts, because saveImage reads it.
     */
    void saveBitmapAsync(Bitmap bitmap) {
        resultBitmap = bitmap;
        new SaveImageTask(this).execute();
    }

    /**
     * Does nothing when ad setup failed or no ad has finished loading yet.
     */
    final void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Called only from onCreate, right after the ad object is built; the request is tagged for
     * child-directed treatment.
     */
    private void loadAd() {
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .tagForChildDirectedTreatment(true)
                    .build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Reuses the stickerDialog field, so a later sticker selection dismisses this dialog if it is
     * still the one showing.
     */
    protected void showSuitDialog() {
        stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        stickerDialog.setContentView(R.layout.bg_dilvoews);
        stickerDialog.setCancelable(true);
        stickerDialog.setCanceledOnTouchOutside(true);
        // As in the cutter dialog, the ad area is collapsed in both branches.
        try {
            RelativeLayout adViewRl = (RelativeLayout) stickerDialog.findViewById(R.id.adViewarel);
            if (ReflectionApp.isNetworkAvailable(getApplicationContext())) {
                adViewRl.getLayoutParams().height = 0;
            } else {
                adViewRl.getLayoutParams().height = 0;
            }
        } catch (Exception ignored) {

        }
        stickerGrid = (GridView) stickerDialog.findViewById(R.id.stikgriviews);
        TextView titleTv = (TextView) stickerDialog.findViewById(R.id.tiitlhders);
        // In mode 0 no adapter is built here, so the grid gets whatever backgroundAdapter already
        // holds, which is null on first use.
        if (dialogMode == 0) {
            titleTv.setText("Photo Suit");
        }
        if (dialogMode == 1) {
            titleTv.setText("Background");
            backgroundAdapter = new PortraitBackgroundAdapter(this, this,
                    R.layout.stickerons, StickerIds.portraitFrames, this);
        }
        stickerGrid.setAdapter(backgroundAdapter);
        // Item clicks go to PortraitBackgroundItemListener in both modes.
        stickerGrid.setOnItemClickListener(new PortraitBackgroundItemListener(this));
        stickerDialog.show();
    }

    /**
     * Builds a fresh StickerAdapter over StickerIds.stickers each time; this activity, which
     * implements IndexSelectionListener, is passed to it.
     */
    protected void showStickerPicker() {
        stickerDialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        stickerDialog.setContentView(R.layout.dialog_stickers);
        stickerDialog.setCancelable(true);
        stickerDialog.setCanceledOnTouchOutside(true);
        stickerGrid = (GridView) stickerDialog.findViewById(R.id.stikgriviews);
        stickerAdapter = new StickerAdapter(this,
                R.layout.stickerthree, StickerIds.stickers, this);
        stickerGrid.setAdapter(stickerAdapter);
        stickerDialog.show();
    }

    /**
     * Nothing in this class sets it to true. onResume turns ReflectionApp.cachedBitmap into a text
     * sticker while it is true, then clears it.
     */
    public static boolean hasPendingSticker = false;

    /**
     * Switches the previous active sticker out of edit mode before putting the new one into it.
     */
    private void setActiveSticker(StickerView stickerView) {
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }
        activeSticker = stickerView;
        activeSticker.setInEdit(true);
    }

    /**
     * Adds the chosen drawable as a new sticker in stickerLayer, records it in stickers and makes
     * it active. stickerDialog is dereferenced, so one of the two dialogs must have been created
     * first.
     */
    @Override
    public void onIndexSelected(int drawableId) {
        StickerView stickerView = new StickerView(this);
        stickerView.setImageResource(drawableId);
        stickerView.setOperationListener(new PortraitStickerListener(this, stickerView));
        FrameLayout.LayoutParams fillParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER);

        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(200,
                200, Gravity.CENTER);

        stickerView.setLayoutParams(imageParams);
        stickerLayer.addView(stickerView, fillParams);
        stickers.add(stickerView);
        setActiveSticker(stickerView);
        if (stickerDialog.isShowing())
            stickerDialog.dismiss();
    }

    /**
     * Runs on both focus gain and focus loss and copies the reference view's current size onto
     * captureFrame's layout params, so the saved area matches that view; before the first layout
     * both sizes read 0.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        sizeReference = (ImageView) findViewById(R.id.vidummtys);
        captureFrame = (FrameLayout) findViewById(R.id.savfrmviews);
        viewWidth = sizeReference.getWidth();
        viewHeight = sizeReference.getHeight();
        captureFrame.getLayoutParams().width = viewWidth;
        captureFrame.getLayoutParams().height = viewHeight;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful pick with data under request 1008 goes on to cropping.
        if (requestCode == 1008 && resultCode == RESULT_OK
                && null != data) {
            cropImage(data.getData());
        } else if (data != null) {
            loadCroppedImage(data);
        }
        // A UCrop error is checked on its own, after the branches above have run.
        if (resultCode == com.yalantis.ucrop.UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Unlike onIndexSelected, this sticker comes from a cached bitmap and gets the text
            // sticker listener.
            if (hasPendingSticker) {
                StickerView stickerView = new StickerView(this);
                stickerView.setImageBitmap(ReflectionApp.cachedBitmap);
                stickerView
                        .setOperationListener(new PortraitTextStickerListener(this, stickerView));
                FrameLayout.LayoutParams fillParams = new FrameLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                        Gravity.CENTER);
                FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                        200, 200, Gravity.CENTER);
                stickerView.setLayoutParams(imageParams);
                stickerLayer.addView(stickerView, fillParams);
                stickers.add(stickerView);
                setActiveSticker(stickerView);
            }
            // If building the sticker throws, this line is skipped, so the flag stays set and the
            // next resume tries again.
            hasPendingSticker = false;
        } catch (Exception ignored) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the thumbnail strip is shown, any key just hides it and returns false, so the
        // event is not consumed. Without a photo the strip was never bound.
        if (landScroll != null && landScroll.getVisibility() == View.VISIBLE) {
            landScroll.setVisibility(View.GONE);
            return false;
        } else {
            // The back key opens a Yes/No dialog; leaving is left to its buttons.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                exitDialogBuilder = new AlertDialog.Builder(this);
                exitDialogBuilder
                        .setMessage("Are you sure want to back?");
                exitDialogBuilder.setCancelable(true);
                exitDialogBuilder.setPositiveButton("Yes",
                        new BackToPortraitPickerListener(this));
                exitDialogBuilder.setNegativeButton("No",
                        new DismissDialogListener(this));
                AlertDialog alertDialog = exitDialogBuilder.create();
                alertDialog.show();
            }
            // onBackPressed is empty, so the default back handling reached through super does not
            // finish the activity.
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Kept empty so back never closes the screen directly; onKeyDown shows the confirm dialog
     * instead.
     */
    @Override
    public void onBackPressed() {

    }
}
