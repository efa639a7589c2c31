/*
 * Click handler that offers landscape or portrait in a cancelable dialog and forwards the pick to
 * the activity through the paired listeners.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class PickerDialogOpener implements View.OnClickListener {

	final Fether_acts activity;

	PickerDialogOpener(Fether_acts activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity);
		builder.setTitle("Select any One Water Reflaction...");
		builder.setMessage("Which One You Choose..!");
		builder.setCancelable(true);
		// The positive button maps to landscape and the negative button to portrait.
		builder.setPositiveButton("Landscape", new PickerLandscapeListener(this));
		builder.setNegativeButton("Portrait", new PickerPortraitListener(this));
		builder.create().show();
	}

}
