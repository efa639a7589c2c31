/*
 * Runs the landscape editing screen: it shows the static photoBitmap over a background image, lets
 * the user stack sticker views on an editor frame, swap the background for a cropped gallery
 * photo, browse files in a save folder, and write the composed result as a JPEG. onCreate binds
 * views and listeners only when photoBitmap is already set. Each button and thumbnail gets a
 * listener object built with this activity, and those listeners call back into the package-level
 * methods here, such as showCutterDialog, showSuitDialog, showStickerPicker, pickImageFromGallery
 * and processBitmap. Saving goes through processBitmap, which stores the bitmap in resultBitmap
 * before starting ProcessBitmapTask; saveEditedImage then trims and writes resultBitmap. State
 * shared with other screens lives in static fields here (photoBitmap, hasPendingSticker) and in
 * ReflectionApp (landscapeFrameRes, cachedBitmap).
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
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

@SuppressLint("UseValueOf")
public class LAndscp_maineditor extends Activity implements IndexSelectionListener {
	/**
	 * The frame that is drawn into a bitmap on save; onWindowFocusChanged resizes it to the dummy
	 * view's size.
	 */
	FrameLayout saveFrame;
	FrameLayout editorFrame;
	/**
	 * Starts with ReflectionApp.landscapeFrameRes and is replaced by the cropped gallery image in
	 * loadCroppedImage, which looks up the same view id.
	 */
	ImageView backgroundView;
	ImageView dummyView;
	private ImageView photoSuitButton;
	private ImageView galleryButton;
	private ImageView stickerButton;
	private ImageView textButton;
	private ImageView cutterButton;
	private ImageView eraseView;
	private ImageView saveView;
	private ImageView framesButton;
	private ImageView backgroundButton;
	private ImageView colorButton;
	/**
	 * Shows photoBitmap and is moved by MultiTouchListener using touchHandler.
	 */
	ImageView faceView = null;
       
	boolean firstLaunch = true;
	

	/**
	 * Built with this activity at construction time and handed to the face view's
	 * MultiTouchListener in onCreate.
	 */
	TouchDownListener touchHandler = new LandscapeEditStateListener(this);
	
	private StickerAdapter stickerAdapter;
	private BackgroundAdapter backgroundAdapter;
	/**
	 * Raw list of every StickerView added, from both onIndexSelected and onResume; it is created
	 * only when a photo exists.
	 */
	ArrayList stickerList;
	/**
	 * Holds whichever of the two picker dialogs was opened last; onIndexSelected dismisses it if
	 * it is still showing.
	 */
	Dialog stickerDialog;
	private GridView stickerGrid;
	
	
	/**
	 * The thumbnail strip; onKeyDown hides it when it is visible instead of handling the key.
	 */
	HorizontalScrollView landscapeScroll;
	

	private CreationsAdapter creationsAdapter;
	private GridView creationsGrid;

	private TextView titleText;

	/**
	 * The dummy view's measured size, refreshed on every window focus change.
	 */
	private int viewWidth;
	private int viewHeight;
	/**
	 * Static, so another screen can set it before this one resumes; onResume consumes it by adding
	 * ReflectionApp.cachedBitmap as a sticker.
	 */
	public static boolean hasPendingSticker = false;

    private LinearLayout bottomInfoLayout;


	
	ProgressDialog progressDialog;
	
	String savedPath;
	int pendingIndex = 0;
	
	AlertDialog.Builder exitDialogBuilder;
	/**
	 * Must be set before this activity starts; when it is null, onCreate shows a toast and binds
	 * no views or listeners.
	 */
	public static Bitmap photoBitmap ;
	private InterstitialAd interstitialAd;
	Boolean isReady = true;
	
	
    


	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_lnadsco);
		
		// Ad setup failures are swallowed, which can leave interstitialAd null; showInterstitialAd
		// checks for that.
		try {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
			loadInterstitialAd();
		} catch (Exception e) {
		}
		
		// Without a photo, only the layout is shown and every button stays without a listener.
		if(photoBitmap==null)
		{
		     try{
		    	 Toast.makeText(LAndscp_maineditor.this, "Couldn't handle this image, It has large size!", Toast.LENGTH_SHORT).show();
		     }catch(Exception e)
		     {
		    	 e.printStackTrace();
		     }
		}
		else{

			
			bottomInfoLayout = (LinearLayout) findViewById(R.id.bcvinfviews);
			saveFrame = (FrameLayout) findViewById(R.id.savfrmviews);			
			backgroundView = (ImageView) findViewById(R.id.imgbacgroundview);	
			backgroundView.setImageResource(ReflectionApp.landscapeFrameRes);
			faceView = (ImageView) findViewById(R.id.imgfaceviews);
			
			try {				
				if(photoBitmap!=null)
					faceView.setImageBitmap(photoBitmap);			
			}		 
			catch(Exception e)
			{
				Toast.makeText(getApplicationContext(), "Please try again.", Toast.LENGTH_SHORT).show();
			}
	
			// The face photo can be dragged and scaled, with touchHandler notified through
			// MultiTouchListener.
			faceView.setOnTouchListener(new MultiTouchListener(touchHandler));
			editorFrame = (FrameLayout) findViewById(R.id.framlaoutvies);
			
			stickerList = new ArrayList();	
			eraseView = (ImageView) findViewById(R.id.erasrimgview);
			framesButton = (ImageView) findViewById(R.id.backduiitimgview);
			photoSuitButton = (ImageView) findViewById(R.id.cropphotoimgview);
			galleryButton = (ImageView) findViewById(R.id.suigalelruview);
			stickerButton = (ImageView) findViewById(R.id.mianssitigmvie);
			textButton = (ImageView) findViewById(R.id.txtsuiimgew);
			cutterButton = (ImageView) findViewById(R.id.stiksitiimgview);
			saveView = (ImageView) findViewById(R.id.imgviewsaves);
			backgroundButton = (ImageView) findViewById(R.id.bagdourimgivew);
			colorButton = (ImageView) findViewById(R.id.imgclorview);	
			
			
			// Thirty thumbnails live inside this strip, bound one by one below.
			landscapeScroll = (HorizontalScrollView) findViewById(R.id.hori_imglands);
			thumbnail1 = (ImageView) findViewById(R.id.imgvie_lands1);
			this.thumbnail2 = (ImageView) findViewById(R.id.imgvie_lands2);
			this.thumbnail3 = (ImageView) findViewById(R.id.imgvie_lands3);
			this.thumbnail4 = (ImageView) findViewById(R.id.imgvie_lands4);
			this.thumbnail5 = (ImageView) findViewById(R.id.imgvie_lands5);
			this.thumbnail6 = (ImageView) findViewById(R.id.imgvie_lands6);
			this.thumbnail7 = (ImageView) findViewById(R.id.imgvie_lands7);
			this.thumbnail8 = (ImageView) findViewById(R.id.imgvie_lands8);			
			this.thumbnail9 = (ImageView) findViewById(R.id.imgvie_lands9);
			this.thumbnail10 = (ImageView) findViewById(R.id.imgvie_lands10);
			this.thumbnail11 = (ImageView) findViewById(R.id.imgvie_lands11);
			this.thumbnail12 = (ImageView) findViewById(R.id.imgvie_lands12);
			this.thumbnail13 = (ImageView) findViewById(R.id.imgvie_lands13);
			this.thumbnail14 = (ImageView) findViewById(R.id.imgvie_lands14);
			this.thumbnail15 = (ImageView) findViewById(R.id.imgvie_lands15);
			this.thumbnail16 = (ImageView) findViewById(R.id.imgvie_lands16);			
			this.thumbnail17 = (ImageView) findViewById(R.id.imgvie_lands17);
			this.thumbnail18 = (ImageView) findViewById(R.id.imgvie_lands18);
			this.thumbnail19 = (ImageView) findViewById(R.id.imgvie_lands19);
			this.thumbnail20 = (ImageView) findViewById(R.id.imgvie_lands20);
			this.thumbnail21 = (ImageView) findViewById(R.id.imgvie_lands21);
			this.thumbnail22 = (ImageView) findViewById(R.id.imgvie_lands22);
			this.thumbnail23 = (ImageView) findViewById(R.id.imgvie_lands23);
			this.thumbnail24 = (ImageView) findViewById(R.id.imgvie_lands24);			
			this.thumbnail25 = (ImageView) findViewById(R.id.imgvie_lands25);
			this.thumbnail26 = (ImageView) findViewById(R.id.imgvie_lands26);
			this.thumbnail27 = (ImageView) findViewById(R.id.imgvie_lands27);
			this.thumbnail28 = (ImageView) findViewById(R.id.imgvie_lands28);
			this.thumbnail29 = (ImageView) findViewById(R.id.imgvie_lands29);
			this.thumbnail30 = (ImageView) findViewById(R.id.imgvie_lands30);

			
			
			// Each thumbnail gets its own listener class, constructed with this activity so it can
			// act on the editor.
			thumbnail1.setOnClickListener(new WaterLanscp1Listener(this));
			thumbnail2.setOnClickListener(new WaterLanscp2Listener(this));
			thumbnail3.setOnClickListener(new WaterLanscp3Listener(this));
			thumbnail4.setOnClickListener(new WaterLanscp4Listener(this));
			thumbnail5.setOnClickListener(new WaterLanscp5Listener(this));
			thumbnail6.setOnClickListener(new WaterLanscp6Listener(this));
			thumbnail7.setOnClickListener(new WaterLanscp7Listener(this));
			thumbnail8.setOnClickListener(new WaterLanscp8Listener(this));

			thumbnail9.setOnClickListener(new WaterLanscp9Listener(this));
			thumbnail10.setOnClickListener(new WaterLanscp10Listener(this));
			thumbnail11.setOnClickListener(new WaterLanscp11Listener(this));
			thumbnail12.setOnClickListener(new WaterLanscp12Listener(this));
			thumbnail13.setOnClickListener(new WaterLanscp13Listener(this));
			thumbnail14.setOnClickListener(new WaterLanscp14Listener(this));
			
			thumbnail15.setOnClickListener(new WaterLanscp15Listener(this));
			thumbnail16.setOnClickListener(new WaterLanscp16Listener(this));
			thumbnail17.setOnClickListener(new WaterLanscp17Listener(this));
			thumbnail18.setOnClickListener(new WaterLanscp18Listener(this));
			thumbnail19.setOnClickListener(new WaterLanscp19Listener(this));
			thumbnail20.setOnClickListener(new WaterLanscp20Listener(this));
			thumbnail21.setOnClickListener(new WaterLanscp21Listener(this));
			thumbnail22.setOnClickListener(new WaterLanscp22Listener(this));
			
			thumbnail23.setOnClickListener(new WaterLanscp23Listener(this));
			thumbnail24.setOnClickListener(new WaterLanscp24Listener(this));
			thumbnail25.setOnClickListener(new WaterLanscp25Listener(this));
			thumbnail26.setOnClickListener(new WaterLanscp26Listener(this));
			thumbnail27.setOnClickListener(new WaterLanscp27Listener(this));
			thumbnail28.setOnClickListener(new WaterLanscp28Listener(this));
			thumbnail29.setOnClickListener(new WaterLanscp29Listener(this));
			thumbnail30.setOnClickListener(new WaterLanscp30Listener(this));
			
			// Tool buttons delegate to listener objects that hold this activity and call back into
			// its dialog and picker methods.
			photoSuitButton.setOnClickListener(new OpenPhotoSuitListener(this));
			eraseView.setOnClickListener(new LandscapeEraseConfirmListener(this));
			stickerButton.setOnClickListener(new OpenStickersListener(this));
			framesButton.setOnClickListener(new TogglePanelListener(this));
			backgroundButton.setOnClickListener(new OpenBackgroundsListener(this));
			colorButton.setOnClickListener(new OpenColorPickerListener(this));		
			textButton.setOnClickListener(new OpenTextEditorListener(this));
			cutterButton.setOnClickListener(new OpenCutterListener(this));
					
			
			saveView.setOnClickListener(new SaveImageListener(this));
			galleryButton.setOnClickListener(new PickGalleryImageListener(this));
		
		}		
	}
	
	Dialog cutterDialog;
	ImageView thumbnail1;
	ImageView thumbnail2;
	ImageView thumbnail3;
	ImageView thumbnail4;
	ImageView thumbnail5;
	ImageView thumbnail6;
	ImageView thumbnail7;
	ImageView thumbnail8;
	ImageView thumbnail9;
	ImageView thumbnail10;
	ImageView thumbnail11;
	ImageView thumbnail12;
	ImageView thumbnail13;
	ImageView thumbnail14;
	ImageView thumbnail15;
	ImageView thumbnail16;
	ImageView thumbnail17;
	ImageView thumbnail18;
	ImageView thumbnail19;
	ImageView thumbnail20;
	ImageView thumbnail21;
	ImageView thumbnail22;
	ImageView thumbnail23;
	ImageView thumbnail24;
	ImageView thumbnail25;
	ImageView thumbnail26;
	ImageView thumbnail27;
	ImageView thumbnail28;
	ImageView thumbnail29;
	ImageView thumbnail30;
	
	
	/**
	 * Builds a fullscreen dialog and fills its grid with the absolute path of every file in the
	 * DCIM save folder, if that folder exists.
	 */
	void showCutterDialog()
	{
		cutterDialog = new Dialog(LAndscp_maineditor.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		cutterDialog.setContentView(R.layout.img_cuters);
		cutterDialog.setCancelable(true);
		cutterDialog.setCanceledOnTouchOutside(true);
		
		
		// In both branches the ad container is collapsed to zero height; a missing view is
		// absorbed by the catch.
		try {
			RelativeLayout adViewLayout	= (RelativeLayout) cutterDialog.findViewById(R.id.adViewarel);
			if(ReflectionApp.isNetworkAvailable(getApplicationContext()))
			{
				adViewLayout.getLayoutParams().height = 0;
				
			}
			else
			{
				adViewLayout.getLayoutParams().height = 0;
			}
		} catch (Exception e) {
		}
		
		titleText = (TextView) cutterDialog.findViewById(R.id.tiitlhders);			
		creationsGrid = (GridView) cutterDialog.findViewById(R.id.gridviecrations);
		titleText.setText("Photo Cutter");
		
		// External storage plus "/DCIM/" plus save_address; the File built inside the try resolves
		// to the same directory.
		File photoDir = new File(Environment.getExternalStorageDirectory().toString()+"/DCIM/" + getString(R.string.save_address));
		
		if(photoDir.exists()){
			creationsAdapter = new CreationsAdapter(this, this);
			creationsGrid.setAdapter(creationsAdapter);
			
			try {
				
				File cutOutsDir = new File(Environment.getExternalStorageDirectory().toString()+"/DCIM/" , getResources().getString(R.string.save_address)+"/");	
				
				// If listFiles returns null, the loop throws a NullPointerException that the catch
				// prints, and the grid stays empty.
				for (File file : cutOutsDir.listFiles()) {					
					creationsAdapter.addPath(file.getAbsolutePath());
				}
					
			} catch (Exception e) {
				e.printStackTrace();
			
			}
						
		}
		
		cutterDialog.show();
	}
	
	
	/**
	 * Request code 1008 is what onActivityResult matches to send the picked image on to cropping.
	 */
	public void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 1008);
    }
	
	/**
	 * The crop output always goes to the same cache file named by ReflectionApp.cropFileName, so
	 * each crop overwrites the last one.
	 */
	private void cropImageUri(Uri uri) {
        UCrop uCrop = UCrop.of(uri, 
            Uri.fromFile(new File(getCacheDir(), ReflectionApp.cropFileName)));
            
        uCrop = applyCropSize(uCrop);
        uCrop = applyCompression(uCrop);
        uCrop.start(this);
    }
	
	/**
	 * Sets JPEG as the compression format for UCrop's output file.
	 */
	private UCrop applyCompression(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);

        return uCrop.withOptions(options);
    }
	
	/**
	 * Locks the crop to a 3:5 ratio and caps each side at 1440 pixels, so a full-height result is
	 * at most 864 by 1440.
	 */
	private UCrop applyCropSize(UCrop uCrop) {
return uCrop
				.withAspectRatio(3f, 5f)
                .withMaxResultSize(1440, 1440);
		
	}
	
	private void handleCropError(Intent result) {
        
    }
	
	/**
	 * UCrop.getOutput yields null when the result carries no crop output, and then nothing
	 * changes; otherwise the cropped file replaces the background image.
	 */
	private void loadCroppedImage(Intent data) {
        Uri resultUri = UCrop.getOutput(data);
        
        if (resultUri != null) {
            ImageView frame = (ImageView) findViewById(R.id.imgbacgroundview);
            
            String filePath = getPathFromUri(resultUri);
            selectedImagePath = filePath;
            
            frame.setImageBitmap(BitmapFactory.decodeFile(filePath));
        }
    }
	
	/**
	 * Looks up the DATA column for the Uri; when the resolver returns no cursor, it falls back to
	 * the Uri's own path.
	 */
	public String getPathFromUri(Uri uri) {
        String filePath = null;
        Cursor cursor = getContentResolver().query(uri, 
            new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            
        if (cursor == null) {
            filePath = uri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            filePath = cursor.getString(idx);
            cursor.close();
        }
        return filePath;
    }
	
	/**
	 * Renders the save frame, with everything drawn inside it, into a new ARGB_8888 bitmap, which
	 * keeps transparent areas for trimTransparent. It must run after layout, because
	 * Bitmap.createBitmap throws when the width or height is zero.
	 */
	final  Bitmap captureEditorBitmap()
	{
		FrameLayout frame = (FrameLayout)findViewById(R.id.savfrmviews);		
		Bitmap capturedBitmap = Bitmap.createBitmap( frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888 );
		Canvas canvas = new Canvas( capturedBitmap );
		frame.draw( canvas );
		return capturedBitmap;		
	}
	
	private String selectedImagePath;
	String savedWorkPath;
	/**
	 * Writes resultBitmap to external storage plus save_address plus the current time in
	 * milliseconds plus ".jpg", creating parent directories first; the timestamp keeps successive
	 * saves from colliding.
	 */
	final String saveEditedImage() throws InterruptedException
	 {			
		String filePath = Environment.getExternalStorageDirectory().toString()+getString(R.string.save_address)+System.currentTimeMillis()+".jpg";
		File saveDir = new File(filePath).getParentFile();
		saveDir.mkdirs();
		OutputStream fOut = null;

		try {
			fOut = new FileOutputStream(filePath);
			// JPEG keeps no alpha, so the transparent border is cut off before compressing at
			// quality 90.
			trimTransparent(resultBitmap).compress(Bitmap.CompressFormat.JPEG, 90, fOut);
			fOut.flush();
			fOut.close();
		
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			filePath = "";
		
		} catch (IOException e) {
			e.printStackTrace();			
			filePath = "";
		} finally {
			// Closes the stream too when compress or flush threw before close.
			try {
				if (fOut != null) fOut.close();
			} catch (IOException ignored) {
			}
		}
		// An empty path tells ProcessBitmapTask that writing failed.
		return filePath;		
	}
	// Crops the bitmap to the bounds of its non-transparent pixels.
	static Bitmap trimTransparent(Bitmap bmp) {
	
		// left and top start at the far edge and right and bottom at 0, so the first opaque
		// pixel pulls each of them onto itself. If no pixel is opaque, left stays at the width
		// and right at 0, so the width below is negative and the bitmap is returned untouched.
		int left = bmp.getWidth();
		int top = bmp.getHeight();
		int bottom = 0; 
		int right = 0;
		// The scan is column by column, reading every pixel with getPixel, so the cost grows with
		// width times height; a 1080 by 1920 capture means about two million calls.
		for (int x = 0;x < bmp.getWidth();x++) {
			for (int y = 0;y < bmp.getHeight();y++) {
				int color = bmp.getPixel(x,y);
				// Color.TRANSPARENT is 0, so any nonzero ARGB value counts as content, including a
				// pixel with zero alpha but nonzero color bits.
				if (color != Color.TRANSPARENT) {
					// left ends as the smallest opaque x and right as the largest; top ends as the
					// smallest opaque y and bottom as the largest.
					if (left > x)
						left = x;
					if (right < x)
						right = x;
					if (top > y)
						top = y;
					if (bottom < y)
						bottom = y;
				}
			}
		}
		// Example: opaque pixels spanning x 10..49 and y 5..24 give left=10, right=49, top=5,
		// bottom=24, so the crop is 40 by 20 starting at (10,5).
		int width = right - left + 1;
		int height = bottom - top + 1;
		// With no opaque pixel the width is not positive here, and the original bitmap is kept.
		if (width > 0 && height > 0)
		{
			return Bitmap.createBitmap(bmp, left, top, width, height);
		}
		else
		{
			return bmp;
		}
	
	}
	
	Bitmap resultBitmap;
	/**
	 * resultBitmap has to be set before the task starts, because saveEditedImage reads it from
	 * this field.
	 */
	void processBitmap(Bitmap bmp) {
		resultBitmap = bmp;
		new ProcessBitmapTask(this).execute();
	}
	
	/**
	 * Does nothing until an ad has loaded, or when ad setup failed in onCreate.
	 */
	final void showInterstitialAd() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}

	}

	/**
	 * Skips loading when an ad is already loaded; the request is tagged for child-directed
	 * treatment.
	 */
	private void loadInterstitialAd() {

		if (!interstitialAd.isLoaded()) {
			AdRequest interstitialRequest = new AdRequest.Builder()
					.tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(interstitialRequest);
		}
	}

	
	/**
	 * Selects the layout of showSuitDialog: 0 sets the title "Photo Suit", 1 sets "Background" and
	 * builds a new backgroundAdapter.
	 */
	int dialogMode=0;
	
	protected void showSuitDialog() {
		stickerDialog = new Dialog(LAndscp_maineditor.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.bg_dilvoews);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);
		
		try {
			RelativeLayout adViewLayout	= (RelativeLayout) stickerDialog.findViewById(R.id.adViewarel);
			if(ReflectionApp.isNetworkAvailable(getApplicationContext()))
			{
				adViewLayout.getLayoutParams().height = 0;
			}
			else
			{
				adViewLayout.getLayoutParams().height = 0;
			}
		} catch (Exception e) {
		}
	
		stickerGrid = (GridView) stickerDialog.findViewById(R.id.stikgriviews);
		TextView titleView = (TextView) stickerDialog.findViewById(R.id.tiitlhders);
		// In mode 0 no adapter is built here, so the grid gets whatever backgroundAdapter already
		// holds.
		if(dialogMode == 0)
			titleView.setText("Photo Suit");
		
		if(dialogMode == 1)
		{
			titleView.setText("Background");
			backgroundAdapter = new BackgroundAdapter(this, this, R.layout.stickerons, StickerIds.landscapeFrameGrid,this);
		}
		// Grid taps are sent to LandscapeBackgroundItemListener, separately from the adapter.
		stickerGrid.setAdapter(backgroundAdapter);
		stickerGrid.setOnItemClickListener(new LandscapeBackgroundItemListener(this));
		stickerDialog.show(); 
	}
	
	/**
	 * Builds a fresh dialog and StickerAdapter over StickerIds.stickers on each call and replaces
	 * the stickerDialog reference, which onIndexSelected later dismisses.
	 */
	protected void showStickerPicker() {
		stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.dialog_stickers);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);
		stickerGrid = (GridView) stickerDialog.findViewById(R.id.stikgriviews);
		stickerAdapter = new StickerAdapter(this, R.layout.stickerthree, StickerIds.stickers,this);
		stickerGrid.setAdapter(stickerAdapter);
		stickerDialog.show();
	}

	/**
	 * Keeps at most one sticker in edit mode by clearing the previous selection before marking the
	 * new one.
	 */
	private void setSelectedSticker(StickerView sticker) {
		if (selectedSticker != null) {
			selectedSticker.setInEdit(false);
		}

		selectedSticker = sticker;
		selectedSticker.setInEdit(true);
	}

	StickerView selectedSticker;
	
	/**
	 * Builds a StickerView from the chosen drawable, adds it on top of the editor frame, records
	 * it in stickerList, selects it, and closes the picker.
	 */
	@Override
	public void onIndexSelected(int drawableId) {
		// drawableId is a drawable resource id, passed straight to setImageResource.
		StickerView stickerView = new StickerView(this);
		stickerView.setImageResource(drawableId);
		stickerView.setOperationListener(new LandscapeStickerListener(this,stickerView));
		FrameLayout.LayoutParams fillParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
		FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(200, 200, Gravity.CENTER);
		stickerView.setLayoutParams(imageParams);
		// The fillParams given to addView replace imageParams, so the sticker view fills the editor
		// frame.
		editorFrame.addView(stickerView, fillParams);
		stickerList.add(stickerView);
		setSelectedSticker(stickerView);

		if (stickerDialog.isShowing()) {
			stickerDialog.dismiss();
		}
	}

	/**
	 * This runs on every focus gain and loss; by then layout is done, so the dummy view's size is
	 * real and the save frame is set to match it.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		dummyView = (ImageView)findViewById(R.id.vidummtys);
		saveFrame = (FrameLayout) findViewById(R.id.savfrmviews);
		viewWidth = dummyView.getWidth();
		viewHeight = dummyView.getHeight();
		saveFrame.getLayoutParams().width =viewWidth;
		saveFrame.getLayoutParams().height =viewHeight;
	}

	/**
	 * A gallery pick with code 1008 goes on to cropping. Any other result that carries data,
	 * including UCrop's, is treated as a crop result. A RESULT_ERROR code is then also passed to
	 * handleCropError.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if (requestCode == 1008 && resultCode == RESULT_OK && data != null) {
            Uri sourceUri = data.getData();
            cropImageUri(sourceUri);
        } else if(data!=null){
            loadCroppedImage(data);
        }
        
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
		
	}


	/**
	 * Picks up a bitmap prepared on another screen when hasPendingSticker is set, and adds it as a
	 * sticker with a text-sticker listener.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	 try {
		if(hasPendingSticker){
			StickerView stickerView = new StickerView(this);
			stickerView.setImageBitmap(ReflectionApp.cachedBitmap);
			stickerView.setOperationListener(new LandscapeTextStickerListener(this,stickerView));
			FrameLayout.LayoutParams fillParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
			FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(200, 200, Gravity.CENTER);
			stickerView.setLayoutParams(imageParams);
			editorFrame.addView(stickerView, fillParams);
			stickerList.add(stickerView);
			setSelectedSticker(stickerView);
		}		
		// If anything before this line throws, for example because editorFrame was never bound,
		// the catch skips this reset and the flag stays set for the next resume.
		hasPendingSticker = false;
	} catch (Exception e) {
	}
	}
	
	/**
	 * With the strip hidden, back opens a confirmation whose Yes listener handles leaving; the key
	 * is then passed to super as well.
	 */
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event) {

		boolean handled = false;
		// While the landscape strip is visible, any key just hides it and is reported as not
		// handled. Without a photo the strip was never bound.
		if (landscapeScroll != null && landscapeScroll.getVisibility() == View.VISIBLE) {
			landscapeScroll.setVisibility(View.GONE);
		} else {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				exitDialogBuilder = new AlertDialog.Builder(LAndscp_maineditor.this);

				exitDialogBuilder.setMessage("Are you sure want to back?");
				exitDialogBuilder.setCancelable(true);
				exitDialogBuilder.setPositiveButton("Yes",new BackToLandscapePickerListener(this));
				exitDialogBuilder.setNegativeButton("No",new ExitCancelListener(this));
				AlertDialog exitDialog = exitDialogBuilder.create();
				exitDialog.show();
			}
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
	
	/**
	 * Left empty, so the back key does not finish the activity through the default path; leaving
	 * relies on the confirmation dialog from onKeyDown.
	 */
	@Override
	public void onBackPressed() {
	}

}
