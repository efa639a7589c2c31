/*
 * Hosts an image cutter screen. onCreate installs the crop toolbar fragment and wires the crop
 * view, the layer view and the zoom buttons. It then loads an image from the intent's data URI, or
 * from a shared stream when there is none. The loaded bitmap is scaled to 90% of the crop view and
 * shown in a preview dialog with flip and rotate buttons, whose OK listener passes it on to the
 * crop view. Back and home actions leave crop mode while fragments sit on the back stack and
 * otherwise ask before exiting. Saving waits for write permission under request code 10, then a
 * task writes the selected layer as a PNG.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import com.solratix.photo.cut.out.waterreflection.zoom.ZoomControl;
import com.solratix.photo.cut.out.waterreflection.eraser.EraseFileNamer;
import com.solratix.photo.cut.out.waterreflection.eraser.PermissionHelper;
import com.solratix.photo.cut.out.waterreflection.options.CropToolbarFragment;
import com.solratix.photo.cut.out.waterreflectionmanualdrwble.LayerSettings;
import com.solratix.photo.cut.out.waterreflectionmanualdrwble.Viewcutter;
import com.solratix.photo.cut.out.waterreflectionmanualdrwble.Zomcutters;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Cutter_acts extends android.support.v7.app.AppCompatActivity implements ZoomControl, EditorHost {

	/**
	 * Built once at field initialisation with this activity, and returned unchanged by
	 * getMenuItemListener.
	 */
	private android.support.design.widget.BottomNavigationView.OnNavigationItemSelectedListener menuItemListener = new CutterMenuItemListener(this);
	/**
	 * Set by showCropDialog to the scaled bitmap placed in the preview dialog's ImageView,
	 * together with the drawable below.
	 */
	Bitmap previewBitmap;
	BitmapDrawable previewDrawable;
	/**
	 * Private and assigned only through setEditMode.
	 */
	private boolean editMode = false;
	Viewcutter cropView;
	private ImageView zoomInButton;
	private ImageView zoomOutButton;
	/**
	 * Holds the most recent help or crop dialog; each call to showHelpDialog or showCropDialog
	 * overwrites it and gives it a dismiss listener.
	 */
	android.support.v7.app.AlertDialog dialog;
	Zomcutters layerView;

	/**
	 * These EditorHost state notifications have empty bodies, so the activity ignores every one of
	 * them.
	 */
	@Override
	public void onTouchModeChanged(boolean t) {
	}

	@Override
	public void onPathClosedChanged(boolean t) {
	}

	@Override
	public void onUndoStateChanged(boolean t) {
	}

	@Override
	public void onRedoStateChanged(boolean t) {
	}

	@Override
	public void onUnlockStateChanged(boolean t) {
	}

	@Override
	public void onOverlayChanged(boolean t) {
	}

	@Override
	public void onHighQualityChanged(boolean t) {
	}

	void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	/**
	 * While the back stack is not empty, any key release calls finishCrop(false) and still passes to
	 * super. Otherwise only the Back key opens the exit dialog and is consumed.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		// A non-zero count means a fragment was pushed on top of the toolbar, which onCreate adds
		// without a back stack entry.
		if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
			finishCrop(false);
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			showExitDialog();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * The dialog is not cancelable, so it closes only through OK or CANCEL.
	 */
	private void showExitDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure want to back?");
		builder.setCancelable(false);
		builder.setPositiveButton("OK", new CutterExitClickListener(this));
		builder.setNegativeButton("CANCEL", new CutterCancelClickListener(this));
		builder.show();
	}

	/**
	 * With showCheckBox false the checkbox is hidden and gets no listener. The built dialog
	 * replaces whatever this.dialog held before.
	 */
	@SuppressLint({"InflateParams"})
    final void showHelpDialog(boolean showCheckBox) {

        // Builds an android.resource URI from the package name and the raw video's resource id,
        // which VideoView can play directly.
        Uri uri =Uri.parse( ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/" + R.raw.cutter_help);

		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);

		View helpView = getLayoutInflater().inflate(R.layout.helpmaulas, null);
		VideoView videoView = (VideoView) helpView.findViewById(R.id.vidoshoews);
		videoView.setVideoURI(uri);
		// Places the video surface above the dialog window so the playing video is not hidden
		// behind it.
		videoView.setZOrderOnTop(true);
		videoView.setOnPreparedListener(new CutterMediaPreparedListener(this));
		CheckBox checkBox = (CheckBox) helpView.findViewById(R.id.chekboxview);
		if (showCheckBox) {
			checkBox.setOnCheckedChangeListener(new CutterCheckedChangeListener(this));
		} else {
			checkBox.setVisibility(View.GONE);
		}
		builder.setView(helpView);
		builder.setPositiveButton("OK", new CutterDialogDismissClickListener(this));
		this.dialog = builder.create();
		this.dialog.setOnDismissListener(new CutterClearDialogOnDismiss(this));
		this.dialog.show();
	}


    /**
     * preScale(1, -1) mirrors the rows top to bottom; createBitmap with filtering returns a bitmap
     * of the same width and height.
     */
    Bitmap flipVertical(Bitmap original) {
        Matrix sideInversion = new Matrix();
        sideInversion.preScale(1.0f, -1.0f);
        return Bitmap.createBitmap(original, 0, 0, original.getWidth(),
                original.getHeight(), sideInversion, true);
    }

    /**
     * preScale(-1, 1) mirrors the columns left to right; the size is unchanged.
     */
    Bitmap flipHorizontal(Bitmap original) {
        Matrix sideInversion = new Matrix();
        sideInversion.preScale(-1.0f, 1.0f);
        return Bitmap.createBitmap(original, 0, 0, original.getWidth(),
                original.getHeight(), sideInversion, true);
    }

    /**
     * postRotate(90) turns the image clockwise in Android's y-down coordinates, so width and
     * height swap: a 400x300 source comes back as 300x400.
     */
    Bitmap rotateBitmap(Bitmap source) {
        Matrix matrix = new Matrix();
        matrix.postRotate(90);

            // Scaling to the source's own width and height leaves its size unchanged before the
            // rotation.
            source = Bitmap.createScaledBitmap(source, source.getWidth(), source.getHeight(), true);

        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

 	public android.support.design.widget.BottomNavigationView.OnNavigationItemSelectedListener getMenuItemListener() {
		return menuItemListener;
	}

    @Override
    protected void onDestroy() {

        // cropView is assigned in onCreate, so the check covers a destroy that happens before that
        // assignment.
        if (this.cropView != null) {
            this.cropView.stopTimers();
        }
        super.onDestroy();
    }

	/**
	 * Failures are caught and printed, so a rejected fragment transaction never crashes the
	 * activity. addToBackStack decides whether the transaction is added to the back stack.
	 */
	public void showFragment(Fragment fragment, boolean addToBackStack) {
		try {
			android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			// The fragment takes the bottom bar container under the tag "MENU_INFERIOR", replacing
			// whatever was there.
			transaction.replace(R.id.botbarsview, fragment, "MENU_INFERIOR");
			if (addToBackStack) {
				transaction.addToBackStack(null);
			}
			transaction.commit();
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The layer view's visibility picks the menu: visible gives the save menu, otherwise the
		// helper menu; finishCrop(false) hides it and calls invalidateOptionsMenu so this runs
		// again.
		if (findViewById(R.id.zommviewn).getVisibility() == View.VISIBLE) {
			getMenuInflater().inflate(R.menu.save_one, menu);
		} else {
			getMenuInflater().inflate(R.menu.helper_one, menu);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.save) {
			// A true result saves at once; otherwise saving waits for onRequestPermissionsResult
			// with the same code 10.
			if (PermissionHelper.requestWriteStorage(this, 10)) {
				saveFile();
			}
			return true;
		}
		if (id == R.id.advance) {
			// With an active crop the crop task runs; without one the user gets the confirm dialog
			// with a help button instead.
			if (cropView.isCropActive()) {
				finishCrop(true);
			} else {
				showConfirmDialog(getString(R.string.cuerrors), getString(R.string.ctmssgeveiw));
			}
		} else if (id == android.R.id.home) {
			// With exactly one pushed fragment, home clears it and restores the zoom controls;
			// with none or several it asks before exiting.
			if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
				popBackStack();
				finishCrop(false);
			} else {

				showExitDialog();
			}
			return true;
		} else if (id == R.id.tutorial) {
			showHelpDialog(false);
		}
		// Only the save and home branches return true directly; advance, tutorial and unknown
		// items all reach super.
		return super.onOptionsItemSelected(item);
	}

	private void popBackStack() {
		// A null name with POP_BACK_STACK_INCLUSIVE pops every entry, leaving the toolbar fragment
		// that was never on the stack.
		getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
	}

	@Override
	@SuppressLint("NewApi")
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// An empty grantResults array counts as not granted. PERMISSION_GRANTED in the first slot means
		// the permission was granted.
		if (requestCode == 10 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			saveFile();
		}
	}

	private void saveFile() {
		// The progress dialog is shown before the task starts and is handed to the task.
		ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Saving file...");
		progressDialog.show();
		new CutterSaveFileTask(this, progressDialog).execute();
	}

	final File getOutputFile() throws IOException {
		File file;
		// Side effect: the selected layer's bitmap is published through ReflectionApp.sourceBitmap
		// before the file name is created. The bitmap is then written to that file as a PNG.
		Bitmap bitmap = layerView.getSelectedLayer().getBitmap();
		ReflectionApp.sourceBitmap = bitmap;
		// Any IOException from creating the name or opening the stream propagates to the caller.
		file = (new EraseFileNamer()).newOutputFile();
		FileOutputStream out = new FileOutputStream(file);
		// PNG is lossless, so the quality value 100 does not change the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	/**
	 * With true, the crop task runs. With false, the zoom buttons return, the layer view is
	 * hidden and the menu is rebuilt.
	 */
	private void finishCrop(boolean openEraser) {
		if (openEraser) {
			new CutterCropTask(this).execute();
		} else {
			showZoomControls();
			layerView.setVisibility(View.GONE);
			invalidateOptionsMenu();
		}
	}

	/**
	 * Counterpart of showZoomControls; both address the same two buttons by id.
	 */
	final void hideZoomControls() {
		findViewById(R.id.zmminus).setVisibility(View.GONE);
		findViewById(R.id.zmplsue).setVisibility(View.GONE);
	}

	private void showZoomControls() {
		findViewById(R.id.zmminus).setVisibility(View.VISIBLE);
		findViewById(R.id.zmplsue).setVisibility(View.VISIBLE);
	}

	@Override
	public LayerSettings getSettings() {
		// Looks the layer view up by the same id that layerView holds, so both refer to the same
		// view.
		return ((Zomcutters) findViewById(R.id.zommviewn)).getSelectedLayer();
	}

	@Override
	public void redraw() {
		((Zomcutters) findViewById(R.id.zommviewn)).invalidate();
	}

	public Bitmap getCroppedBitmap() {
		return cropView.getCroppedBitmap();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void applyStatusBarColor(int color) {
		// setStatusBarColor exists only from API 21, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be
		// set for the color to show.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			if (window != null) {
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(color);
			}
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.cutter_acts);
		applyStatusBarColor(getResources().getColor(R.color.pink_colros));

		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.drkoinl)));
		getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Image Cutter</font>"));

		// Added without a back stack entry, so the back stack count only counts fragments pushed
		// over this toolbar.
		showFragment(new CropToolbarFragment(), false);
		cropView = (Viewcutter) findViewById(R.id.editcutterviews);
		cropView.setZoomControl(this);
		layerView = (Zomcutters) findViewById(R.id.zommviewn);

		// A data URI and the EXTRA_STREAM path exclude each other, because handleIncomingIntent
		// only loads when getData() is null, so at most one load is posted per intent.
		Uri data = getIntent().getData();
		if (data != null) {
			loadImageFromUri(data);
		}
		handleIncomingIntent();

		zoomInButton= (ImageView)findViewById(R.id.zmplsue);
		zoomOutButton=(ImageView)findViewById(R.id.zmminus);

		zoomOutButton.setVisibility(View.VISIBLE);
		zoomInButton.setVisibility(View.VISIBLE);
		zoomOutButton.setOnClickListener(new CutterZoomOutClickListener(this));
		zoomInButton.setOnClickListener(new CutterZoomInClickListener(this));
	}

	private void loadImageFromUri(Uri uri) {
		// The runnable goes on the view's message queue, so it runs after onCreate returns rather
		// than inside it.
		cropView.post(new CutterLoadUriRunnable(this, uri));
	}

	private void handleIncomingIntent() {
		Intent intent = getIntent();
		String action = intent.getAction();
		String type = intent.getType();

		if (Intent.ACTION_SEND.equals(action) || Intent.ACTION_VIEW.equals(action)) {
			// A send or view intent with a MIME type but no data URI carries its image as
			// EXTRA_STREAM.
			if (type != null && intent.getData() == null) {
				Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
				loadImageFromUri(uri);

			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	// Scales the bitmap to fit the given bounds while keeping its aspect ratio.
	public static Bitmap scaleToFit(Bitmap bitmap, int targetWidth, int targetHeight) {
		float targetWidthFloat = targetWidth;
		float targetHeightFloat = targetHeight;
		float bitmapWidth = bitmap.getWidth();
		float bitmapHeight = bitmap.getHeight();
		float ratio = bitmapWidth / bitmapHeight;
		float inverseRatio = bitmapHeight / bitmapWidth;
		float scaledWidth;
		float scaledHeight;

		// Example with a 900x1600 target: a 2000x1000 bitmap is wider than the target, so it
		// becomes 900 wide and 900 * 0.5 = 450 high.
		if (bitmapWidth > targetWidthFloat) {
			scaledWidth = targetWidthFloat;
			scaledHeight = targetWidthFloat * inverseRatio;
			if (scaledHeight > targetHeightFloat) {
				scaledHeight = targetHeightFloat;
				scaledWidth = targetHeightFloat * ratio;
			}
		} else if (bitmapHeight > targetHeightFloat) {
			scaledHeight = targetHeightFloat;
			scaledWidth = targetHeightFloat * ratio;
			if (scaledWidth > targetWidthFloat) {
				scaledWidth = targetWidthFloat;
				scaledHeight = targetWidthFloat * inverseRatio;
			}

		} else if (ratio > 0.75f) {
			scaledWidth = targetWidthFloat;
			scaledHeight = targetWidthFloat * inverseRatio;
		} else if (inverseRatio > 1.5f) {
			scaledHeight = targetHeightFloat;
			scaledWidth = targetHeightFloat * ratio;
		} else {
			scaledWidth = targetWidthFloat;
			scaledHeight = targetWidthFloat * inverseRatio;
		}
		// A small image scaled up to one side can overflow the other; it is then shrunk to fit.
		float overflowFit = Math.min(targetWidthFloat / scaledWidth, targetHeightFloat / scaledHeight);
		// Example: 200x300 into 900x1000 takes the last branch and becomes 900x1350; overflowFit =
		// min(1, 1000/1350 ≈ 0.74) shrinks it to about 666x1000.
		if (overflowFit < 1) {
			scaledWidth *= overflowFit;
			scaledHeight *= overflowFit;
		}

		// The casts truncate toward zero, and filter=false scales without bilinear smoothing.
		return Bitmap.createScaledBitmap(bitmap, (int) scaledWidth, (int) scaledHeight, false);
	}

	void loadAndShow(Viewcutter cutView, Uri uri) {
		// decodeFile returns null for any failed decode, whether the path is unresolvable,
		// unreadable or not an image, and each such case takes the else branch.
		Bitmap loadedBitmap = BitmapFactory.decodeFile(Mainslasjs.getPath(getApplicationContext(), uri));
		if (loadedBitmap != null) {
			// The bounds are 90% of the view's measured size in integer math: a 1080-wide view
			// gives 1080 - 108 = 972.
			showCropDialog(cutView, scaleToFit(loadedBitmap, cutView.getMeasuredWidth() - cutView.getMeasuredWidth() / 10, cutView.getMeasuredHeight() - cutView.getMeasuredHeight() / 10));
		} else {
			Toast.makeText(getApplicationContext(), "Image is too large !!! try again", Toast.LENGTH_LONG).show();
			// Failure closes the activity after the toast instead of leaving an empty editor.
			finish();
		}
	}

	@SuppressLint("InflateParams")
	private boolean showCropDialog(final Viewcutter cutView, final Bitmap loadedBitmap) {
		ImageView currentImage;
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
		View dialogView = getLayoutInflater().inflate(R.layout.crp_imgivew, null);
		currentImage = (ImageView) dialogView.findViewById(R.id.mimgvicrops);
		// The drawable is read back from the ImageView, so previewDrawable and previewBitmap
		// describe exactly what the dialog shows.
		currentImage.setImageDrawable(new BitmapDrawable(getResources(), loadedBitmap));
		this.previewDrawable   = (BitmapDrawable) currentImage.getDrawable();
		this.previewBitmap = previewDrawable.getBitmap();
		// The flip and rotate listeners receive the ImageView so they can act on the displayed
		// image.
		dialogView.findViewById(R.id.flipveticalimgview).setOnClickListener(new CutterFlipVerticalClickListener(this, currentImage));
		dialogView.findViewById(R.id.flipimgview).setOnClickListener(new CutterFlipHorizontalClickListener(this, currentImage));
		dialogView.findViewById(R.id.raotaimgview).setOnClickListener(new CutterRotateClickListener(this, currentImage));
		builder.setView(dialogView);
		builder.setPositiveButton("OK", new CutterRectangularDialogListener(this, currentImage,
				cutView));
		dialog = builder.create();
		// Neither outside touches nor Back dismiss it, so the OK button is the only way out of the
		// dialog.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setOnDismissListener(new CutterClearDialogOnDismiss(this));
		dialog.show();
		return false;
	}

	/**
	 * The title is the exception's class name and the message its getMessage() text; finishOnOk is
	 * passed to the button's listener.
	 */
	public void showErrorDialog(Throwable error, final boolean finishOnOk) {
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
		builder.setMessage(error.getMessage());
		builder.setTitle(error.getClass().getName());
		builder.setCancelable(false);
		builder.setPositiveButton(android.R.string.ok, new CutterFinishOnClickListener(this, finishOnOk));
		builder.show();
	}
	public void showConfirmDialog(String title,String msg) {
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
		builder.setMessage(msg);
		builder.setTitle(title);
		builder.setCancelable(false);
		// The negative button uses the same listener class as the exit dialog's CANCEL.
		builder.setPositiveButton(R.string.hpfre, new CutterHelpClickListener(this));
		builder.setNegativeButton(android.R.string.cancel, new CutterCancelClickListener(this));
		builder.show();
	}

	public void showMessageDialog(String title, String message) {
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
		builder.setMessage(message);
		builder.setTitle(title);
		builder.setCancelable(false);
		// The OK listener is built with this activity; the dialog is not cancelable, so OK is its
		// only exit.
		builder.setPositiveButton(android.R.string.ok, new CutterDismissNoOpListener(this));
		builder.show();
	}
}
