/*
 * The constructor shows a progress dialog that cannot be cancelled. A worker then trims the
 * capture into Portrait_acts.photoBitmap. Afterwards the task opens Portrait_acts, closes
 * Prot_edi_befoer and dismisses the dialog.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * The portrait twin of ProcessImageTask: prepares the capture in the background, then replaces
 * the picker with Portrait_acts.
 */
public class EditorImageTask extends AsyncTask<Void, Void, Void> {

	Bitmap bitmap;
	final Prot_edi_befoer owner;

	/**
	 * adjustScale is not read. The dialog appears as soon as the task is built, before execute is
	 * called.
	 */
	public EditorImageTask(Prot_edi_befoer owner, Bitmap bitmap, boolean adjustScale) {
		this.owner = owner;
		this.bitmap = bitmap;

		owner.progressDialog = new ProgressDialog(owner);
		owner.progressDialog.setMessage("Please wait...");
		owner.progressDialog.setCancelable(false);
		owner.progressDialog.setCanceledOnTouchOutside(false);
		owner.progressDialog.show();
	}

	@Override
	protected Void doInBackground(Void... params) {
		// The bitmap travels in a static field, so it must be set before Portrait_acts is started
		// below.
		Portrait_acts.photoBitmap = Landscap_miansd.prepareBitmap(bitmap);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		owner.startActivity(new Intent(owner, Portrait_acts.class));
		owner.finish();
		owner.progressDialog.dismiss();
	}

}
