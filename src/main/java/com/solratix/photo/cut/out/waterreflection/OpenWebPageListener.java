/*
 * Starts Cxrxtrss1 as a new activity from the Mainslasjs screen. owner serves both as the intent's
 * context and as the caller of startActivity.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.content.Intent;
import android.view.View;

/**
 * Opens the web page Cxrxtrss1 from the main menu.
 */
class OpenWebPageListener implements View.OnClickListener {
	final Mainslasjs owner;

	OpenWebPageListener(Mainslasjs owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.startActivity(new Intent(owner, Cxrxtrss1.class));
	}
}
