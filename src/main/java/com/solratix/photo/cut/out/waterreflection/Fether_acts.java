/*
 * onCreate copies the cut-out from ReflectionApp.sourceBitmap into the static currentBitmap. It
 * wires the seek bar, the three effect buttons and the dialog openers, then fades out a hint.
 * applyReflection runs buildReflection on a worker, and the result is shown when the progress
 * dialog is dismissed. chooseLandscape and choosePortrait copy currentBitmap back to
 * ReflectionApp.sourceBitmap and start the save tasks. saveErasedImage writes the files and
 * records any failure in the error-message fields.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The reflection screen Cutter_acts opens after a save: the cut-out (ReflectionApp.sourceBitmap)
 * with a water reflection chosen by the seek bar or an effect, then Landscape or Portrait.
 */
public class Fether_acts extends Activity {

	/**
	 * The bitmap on screen: the cut-out, with its reflection once the seek bar has made one.
	 */
	static Bitmap currentBitmap;
	ImageView imageView;
	ImageView reflectionImage;
	View reflectionView;
	View hintView;
	// The water drawable an effect tints the reflection with, and the percent of the picture's
	// height over which that reflection fades out.
	int frameResId = R.drawable.reflect_water;
	int reflectionSize = 50;

	/**
	 * Left for the save tasks to fill; nothing in this class sets these four fields.
	 */
	ProgressDialog landscapeSaveDialog;
	ProgressDialog portraitSaveDialog;
	String landscapeSavedPath;
	String portraitSavedPath;
	// A save that fails fills these, and the tasks then stay on this screen.
	String landscapeErrorMessage = "";
	String portraitErrorMessage = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fether_acts);

		// currentBitmap is static, so it outlives this activity and is also read by
		// BitmapReflector. Each onCreate replaces it.
		currentBitmap = ReflectionApp.sourceBitmap;
		imageView = (ImageView) findViewById(R.id.reflect_image);
		imageView.setImageBitmap(currentBitmap);
		reflectionView = findViewById(R.id.reflect_frame);
		reflectionImage = (ImageView) findViewById(R.id.reflect_mirror);

		// The seek bar gives the reflection's height in pixels, up to the picture's own height.
		SeekBar seekBar = (SeekBar) findViewById(R.id.reflect_seek);
		// Needs currentBitmap to be non-null, so ReflectionApp.sourceBitmap must be set before
		// this screen opens.
		seekBar.setMax(currentBitmap.getHeight());
		seekBar.setOnSeekBarChangeListener(new ReflectionSeekListener(this));

		findViewById(R.id.reflect_effect_calm).setOnClickListener(new EffectChoiceListener(this, 0));
		findViewById(R.id.reflect_effect_ripple).setOnClickListener(new EffectChoiceListener(this, 1));
		findViewById(R.id.reflect_effect_waves).setOnClickListener(new EffectChoiceListener(this, 2));

		findViewById(R.id.reflect_orientation).setOnClickListener(new OrientationDialogOpener(this));
		findViewById(R.id.reflect_frames).setOnClickListener(new PickerDialogOpener(this));
		findViewById(R.id.reflect_done).setOnClickListener(new ReflectionDialogOpener(this));

		// The hint fades out and is then hidden.
		hintView = findViewById(R.id.reflect_hint);
		Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
		// The hint stays fully visible for 2 seconds, then fades over 1 second.
		fadeOut.setStartOffset(2000);
		fadeOut.setDuration(1000);
		fadeOut.setAnimationListener(new HideAfterAnimationListener(this));
		hintView.startAnimation(fadeOut);
	}

	/**
	 * The source with the mirror of its bottom rows below it, fading out downwards. The source is
	 * left as it is.
	 */
	final Bitmap buildReflection(Bitmap source, int reflectionHeight) {
		// reflectionHeight must be from 1 to the source height. createBitmap rejects a height of
		// zero or a start row above the top.
		int width = source.getWidth();
		int height = source.getHeight();
		Matrix flip = new Matrix();
		// preScale(1, -1) turns the cut rows upside down, so the bottom row of the picture comes
		// first under it.
		flip.preScale(1.0f, -1.0f);
		Bitmap mirror = Bitmap.createBitmap(source, 0, height - reflectionHeight, width,
				reflectionHeight, flip, false);

		// Example: a 300x400 source with reflectionHeight 100 gives a 300x500 result, and rows 400
		// to 499 hold the mirror.
		Bitmap result = Bitmap.createBitmap(width, height + reflectionHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(source, 0, 0, null);
		canvas.drawBitmap(mirror, 0, height, null);
		// Keeps the mirror's pixels under a gradient from 70% to fully transparent.
		Paint fade = new Paint();
		fade.setShader(new LinearGradient(0, height, 0, height + reflectionHeight,
				0xb0ffffff, 0x00ffffff, Shader.TileMode.CLAMP));
		// DST_IN keeps the pixels already drawn and scales them by the gradient's alpha, 0xb0 at
		// the seam down to 0 at the bottom. The gradient's white colour does not show.
		fade.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		canvas.drawRect(0, height, width, height + reflectionHeight, fade);
		return result;
	}

	/**
	 * Builds the reflection on a worker behind a progress dialog; ApplyResultOnDismiss shows it.
	 */
	void applyReflection(Bitmap source, int reflectionHeight) {
		// The worker and ApplyResultOnDismiss share this one-slot array and the dialog.
		Bitmap[] results = new Bitmap[1];
		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage("Please wait...");
		dialog.setCancelable(false);
		dialog.setOnDismissListener(new ApplyResultOnDismiss(this, results));
		dialog.show();
		new Thread(new ComputeReflectionRunnable(this, results, source, reflectionHeight, dialog)).start();
	}

	// The tasks save and pass on ReflectionApp.sourceBitmap, so the bitmap on screen goes there
	// first.
	void chooseLandscape() {
		ReflectionApp.sourceBitmap = currentBitmap;
		new SaveAndOpenLandscapeTask(this, currentBitmap, true).execute();
	}

	void choosePortrait() {
		ReflectionApp.sourceBitmap = currentBitmap;
		new SaveAndOpenPortraitTask(this, currentBitmap, false).execute();
	}

	/**
	 * Writes the bitmap as a PNG, transparency kept, in DCIM/save_address, the folder the editors'
	 * "Photo Cutter" dialogs list, and returns its path.
	 */
	final String saveErasedImage(Bitmap bitmap) throws InterruptedException {
		// The result of mkdirs is ignored. If the folder is missing, opening the stream throws
		// FileNotFoundException, which the catch below takes.
		File folder = new File(Environment.getExternalStorageDirectory().toString() + "/DCIM/"
				+ getString(R.string.save_address));
		folder.mkdirs();
		// The name is the current time in milliseconds, so two saves in the same millisecond write
		// to the same file.
		File file = new File(folder, System.currentTimeMillis() + ".png");
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();
		} catch (IOException e) {
			// Both error messages get the exception text, whichever task is saving. The path is
			// still returned even though the file was not fully written.
			e.printStackTrace();
			landscapeErrorMessage = e.toString();
			portraitErrorMessage = e.toString();
		} finally {
			// Closes the stream too when compress or flush threw before close.
			try {
				if (out != null) out.close();
			} catch (IOException ignored) {
			}
		}
		return file.getAbsolutePath();
	}

}
