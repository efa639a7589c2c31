/*
 * Passes a click on the main menu's photo button to Mainslasjs.pickPhoto, with no state of its own
 * and no exception handling.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

/**
 * Starts the gallery pick of Mainslasjs; the picked image opens in Cutter_acts.
 */
class PickPhotoListener implements View.OnClickListener {
	final Mainslasjs owner;

	PickPhotoListener(Mainslasjs owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.pickPhoto();
	}
}
