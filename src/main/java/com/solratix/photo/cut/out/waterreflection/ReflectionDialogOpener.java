package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

/**
 * Same two-button choice as OrientationDialogOpener. Each listener cancels the dialog and calls
 * the matching choose method.
 */
class ReflectionDialogOpener implements View.OnClickListener {

	final Fether_acts activity;

	ReflectionDialogOpener(Fether_acts activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		android.support.v7.app.s builder = new android.support.v7.app.s(activity);
		builder.a("Select any One Water Reflaction...");
		builder.b("Which One You Choose..!");
		builder.a(true);
		builder.a("Landscape", new ReflectionLandscapeListener(this));
		builder.b("Portrait", new ReflectionPortraitListener(this));
		builder.b().show();
	}

}
