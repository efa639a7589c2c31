/*
 * Runs the cutter's crop off the main thread. onPreExecute shows the loading bar, and
 * doInBackground gets the bitmap through cropInBackground. onPostExecute hands it to showResult,
 * which puts it in the layer view, hides the loader and zoom controls, and opens the eraser
 * options. Each step first checks that the activity is still there and not finishing.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.solratix.photo.cut.out.waterreflection.options.EraserOptionsFragment;

import java.lang.ref.WeakReference;

/**
 * Raw AsyncTask type, so doInBackground and onPostExecute take and return Object, and the result
 * is cast to Bitmap here.
 */
class CutterCropTask extends AsyncTask {
   /**
    * A weak reference lets the activity be collected if it goes away while cropping runs.
    */
   private WeakReference activityRef;

   CutterCropTask(Cutter_acts activity) {
      this.activityRef = new WeakReference(activity);
   }

   protected Bitmap cropInBackground(Void... params) {
      Cutter_acts activity = (Cutter_acts)this.activityRef.get();
      Bitmap bitmap;
      // A missing or finishing activity yields null without cropping.
      if(activity != null && !activity.isFinishing()) {
         bitmap = activity.getCroppedBitmap();
      } else {
         bitmap = null;
      }

      return bitmap;
   }

   protected void onPreExecute() {
      Cutter_acts activity = (Cutter_acts)this.activityRef.get();
      if(activity != null && !activity.isFinishing()) {
         activity.findViewById(R.id.cutlodinbars).setVisibility(View.VISIBLE);
         super.onPreExecute();
      }

   }

   protected void showResult(Bitmap bitmap) {
      Cutter_acts activity = (Cutter_acts)this.activityRef.get();
      // All UI work is skipped when the activity is gone or finishing.
      if(activity != null && !activity.isFinishing()) {
         if(bitmap != null) {
            if(activity.layerView != null) {
               activity.layerView.setImageBitmap(bitmap);
            }
         } else {
            // A null bitmap shows an error dialog, but the views and eraser fragment below are
            // still set up.
            activity.showMessageDialog(activity.getString(R.string.imnoeshoes), activity.getString(R.string.aginty));
         }

         activity.findViewById(R.id.cutlodinbars).setVisibility(View.GONE);
         activity.hideZoomControls();
         // layerView is used here without the null check above, so it must already be set when a
         // crop finishes.
         activity.layerView.setVisibility(View.VISIBLE);
         activity.layerView.invalidate();
         EraserOptionsFragment fragment = new EraserOptionsFragment();
         activity.showFragment(fragment, true);
         activity.invalidateOptionsMenu();
         super.onPostExecute(bitmap);
      }

   }

   /**
    * The raw signature forwards to cropInBackground; the params are not used.
    */
   protected Object doInBackground(Object ... params) {
      return this.cropInBackground();
   }

   protected void onPostExecute(Object result) {
      this.showResult((Bitmap)result);
   }
}
