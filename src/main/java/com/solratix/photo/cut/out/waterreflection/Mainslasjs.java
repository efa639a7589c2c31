/*
 * onCreate wires the five menu buttons to listeners that hold this activity. Picking a photo and
 * opening My works both go through a storage permission request. A grant resumes the action in
 * onRequestPermissionsResult, and a refusal shows a note that can be closed. A picked image comes
 * back in onActivityResult and is sent on to Cutter_acts as the intent's data Uri. getPath and
 * decode are static helpers that are not called here.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;

import com.solratix.photo.cut.out.waterreflection.eraser.PermissionHelper;

/**
 * Launcher and main menu: pick a photo for Cutter_acts, My works, Rate, More apps and the web page
 * (Cxrxtrss1). Back asks before leaving.
 */
public class Mainslasjs extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_main);

		findViewById(R.id.pickphoto).setOnClickListener(new PickPhotoListener(this));
		findViewById(R.id.myworks).setOnClickListener(new OpenMyWorksListener(this));
		findViewById(R.id.rateapp).setOnClickListener(new RateAppListener(this));
		findViewById(R.id.moreapps).setOnClickListener(new DeveloperPageListener(this));
		findViewById(R.id.webpage).setOnClickListener(new OpenWebPageListener(this));
	}

	// The request codes 10 (My works) and 11 (pick) must match onRequestPermissionsResult, which
	// goes on once the storage access is granted.
	boolean canOpenWorks() {
		// canOpenWorks does not open My works itself; callers act on its result. A later grant for
		// code 10 opens My works in onRequestPermissionsResult.
		return PermissionHelper.requestWriteStorage(this, 10);
	}

	void pickPhoto() {
		// After a grant for code 11, onRequestPermissionsResult calls pickPhoto again, which
		// checks once more before opening the picker.
		if (PermissionHelper.requestWriteStorage(this, 11)) {
			// 1008 is matched in onActivityResult to open the picked image in Cutter_acts.
			startActivityForResult(new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1008);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// An empty result, as when the request is interrupted, counts as a refusal and shows the
		// note.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			if (requestCode == 10) {
				startActivity(new Intent(getApplicationContext(), My_woks.class));
			} else if (requestCode == 11) {
				pickPhoto();
			}
		} else {
			showStorageDialog();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, another request code or a missing intent is ignored.
		if (requestCode == 1008 && resultCode == RESULT_OK && data != null) {
			Intent cutter = new Intent(this, Cutter_acts.class);
			// Only the picked Uri goes across, as the intent's data.
			cutter.setData(data.getData());
			startActivity(cutter);
		}
	}

	// Without storage access a note is shown; a tap on it closes it.
	private void showStorageDialog() {
		Dialog dialog = new Dialog(this);
		TextView note = new TextView(this);
		note.setPadding(40, 40, 40, 40);
		note.setText("Photos and My works need storage access. Tap to close.");
		note.setOnClickListener(new DialogDismissListener(this, dialog));
		dialog.setContentView(note);
		dialog.show();
	}

	@Override
	public void onBackPressed() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure want to exit?");
		// Back and outside taps do not close this question; only Yes or No does.
		builder.setCancelable(false);
		builder.setPositiveButton("Yes", new FinishOnClickListener(this));
		builder.setNegativeButton("No", new CancelDialogListener(this));
		builder.show();
	}

	/**
	 * A file path for a gallery content:// Uri (its MediaStore DATA column) or a file:// Uri (no
	 * cursor, so the Uri's own path).
	 */
	public static String getPath(Context context, Uri uri) {
		String path;
		Cursor cursor = context.getContentResolver().query(uri,
				new String[]{MediaStore.Images.Media.DATA}, null, null, null);
		if (cursor == null) {
			path = uri.getPath();
		} else {
			cursor.moveToFirst();
			// getColumnIndexOrThrow throws IllegalArgumentException if the provider has no DATA
			// column.
			path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			cursor.close();
		}
		return path;
	}

	/**
	 * Decodes nothing: the value is handed back as it is.
	 */
	public static String decode(String value) {
		return value;
	}
}
