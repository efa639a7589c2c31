/*
 * Stores a bitmap in the static ReflectionApp.cachedBitmap on a background thread. It then either
 * opens a share chooser for the file at the owner's inputText path or finishes the owner. A
 * progress dialog shown at construction covers the background step and is dismissed before that
 * choice is made.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;

public class ShareImageTask extends AsyncTask {
   Bitmap image;
   final Textview_acts owner;
   private boolean shareEnabled;


   public ShareImageTask(Textview_acts owner, Bitmap image, boolean shareEnabled) {
      this.owner = owner;
      this.image = image;
      this.shareEnabled = shareEnabled;
      // The dialog is stored on the owner so shareOrFinish can dismiss it; creating the task
      // therefore shows the dialog at once.
      owner.progressDialog = new ProgressDialog(owner);
      owner.progressDialog.setMessage("Loading..");
      owner.progressDialog.show();
   }

   protected Void cacheImage(Void ... params) {
      ReflectionApp.cachedBitmap = this.image;
      return null;
   }

   protected void shareOrFinish(Void result) {
      super.onPostExecute(result);
      this.owner.progressDialog.dismiss();
      // Sharing needs both a non-empty inputText path and shareEnabled; if either is missing, the
      // owner simply finishes.
      if(!this.owner.inputText.equals("") && this.shareEnabled) {
         Intent shareIntent = new Intent(Intent.ACTION_SEND);
         shareIntent.setType("image/*");
         shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
         shareIntent.putExtra(Intent.EXTRA_TEXT, "Here is the share content body");
         Uri imageUri = Uri.fromFile(new File(this.owner.inputText));
         shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
         this.owner.startActivity(Intent.createChooser(shareIntent, "Share via"));
      } else {
         this.owner.finish();
      }
   }

   /**
    * The raw AsyncTask overrides forward to the typed helpers; the params are not used and the
    * result is always null.
    */
   protected Object doInBackground(Object ... params) {
      return this.cacheImage();
   }

   protected void onPostExecute(Object result) {
      this.shareOrFinish((Void)result);
   }
}
