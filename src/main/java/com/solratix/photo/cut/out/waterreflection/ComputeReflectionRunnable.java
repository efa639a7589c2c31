/*
 * Builds a reflection of a source bitmap through the activity, stores it in slot 0 of a
 * caller-supplied array, then dismisses the progress dialog.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.app.ProgressDialog;
import android.graphics.Bitmap;

class ComputeReflectionRunnable implements Runnable {

	final Fether_acts activity;
	private final Bitmap[] results;
	private final Bitmap source;
	private final int reflectionHeight;
	private final ProgressDialog progress;

	ComputeReflectionRunnable(Fether_acts activity, Bitmap[] results,
			Bitmap source, int reflectionHeight, ProgressDialog progress) {
		this.activity = activity;
		this.results = results;
		this.source = source;
		this.reflectionHeight = reflectionHeight;
		this.progress = progress;
	}

	@Override
	public void run() {
		// The result is written before dismiss, so a dismiss listener reading the same array
		// already sees the new bitmap.
		results[0] = activity.buildReflection(source, reflectionHeight);
		progress.dismiss();
	}

}
