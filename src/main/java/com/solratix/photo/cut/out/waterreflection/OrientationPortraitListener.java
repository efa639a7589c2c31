/*
 * Portrait button handler: closes the dialog, then tells the opener's activity to use portrait.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.content.DialogInterface;

class OrientationPortraitListener implements DialogInterface.OnClickListener {

	final OrientationDialogOpener opener;

	OrientationPortraitListener(OrientationDialogOpener opener) {
		this.opener = opener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// cancel() closes the dialog before the activity acts on the choice.
		dialog.cancel();
		opener.activity.choosePortrait();
	}

}
