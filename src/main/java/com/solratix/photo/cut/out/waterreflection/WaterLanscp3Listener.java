/*
 * On click, shows the waterlanscp3 drawable in the editor's backgroundView; any exception from
 * setImageResource is caught and ignored, so the click fails silently.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class WaterLanscp3Listener implements View.OnClickListener {
    final LAndscp_maineditor editor;

    WaterLanscp3Listener(LAndscp_maineditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        try {
            this.editor.backgroundView.setImageResource(R.drawable.waterlanscp3);
        } catch (Exception e) {
        }

    }
}
