/*
 * Portrait button handler: closes the dialog, then tells the opener's activity to use portrait.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.content.DialogInterface;

class PickerPortraitListener implements DialogInterface.OnClickListener {

	final PickerDialogOpener opener;

	PickerPortraitListener(PickerDialogOpener opener) {
		this.opener = opener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is closed before the activity acts on the choice.
		dialog.cancel();
		opener.activity.choosePortrait();
	}

}
