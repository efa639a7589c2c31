/*
 * DELETE button handler for the image options dialog. It removes the file at the activity's
 * savedPath, which ImageOptionsListener set when the thumbnail was tapped, notifies the media
 * system, and cancels both this dialog and cutterDialog.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

class DeleteImageListener implements DialogInterface.OnClickListener {
    final ImageOptionsListener parent;

    DeleteImageListener(ImageOptionsListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            File imgFile = new File(parent.adapter.activity.savedPath);
            // A missing file or a directory skips the deletion, the broadcast and the toast, but
            // both dialogs below are still cancelled.
            if (imgFile.isFile()) {
                new File(parent.adapter.activity.savedPath).delete();
                // The two version checks are exclusive: newer releases rescan only this file,
                // while older ones broadcast a mount of the whole external storage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    parent.adapter.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(new File(parent.adapter.activity.savedPath))));
                }

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    parent.adapter.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                            Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                }
                Toast.makeText(parent.adapter.activity, "Creation deleted.", Toast.LENGTH_SHORT).show();
            }
            dialog.cancel();
            parent.adapter.activity.cutterDialog.cancel();
        } catch (Exception ex) {
        }
    }
}
