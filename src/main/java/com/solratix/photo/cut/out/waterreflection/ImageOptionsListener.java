/*
 * Tap handler for one gallery thumbnail. It records that file's absolute path in the activity's
 * savedPath, then shows a dialog whose SET and DELETE buttons hand off to SetImageListener and
 * DeleteImageListener. Both of those read savedPath and reach the activity through this listener's
 * adapter.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.app.AlertDialog;
import android.view.View;

import java.io.File;

class ImageOptionsListener implements View.OnClickListener {
    final GalleryGridAdapter adapter;
    final int position;

    ImageOptionsListener(GalleryGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.savedPath = new File((String) adapter.paths.get(position)).getAbsolutePath();

        adapter.activity.exitDialogBuilder = new AlertDialog.Builder(adapter.activity);
        adapter.activity.exitDialogBuilder.setMessage("Photo Cutter: " + "DELETE  or  SET");
        // Cancelable, so the back key closes the dialog without running either action.
        adapter.activity.exitDialogBuilder.setCancelable(true);

        adapter.activity.exitDialogBuilder.setPositiveButton(
                "SET",
                new SetImageListener(this));

        adapter.activity.exitDialogBuilder.setNegativeButton(
                "DELETE",
                new DeleteImageListener(this));

        AlertDialog optionsDialog = adapter.activity.exitDialogBuilder.create();
        optionsDialog.show();

    }
}
