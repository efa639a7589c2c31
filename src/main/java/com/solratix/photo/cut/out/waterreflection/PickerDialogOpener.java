package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

/**
 * Same two-button choice as the other openers. Landscape and Portrait route to the matching
 * activity method.
 */
class PickerDialogOpener implements View.OnClickListener {

	final Fether_acts activity;

	PickerDialogOpener(Fether_acts activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		android.support.v7.app.s builder = new android.support.v7.app.s(activity);
		builder.a("Select any One Water Reflaction...");
		builder.b("Which One You Choose..!");
		builder.a(true);
		builder.a("Landscape", new PickerLandscapeListener(this));
		builder.b("Portrait", new PickerPortraitListener(this));
		builder.b().show();
	}

}
