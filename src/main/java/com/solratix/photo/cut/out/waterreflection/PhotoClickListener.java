/*
 * Opens a SET or DELETE dialog for one saved creation when its grid image is clicked. It records
 * the creation's absolute path on the editor, builds the dialog with SetClickListener and
 * DeleteCreationListener, and shows it. Because the dialog is cancelable, pressing back dismisses
 * it without running either action.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.app.AlertDialog;
import android.view.View;

import java.io.File;

class PhotoClickListener implements View.OnClickListener
{
	final CreationsAdapter adapter;
	final int position;

	PhotoClickListener(CreationsAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		// Kept on the editor because both dialog button listeners read savedPath rather than the
		// position.
		adapter.editor.savedPath = new File(adapter.photoPaths.get(position)).getAbsolutePath();

		// A new builder is made on every click and stored on the editor, replacing the previous
		// one.
		adapter.editor.exitDialogBuilder = new AlertDialog.Builder(adapter.editor);
		adapter.editor.exitDialogBuilder.setMessage("Photo Cutter: DELETE  or  SET");
		adapter.editor.exitDialogBuilder.setCancelable(true);

		adapter.editor.exitDialogBuilder.setPositiveButton("SET", new SetClickListener(this));

		adapter.editor.exitDialogBuilder.setNegativeButton("DELETE", new DeleteCreationListener(this));

		adapter.editor.exitDialogBuilder.create().show();
	}
}
