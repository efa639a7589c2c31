/*
 * Prepares a bitmap for the editor in the background and then changes screens. doInBackground
 * stores owner.prepareBitmap(bitmap) in the static LAndscp_maineditor.photoBitmap. onPostExecute
 * then starts the editor, finishes the owner and dismisses the dialog.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

public class ProcessImageTask extends AsyncTask<Void, Void, Void>{

	Bitmap bitmap;
	final Landscap_miansd owner;
	
	public ProcessImageTask(Landscap_miansd owner, Bitmap bitmap, boolean adjustScale) {
		super();
		
		this.owner = owner;
		this.bitmap = bitmap;
		
		// The dialog is created and shown in the constructor, so it appears when the task is
		// constructed, before execute. This means the task must be built on the UI thread.
		owner.progressDialog = new ProgressDialog(owner);
		owner.progressDialog.setMessage("Please wait...");
		owner.progressDialog.setCancelable(false);
		owner.progressDialog.setCanceledOnTouchOutside(false);
		owner.progressDialog.show();	
	}
	
    @Override
	protected Void doInBackground(Void... params) {
    	
    	LAndscp_maineditor.photoBitmap = owner.prepareBitmap(bitmap);
    	
		return null;
	}
    
	@Override
	protected void onPostExecute(Void result) {
	   
		super.onPostExecute(result);
		
		Intent editor = new Intent(owner, LAndscp_maineditor.class);
		owner.startActivity(editor);
		owner.finish();

		if(owner.progressDialog != null)
	       	 owner.progressDialog.dismiss();
	}
	
	
}
