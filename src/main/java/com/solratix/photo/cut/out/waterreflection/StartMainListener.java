/*
 * Click handler that returns to the main screen by starting it with task-clearing flags and then
 * closing the current activity.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

class StartMainListener implements View.OnClickListener {

	final Cxrxtrss1 activity;

	StartMainListener(Cxrxtrss1 activity) {
		this.activity = activity;
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(View v) {
		final Intent main = new Intent(activity, Mainslasjs.class);
		// setFlags replaces any existing flags and addFlags then ORs in CLEAR_TOP, so both flags
		// end up set.
		main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(main);
		activity.finish();
	}

}
