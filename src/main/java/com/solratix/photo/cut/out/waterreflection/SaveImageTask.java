/*
 * Saves the Portrait_acts image in the background. A progress dialog shows on the UI thread, then
 * saveImage runs on a worker thread and leaves its path in savedWorkPath. The result callback
 * closes the dialog and either reports failure or scans the file and opens Sharinphts on it. The
 * activity fields progressDialog and savedWorkPath carry state between these three steps.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;

public class SaveImageTask extends AsyncTask<Void, Void, Void> {

    final Portrait_acts activity;

    public SaveImageTask(Portrait_acts activity) {
        this.activity = activity;
    }


    @Override
    protected void onPreExecute() {
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Please wait ...");
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.show();
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            // If saveImage is interrupted, savedWorkPath keeps its earlier value, and onPostExecute
            // reads that value.
            activity.savedWorkPath = activity.saveImage();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result)
    {
        // The guard skips a dialog that was never created or is already dismissed.
        if( activity.progressDialog!=null && activity.progressDialog.isShowing() )
        {
            activity.progressDialog.dismiss();
        }

        // A savedWorkPath equal to the empty string is reported as a failed save; any other path
        // is scanned, passed as the Intent data and followed by the interstitial.
        if( activity.savedWorkPath.equals("") )
        {
            Toast toast = Toast.makeText(activity, "Couldn't save photo, error", Toast.LENGTH_SHORT);
            toast.show();
        }
        else
        {
            new PortraitMediaScanClient(activity, activity.getApplicationContext(), new File(activity.savedWorkPath), "0");
            Intent intent = new Intent().setClass(activity, Sharinphts.class );
            intent.setData( Uri.parse(activity.savedWorkPath) );
            activity.startActivity(intent);
            activity.showInterstitial();
        }

        super.onPostExecute(result);
    }
}
