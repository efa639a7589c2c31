/*
 * Landscape button handler: closes the dialog, then tells the opener's activity to use landscape.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.content.DialogInterface;

class OrientationLandscapeListener implements DialogInterface.OnClickListener {

	final OrientationDialogOpener opener;

	OrientationLandscapeListener(OrientationDialogOpener opener) {
		this.opener = opener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// cancel() closes the dialog before the activity acts on the choice.
		dialog.cancel();
		opener.activity.chooseLandscape();
	}

}
