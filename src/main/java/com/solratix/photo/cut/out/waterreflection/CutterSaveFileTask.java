/*
 * Runs the owner's getOutputFile step off the UI thread. Back on the UI thread, it dismisses the
 * progress dialog and then reports an error, returns the file to a calling activity, or opens
 * Fether_acts with it. The activity and dialog are held through weak references, and each step
 * first checks that the activity still exists and is not finishing.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.lang.ref.WeakReference;

class CutterSaveFileTask extends AsyncTask {
   /**
    * Set when getOutputFile throws in the background; read on the UI thread so the error dialog is
    * shown in place of the success path.
    */
   private Throwable error;
   private WeakReference activityRef;
   private WeakReference dialogRef;

   CutterSaveFileTask(Cutter_acts activity, ProgressDialog dialog) {
      this.activityRef = new WeakReference(activity);
      this.dialogRef = new WeakReference(dialog);
   }

   protected File saveInBackground(Void... params) {
      File savedFile;
      try {
         Cutter_acts activity = (Cutter_acts)this.activityRef.get();
         // Yields null without calling getOutputFile when the activity has been collected or is
         // finishing.
         savedFile = activity != null && !activity.isFinishing() ? activity.getOutputFile() : null;
      } catch (Throwable e) {
         this.error = e;
         e.printStackTrace();
         savedFile = null;
      }
      return savedFile;
   }

   protected void showSavedFile(File file) {
      Cutter_acts activity = (Cutter_acts)this.activityRef.get();
      if(activity != null && !activity.isFinishing()) {
         ProgressDialog dialog = (ProgressDialog)this.dialogRef.get();
         if(dialog != null && dialog.isShowing()) {
            try {
               dialog.dismiss();
            } catch (IllegalArgumentException e) {
               e.printStackTrace();
            }
         }

         if(this.error != null) {
            activity.showErrorDialog(this.error, false);
         } else {
            if(file == null) {
               // With no error and no file, the activity was gone during the background step;
               // nothing is shown and super.onPostExecute is skipped.
               return;
            }

            // When started for a result, returns the file Uri with RESULT_OK and finishes.
            // Otherwise it opens Fether_acts with the file.
            if(activity.getCallingActivity() != null) {
               Intent resultIntent = new Intent();
               resultIntent.setData(Uri.fromFile(file));
               activity.setResult(Activity.RESULT_OK, resultIntent);
               activity.finish();
            } else {
               Intent featherIntent = new Intent(activity, Fether_acts.class);
               featherIntent.setData(Uri.fromFile(file));
               activity.startActivity(featherIntent);
            }
         }

         super.onPostExecute(file);
      }

   }

   protected Object doInBackground(Object... params) {
      return this.saveInBackground();
   }

   protected void onPostExecute(Object result) {
      this.showSavedFile((File)result);
   }
}
