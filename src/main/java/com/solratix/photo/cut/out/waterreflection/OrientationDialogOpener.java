/*
 * Click handler that asks the user to pick landscape or portrait in a cancelable dialog. It hands
 * the choice to the activity through the two paired listeners, which reach it via this opener's
 * activity field.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class OrientationDialogOpener implements View.OnClickListener {

	final Fether_acts activity;

	OrientationDialogOpener(Fether_acts activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity);
		builder.setTitle("Select any One Water Reflaction...");
		builder.setMessage("Which One You Choose..!");
		builder.setCancelable(true);
		// The positive button maps to landscape and the negative button to portrait.
		builder.setPositiveButton("Landscape", new OrientationLandscapeListener(this));
		builder.setNegativeButton("Portrait", new OrientationPortraitListener(this));
		builder.create().show();
	}

}
