package com.solratix.photo.cut.out.waterreflection;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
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

/**
 * Hosts the cut view (cropView) and the layer view (layerView), and shows the crop, help, exit and
 * save dialogs around them. The layer view's visibility decides which options menu is inflated.
 */
public class Cutter_acts extends android.support.v7.app.AppCompatActivity implements ZoomControl, EditorHost {

	private android.support.design.widget.BottomNavigationView.OnNavigationItemSelectedListener menuItemListener = new CutterMenuItemListener(this);
	Bitmap previewBitmap;
	BitmapDrawable previewDrawable;
	private boolean flag = false;
	Viewcutter cropView;
	private ImageView zoomInButton;
	private ImageView zoomOutButton;
	android.support.v7.app.AlertDialog dialog;
	Zomcutters layerView;

	/**
	 * The seven state callbacks below are deliberately empty. This activity does not react to
	 * these changes.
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
		flag = editMode;
	}

	/**
	 * While the back stack is not empty, any key release calls finishCrop(false) and still passes to
	 * super. Otherwise only key code 4 opens the exit dialog and is consumed.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		new StringBuilder().append("EditionActivity.onKeyUp ").append(keyCode);
		if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
			finishCrop(false);
		} else if (keyCode == 4) {
			showExitDialog();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	private void showExitDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure want to " + "back?");
		builder.setCancelable(false);
		builder.setPositiveButton("OK", new CutterExitClickListener(this));
		builder.setNegativeButton("CANCEL", new CutterCancelClickListener(this));
		builder.show();
	}

	/**
	 * With paramBoolean false the checkbox is hidden and gets no listener. The built dialog
	 * replaces whatever this.dialog held before.
	 */
	@SuppressLint({"InflateParams"})
    final void showHelpDialog(boolean paramBoolean) {

        Uri uri =Uri.parse( ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/" +2131230720);

		android.support.v7.app.AlertDialog.Builder localBuilder = new android.support.v7.app.AlertDialog.Builder(this);

		View localView = getLayoutInflater().inflate(R.layout.helpmaulas, null);
		VideoView videoView = (VideoView) localView.findViewById(R.id.vidoshoews);
		videoView.setVideoURI(uri);
		videoView.setZOrderOnTop(true);
		videoView.setOnPreparedListener(new CutterMediaPreparedListener(this));
		CheckBox localCheckBox = (CheckBox) localView.findViewById(R.id.chekboxview);
		if (paramBoolean) {
			localCheckBox.setOnCheckedChangeListener(new CutterCheckedChangeListener(this));
		} else {
			localCheckBox.setVisibility(View.GONE);
		}
		localBuilder.setView(localView);
		localBuilder.setPositiveButton("OK", new CutterDialogDismissClickListener(this));
		this.dialog = localBuilder.create();
		this.dialog.setOnDismissListener(new CutterDismissListener2(this));
		this.dialog.show();
	}

    // Accessors used by the flip and rotate click listeners.
    static Bitmap access$400(Cutter_acts localEditionActivity, Bitmap original) {
        return localEditionActivity.flipVertical(original);
    }

    /**
     * Mirrors top to bottom into a new bitmap of the same size. The input bitmap is left as it is.
     */
    private Bitmap flipVertical(Bitmap original) {
        Matrix sideInversion = new Matrix();
        sideInversion.preScale(1.0f, -1.0f);
        return Bitmap.createBitmap(original, 0, 0, original.getWidth(),
                original.getHeight(), sideInversion, true);
    }
    static Bitmap access$500(Cutter_acts localEditionActivity, Bitmap original) {
        return localEditionActivity.flipHorizontal(original);
    }

    /**
     * Mirrors left to right into a new bitmap of the same size.
     */
    private Bitmap flipHorizontal(Bitmap original) {
        Matrix sideInversion = new Matrix();
        sideInversion.preScale(-1.0f, 1.0f);
        return Bitmap.createBitmap(original, 0, 0, original.getWidth(),
                original.getHeight(), sideInversion, true);
    }
    static Bitmap access$600(Cutter_acts localEditionActivity, Bitmap source){
        return localEditionActivity.rotateBitmap(source);
    }

    /**
     * Rotates 90 degrees, so width and height swap: a 400x300 input gives a 300x400 result.
     */
    private Bitmap rotateBitmap(Bitmap source) {
        Matrix matrix = new Matrix();
        matrix.postRotate(90);

            source = Bitmap.createScaledBitmap(source, source.getWidth(), source.getHeight(), true);

        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

 	public android.support.design.widget.BottomNavigationView.OnNavigationItemSelectedListener getMenuItemListener() {
		return menuItemListener;
	}

    @Override
    protected void onDestroy() {

        // Lets the cut view release its resources before the activity is torn down. The null check
        // covers a destroy that happens before onCreate assigned cropView.
        if (this.cropView != null) {
            this.cropView.stopTimers();
        }
        super.onDestroy();
    }

	/**
	 * Failures are caught and printed, so a rejected fragment transaction never crashes the
	 * activity. paramBoolean decides whether the transaction is added to the back stack.
	 */
	public void showFragment(Fragment fragment, boolean paramBoolean) {
		try {
			android.support.v4.app.FragmentTransaction FragmentTransaction = getSupportFragmentManager().beginTransaction();
			FragmentTransaction.replace(R.id.botbarsview, fragment, "MENU_INFERIOR");
			if (paramBoolean) {
				FragmentTransaction.addToBackStack(null);
			}
			FragmentTransaction.commit();
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu paramMenu) {
		// The menu depends on the layer view's visibility. finishCrop calls invalidateOptionsMenu
		// so this runs again after a switch.
		if (findViewById(R.id.zommviewn).getVisibility() == View.VISIBLE) {
			getMenuInflater().inflate(R.menu.save_one, paramMenu);
		} else {
			getMenuInflater().inflate(R.menu.helper_one, paramMenu);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
		boolean flag1;
		int id;
		flag1 = true;
		id = paramMenuItem.getItemId();
		new StringBuilder().append("CutActivity.onOptionsItemSelected stackCount : ").append(getSupportFragmentManager().getBackStackEntryCount());
		// The request code 10 must match the check in onRequestPermissionsResult. Otherwise a
		// grant arriving later would not start the save.
		if (id == R.id.save) {
			if (PermissionHelper.requestWriteStorage(this, 10)) {
				saveFile();
			}
			return flag1;
		}
		if (id == R.id.advance) {
			// Advancing is only allowed once the cut is ready. Otherwise the user gets an error
			// dialog and stays on the cut view.
			if (cropView.isCropActive()) {
				finishCrop(flag1);
			} else {
				showConfirmDialog(getString(R.string.cuerrors), getString(R.string.ctmssgeveiw));
			}
		} else if (id == android.R.id.home) {
			new StringBuilder().append("CutActivity.onOptionsItemSelected COUNT : ").append(getSupportFragmentManager().getBackStackEntryCount());
			if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
				popBackStack();
				finishCrop(false);
			} else {

				showExitDialog();
			}
			return flag1;
		} else if (id == R.id.tutorial) {
			showHelpDialog(false);
		}
		return super.onOptionsItemSelected(paramMenuItem);
	}

	private void popBackStack() {
		getSupportFragmentManager().popBackStack(null, 1);
	}

	@Override
	@SuppressLint("NewApi")
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// An empty grantResults array counts as not granted. A value of 0 in the first slot means
		// the permission was granted.
		if (requestCode == 10 && grantResults.length > 0 && grantResults[0] == 0) {
			saveFile();
		}
	}

	private void saveFile() {
		// The progress dialog is handed to the task, which is then responsible for closing it.
		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage("Saving file...");
		dialog.show();
		new CutterSaveFileTask(this, dialog).execute();
	}

	final File getOutputFile() throws IOException {
		File file;
		// Side effect: the selected layer's bitmap is published through ReflectionApp.sourceBitmap
		// before the file name is created. The bitmap is then written to that file as a PNG.
		android.graphics.Bitmap bitmap = layerView.getSelectedLayer().getBitmap();
		ReflectionApp.sourceBitmap = bitmap;
		file = (new EraseFileNamer()).newOutputFile();
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	/**
	 * With true, the bitmap load task runs. With false, the zoom buttons return, the layer view is
	 * hidden and the menu is rebuilt.
	 */
	private void finishCrop(boolean startDecode) {
		if (startDecode) {
			new CutterBitmapLoadTask(this).execute();
		} else {
			showZoomControls();
			layerView.setVisibility(View.GONE);
			invalidateOptionsMenu();
		}
	}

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
		return ((Zomcutters) findViewById(R.id.zommviewn)).getSelectedLayer();
	}

	@Override
	public void onReset() {
		((Zomcutters) findViewById(R.id.zommviewn)).invalidate();
	}

	public Bitmap getCroppedBitmap() {
		return cropView.getCroppedBitmap();
	}

	@TargetApi(21)
	private void applyStatusBarColor(int paramInt) {
		// setStatusBarColor exists only from API 21. On older devices the call is skipped, and it
		// is also skipped when there is no window.
		if (Build.VERSION.SDK_INT >= 21) {
			Window localWindow = getWindow();
			if (localWindow != null) {
				localWindow.addFlags(-2147483648);
				localWindow.setStatusBarColor(paramInt);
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

		showFragment(new CropToolbarFragment(), false);
		// cropView and layerView must be assigned before any image load is queued, because the
		// queued work uses cropView.
		cropView = (Viewcutter) findViewById(R.id.editcutterviews);
		cropView.setZoomControl(this);
		layerView = (Zomcutters) findViewById(R.id.zommviewn);

		Uri data = getIntent().getData();
		// Intent data is loaded here. handleIncomingIntent only acts when the data is null, so the
		// same image is not loaded twice.
		if (data != null) {
			loadImageFromUri(data);
		}
		handleIncomingIntent();

		zoomInButton= (ImageView)findViewById(R.id.zmplsue);
		zoomOutButton=(ImageView)findViewById(R.id.zmminus);

		zoomOutButton.setVisibility(View.VISIBLE);
		zoomInButton.setVisibility(View.VISIBLE);
		zoomOutButton.setOnClickListener(new CutterUndoClickListener(this));
		zoomInButton.setOnClickListener(new CutterRedoClickListener(this));
	}

	private void loadImageFromUri(Uri paramUri) {
		// Posted rather than run directly because loadAndShow needs the cut view's measured size.
		// That size is only known after layout.
		cropView.post(new CutterLoadUriRunnable(this, paramUri));
	}

	private void handleIncomingIntent() {
		Intent intent = getIntent();
		String action = intent.getAction();
		String type = intent.getType();

		if (Intent.ACTION_SEND.equals(action) || Intent.ACTION_VIEW.equals(action)) {
			// SEND and VIEW intents that carry a type but no data are read from EXTRA_STREAM
			// instead.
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

		// Images larger than the bounds are shrunk. For example, 2000x1000 into 900x700 gives
		// 900x450, and 800x1600 into 900x700 gives 350x700.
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
		if (overflowFit < 1) {
			scaledWidth *= overflowFit;
			scaledHeight *= overflowFit;
		}

		// Sizes are truncated to whole pixels and scaled without filtering.
		return Bitmap.createScaledBitmap(bitmap, (int) scaledWidth, (int) scaledHeight, false);
	}

	static void access$1000(Cutter_acts localEditionActivity, Viewcutter RectangularCutView, Uri localUri) {
		localEditionActivity.loadAndShow(RectangularCutView, localUri);
	}

	private void loadAndShow(Viewcutter RectangularCutView, Uri localUri) {
		// A null decode is reported as a too-large image, and the activity then finishes.
		Bitmap loadedBitmap = BitmapFactory.decodeFile(Mainslasjs.getPath(getApplicationContext(), localUri));
		if (loadedBitmap != null) {
			// The bounds are 90% of the view's measured size: a 1080-pixel-wide view gives 1080 -
			// 108 = 972.
			showCropDialog(RectangularCutView, scaleToFit(loadedBitmap, RectangularCutView.getMeasuredWidth() - RectangularCutView.getMeasuredWidth() / 10, RectangularCutView.getMeasuredHeight() - RectangularCutView.getMeasuredHeight() / 10));
		} else {
			Toast.makeText(getApplicationContext(), "Image is too large !!! try again", Toast.LENGTH_LONG).show();
			finish();
		}
	}

	@SuppressLint("InflateParams")
	private boolean showCropDialog(final Viewcutter RectangularCutView, final Bitmap loadedBitmap) {
		ImageView currentImage;
		StringBuilder localStringBuilder = new StringBuilder().append(ContentResolver.SCHEME_ANDROID_RESOURCE).append("://").append(getPackageName()).append("/");
		android.support.v7.app.AlertDialog.Builder localBuilder = new android.support.v7.app.AlertDialog.Builder(this);
		View localView = getLayoutInflater().inflate(R.layout.crp_imgivew, null);
		currentImage = (ImageView) localView.findViewById(R.id.mimgvicrops);
		currentImage.setImageDrawable(new BitmapDrawable(getResources(), loadedBitmap));
		// The preview fields keep the bitmap shown in the dialog so that the flip and rotate
		// listeners can work on it.
		this.previewDrawable   = (BitmapDrawable) currentImage.getDrawable();
		this.previewBitmap = previewDrawable.getBitmap();
		((ImageView) localView.findViewById(R.id.flipveticalimgview)).setOnClickListener(new CutterImageClickListener(this, currentImage));
		((ImageView) localView.findViewById(R.id.flipimgview)).setOnClickListener(new CutterSetBitmapClickListener(this, currentImage));
		((ImageView) localView.findViewById(R.id.raotaimgview)).setOnClickListener(new CutterSetBitmapAltClickListener(this, currentImage));
		localBuilder.setView(localView);
		localBuilder.setPositiveButton("OK", new CutterRectangularDialogListener(this, currentImage,
				RectangularCutView));
		dialog = localBuilder.create();
		// The dialog cannot be cancelled by touch or back, so OK is the only way out.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setOnDismissListener(new CutterDismissListener2(this));
		dialog.show();
		// Always returns false.
		return false;
	}

	public void showErrorDialog(Throwable paramThrowable, final boolean paramBoolean) {
		android.support.v7.app.AlertDialog.Builder localBuilder = new android.support.v7.app.AlertDialog.Builder(this);
		// The throwable's message becomes the body and its class name the title. The dialog cannot
		// be cancelled.
		localBuilder.setMessage(paramThrowable.getMessage());
		localBuilder.setTitle(paramThrowable.getClass().getName());
		localBuilder.setCancelable(false);
		localBuilder.setPositiveButton(17039370, new CutterFinishOnClickListener(this, paramBoolean));
		localBuilder.show();
	}
	public void showConfirmDialog(String title,String msg) {
		android.support.v7.app.AlertDialog.Builder localBuilder = new android.support.v7.app.AlertDialog.Builder(this);
		localBuilder.setMessage(msg);
		localBuilder.setTitle(title);
		localBuilder.setCancelable(false);
		localBuilder.setPositiveButton(R.string.hpfre, new CutterConfirmClickListener(this));
		localBuilder.setNegativeButton(17039360, new CutterCancelClickListener(this));
		localBuilder.show();
	}

	public void showMessageDialog(String title, String message) {
		android.support.v7.app.AlertDialog.Builder localBuilder = new android.support.v7.app.AlertDialog.Builder(this);
		localBuilder.setMessage(message);
		localBuilder.setTitle(title);
		localBuilder.setCancelable(false);
		localBuilder.setPositiveButton(17039370, new CutterDismissNoOpListener(this));
		localBuilder.show();
	}
}
