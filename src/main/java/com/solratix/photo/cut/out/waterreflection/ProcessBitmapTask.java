/*
 * Saves the edited image off the UI thread and then passes the result on. onPreExecute creates a
 * progress dialog on the editor that outside touches cannot close. doInBackground stores the
 * result of editor.saveEditedImage() in editor.savedWorkPath. onPostExecute closes the dialog and
 * either shows an error toast or continues with the saved file. On success it registers the file
 * through LandscapeMediaScanClient, opens Sharinphts with the path as intent data, and calls the
 * editor's interstitial method.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;

public class ProcessBitmapTask extends AsyncTask<Void, Void, Void>{

    final LAndscp_maineditor editor;
    
    public ProcessBitmapTask(LAndscp_maineditor editor) {
        super();
        this.editor = editor;
    }

    @Override
    protected void onPreExecute() {
        editor.progressDialog = new ProgressDialog(editor);
        editor.progressDialog.setMessage("Please wait ...");
        editor.progressDialog.setCanceledOnTouchOutside(false);
        editor.progressDialog.show();
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
    
    	 try {
			// On InterruptedException, savedWorkPath keeps whatever value it had before.
			editor.savedWorkPath = editor.saveEditedImage();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
       
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // The null and isShowing checks keep this step working if the dialog field was cleared or
        // the dialog had already been closed.
        if(editor.progressDialog != null && editor.progressDialog.isShowing()) {
        	editor.progressDialog.dismiss();
        }
        
        // An empty savedWorkPath marks a failed save. A null one would throw here.
        if(editor.savedWorkPath.equals("")){
        	
        	Toast.makeText(editor, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
        }
        else
        {
        	
        	
        	File file = new File(editor.savedWorkPath);		
			new LandscapeMediaScanClient(editor, editor.getApplicationContext(), file, "0");
        	
        	
        	
            Intent intent = new Intent(editor, Sharinphts.class);
            intent.setData(Uri.parse(editor.savedWorkPath));
            editor.startActivity(intent);	
            editor.showInterstitialAd();
        }
       
        
        super.onPostExecute(result);

    }

}
