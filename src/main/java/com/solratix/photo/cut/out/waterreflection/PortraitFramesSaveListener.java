/*
 * Save button handler for Prot_edi_befoer. It captures the frame layout into a bitmap and runs
 * EditorImageTask on it with false as its flag, or shows a toast when the capture comes back null.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;
import android.widget.Toast;

class PortraitFramesSaveListener implements View.OnClickListener {
    final Prot_edi_befoer parent;

    PortraitFramesSaveListener(Prot_edi_befoer parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        try {
            // captureLayout runs twice: once for the null check, then a fresh capture goes to
            // EditorImageTask. Exceptions are swallowed.
            if (parent.captureLayout() != null) {
                new EditorImageTask(parent, parent.captureLayout(),
                        false).execute();
            } else {
                // A null capture keeps the user on this screen so they can tap save again.
                Toast.makeText(parent.getApplicationContext(),
                        "try again...", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception exp) {
        }
    }
}
