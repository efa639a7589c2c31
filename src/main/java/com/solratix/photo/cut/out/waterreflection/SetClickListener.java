/*
 * Handles the SET button: clears the face view, decodes the chosen creation into
 * ReflectionApp.croppedBitmap, closes both dialogs, then opens Landscap_miansd and finishes the
 * editor.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;

class SetClickListener implements DialogInterface.OnClickListener
{
	final PhotoClickListener clickHandler;

	SetClickListener(PhotoClickListener clickHandler)
	{
		this.clickHandler = clickHandler;
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		clickHandler.adapter.editor.faceView.setImageBitmap(null);

		// PhotoClickListener sets savedPath before it builds this dialog, so the path always
		// belongs to the image that was clicked.
		ReflectionApp.croppedBitmap = BitmapUtils.decodeScaledBitmap(clickHandler.adapter.editor.savedPath, 720, false);

		dialog.cancel();

		clickHandler.adapter.editor.cutterDialog.cancel();

		Intent frameIntent = new Intent(clickHandler.adapter.editor, Landscap_miansd.class);

		clickHandler.adapter.editor.startActivity(frameIntent);

		clickHandler.adapter.editor.finish();
	}
}
