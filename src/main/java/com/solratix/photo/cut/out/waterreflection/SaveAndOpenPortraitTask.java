/*
 * Saves the erased image of Fether_acts off the main thread, then moves on to the portrait frame
 * screen. The constructor builds and shows portraitSaveDialog, so it must run on the UI thread.
 * doInBackground points croppedBitmap at sourceBitmap and saves it. onPostExecute dismisses the
 * dialog and, when portraitErrorMessage is empty, scans the file, starts Prot_edi_befoer and
 * finishes Fether_acts.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;

public class SaveAndOpenPortraitTask extends AsyncTask<Void, Integer, Void> {
	
	final Fether_acts activity;
	/**
	 * Runs on the calling thread and shows a progress dialog that cannot be cancelled by Back or
	 * by touches outside it.
	 */
	public SaveAndOpenPortraitTask(Fether_acts activity,
			Bitmap bitmap, boolean isLandscape) {
		this.activity = activity;
		activity.portraitSaveDialog = new ProgressDialog(activity);
		activity.portraitSaveDialog.setMessage("Saving erase image...");
		activity.portraitSaveDialog.setCancelable(false);
		activity.portraitSaveDialog.setCanceledOnTouchOutside(false);
		activity.portraitSaveDialog.show();
	}

	@Override
	protected Void doInBackground(Void... voids) {
		try {
			// Both statics now point to the same Bitmap object, not a copy.
			ReflectionApp.croppedBitmap = ReflectionApp.sourceBitmap;
			// If saveErasedImage throws InterruptedException, portraitSavedPath keeps whatever
			// value it had before.
			activity.portraitSavedPath = activity.saveErasedImage(ReflectionApp.sourceBitmap);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void params) {
		super.onPostExecute(params);
		activity.portraitSaveDialog.dismiss();
		// portraitErrorMessage must be non-null. Only an empty message lets the flow scan the
		// file, open Prot_edi_befoer and finish this screen.
		if (activity.portraitErrorMessage.equals("")) {
			new ReflectionMediaScanClient(activity, activity.getApplicationContext(), new File(activity.portraitSavedPath), "0");
			activity.startActivity(new Intent(activity,Prot_edi_befoer.class));
			activity.finish();
		}
	}
}
