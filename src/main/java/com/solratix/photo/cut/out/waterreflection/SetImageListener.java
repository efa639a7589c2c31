/*
 * SET button handler that decodes the file at savedPath through decodeScaledBitmap with 720 into
 * the static ReflectionApp.croppedBitmap. It then closes both dialogs and replaces the
 * Portrait_acts screen with Prot_edi_befoer.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;

class SetImageListener implements DialogInterface.OnClickListener {
    final ImageOptionsListener parent;

    SetImageListener(ImageOptionsListener parent) {
        this.parent = parent;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog, int which) {
        parent.adapter.activity.facePhoto.setImageBitmap(null);
        ReflectionApp.croppedBitmap = BitmapUtils.decodeScaledBitmap(parent.adapter.activity.savedPath,
                720, false);
        dialog.cancel();
        parent.adapter.activity.cutterDialog.cancel();
        Intent intent = new Intent(parent.adapter.activity, Prot_edi_befoer.class);
        parent.adapter.activity.startActivity(intent);
        // finish removes this activity from the back stack, so pressing back in Prot_edi_befoer
        // does not return here.
        parent.adapter.activity.finish();
    }
}
