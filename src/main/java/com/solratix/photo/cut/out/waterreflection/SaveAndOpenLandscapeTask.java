/*
 * Background task that saves the shared source bitmap through the activity. When the activity
 * reports no error, it registers the file with the media scanner and moves on to the landscape
 * screen. A blocking progress dialog is shown in the constructor and closed in onPostExecute, so
 * the task must be constructed on the UI thread.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;

public class SaveAndOpenLandscapeTask extends AsyncTask<Void, Integer, Void> {
	
	final Fether_acts activity;
	public SaveAndOpenLandscapeTask(Fether_acts activity,
			Bitmap bitmap, boolean isLandscape) {
		this.activity = activity;
		// The dialog is kept on the activity so onPostExecute can dismiss it; back and outside
		// touches cannot cancel it while saving runs.
		activity.landscapeSaveDialog = new ProgressDialog(activity);
		activity.landscapeSaveDialog.setMessage("Saving erase image...");
		activity.landscapeSaveDialog.setCancelable(false);
		activity.landscapeSaveDialog.setCanceledOnTouchOutside(false);
		activity.landscapeSaveDialog.show();
	}

	@Override
	protected Void doInBackground(Void... voids) {
		try {
			// croppedBitmap becomes a second reference to the same Bitmap object.
			ReflectionApp.croppedBitmap = ReflectionApp.sourceBitmap;
			activity.landscapeSavedPath = activity.saveErasedImage(ReflectionApp.sourceBitmap);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void params) {
		super.onPostExecute(params);
		activity.landscapeSaveDialog.dismiss();
		// Navigation depends only on landscapeErrorMessage, which must be non-null; with any
		// message set, the dialog closes and the activity stays open.
		if (activity.landscapeErrorMessage.equals("")) {
			new ReflectionMediaScanClient(activity, activity.getApplicationContext(), new File(activity.landscapeSavedPath), "0");
			// finish() after startActivity drops this screen from the back stack.
			activity.startActivity(new Intent(activity,Landscap_miansd.class));
			activity.finish();
		}
	}
}
