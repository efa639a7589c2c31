/*
 * On click, shows the waterlanscp15 drawable in the editor's backgroundView; any exception from
 * setImageResource is caught and ignored, so the click fails silently.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class WaterLanscp15Listener implements View.OnClickListener {
    final LAndscp_maineditor editor;

    WaterLanscp15Listener(LAndscp_maineditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        try {
            this.editor.backgroundView.setImageResource(R.drawable.waterlanscp15);
        } catch (Exception e) {
        }

    }
}
