/*
 * Confirms the deletion of a saved creation. It deletes the file at the editor's savedPath, tells
 * the media scanner, shows a toast, and then cancels both this dialog and the editor's
 * cutterDialog.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

class DeleteCreationListener implements DialogInterface.OnClickListener
{
	/**
	 * The path, the broadcasts and the outer dialog are all reached through
	 * clickHandler.adapter.editor.
	 */
	final PhotoClickListener clickHandler;

	DeleteCreationListener(PhotoClickListener clickHandler)
	{
		this.clickHandler = clickHandler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Any exception is dropped here. If something throws before the two cancels, both dialogs
		// stay open.
		try
		{
			// A path that is missing or not a file skips the delete and the toast, but both
			// dialogs still close.
			if (new File(clickHandler.adapter.editor.savedPath).isFile())
			{
				// The result of delete is not checked, so the broadcast and the toast follow even
				// if the file was not removed.
				new File(clickHandler.adapter.editor.savedPath).delete();

				// The two version checks never overlap. From API 19 only the single file is
				// rescanned, and below that the whole external storage is announced as mounted
				// again.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
				{
					clickHandler.adapter.editor.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(clickHandler.adapter.editor.savedPath))));
				}

				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
				{
					clickHandler.adapter.editor.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
				}

				Toast.makeText(clickHandler.adapter.editor, "Creation deleted.", Toast.LENGTH_SHORT).show();
			}

			dialog.cancel();

			clickHandler.adapter.editor.cutterDialog.cancel();
		}
		catch (Exception e)
		{

		}
	}
}
