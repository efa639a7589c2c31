/*
 * Dismiss listener that makes the bitmap left in a shared one-element array the activity's current
 * image and displays it.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.content.DialogInterface;
import android.graphics.Bitmap;

class ApplyResultOnDismiss implements DialogInterface.OnDismissListener {

	final Fether_acts activity;
	private final Bitmap[] result;
	
	ApplyResultOnDismiss(Fether_acts activity, Bitmap[] result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Slot 0 is read only at dismiss time, so whatever was written there before the dialog
		// closed is what appears.
		Fether_acts.currentBitmap = result[0];
		activity.imageView.setImageBitmap(Fether_acts.currentBitmap);
	}

}
