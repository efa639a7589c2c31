/*
 * Click handler that opens a cancelable landscape-or-portrait dialog and routes the answer to the
 * activity through the paired listeners.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class ReflectionDialogOpener implements View.OnClickListener {

	final Fether_acts activity;

	ReflectionDialogOpener(Fether_acts activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity);
		builder.setTitle("Select any One Water Reflaction...");
		builder.setMessage("Which One You Choose..!");
		builder.setCancelable(true);
		// The positive button maps to landscape and the negative button to portrait.
		builder.setPositiveButton("Landscape", new ReflectionLandscapeListener(this));
		builder.setNegativeButton("Portrait", new ReflectionPortraitListener(this));
		builder.create().show();
	}

}
