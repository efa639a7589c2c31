/*
 * On click, shows the waterlanscp1 drawable in the editor's backgroundView; any exception from
 * setImageResource is caught and ignored, so the click fails silently.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class WaterLanscp1Listener implements View.OnClickListener {
    final LAndscp_maineditor editor;

    WaterLanscp1Listener(LAndscp_maineditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        try {
            this.editor.backgroundView.setImageResource(R.drawable.waterlanscp1);
        } catch (Exception e) {
        }

    }
}
