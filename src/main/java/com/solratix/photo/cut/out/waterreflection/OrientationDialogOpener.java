package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

/**
 * Offers two buttons. Each button's listener cancels the shown dialog and then calls
 * chooseLandscape or choosePortrait on the activity.
 */
class OrientationDialogOpener implements View.OnClickListener {

	final Fether_acts activity;

	OrientationDialogOpener(Fether_acts activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		android.support.v7.app.s builder = new android.support.v7.app.s(activity);
		builder.a("Select any One Water Reflaction...");
		builder.b("Which One You Choose..!");
		builder.a(true);
		builder.a("Landscape", new OrientationLandscapeListener(this));
		builder.b("Portrait", new OrientationPortraitListener(this));
		builder.b().show();
	}

}
