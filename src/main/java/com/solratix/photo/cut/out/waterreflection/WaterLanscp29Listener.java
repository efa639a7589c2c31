/*
 * On click, shows the waterlanscp29 drawable in the editor's backgroundView; any exception from
 * setImageResource is caught and ignored, so the click fails silently.
 */
package com.solratix.photo.cut.out.waterreflection;

import android.view.View;

class WaterLanscp29Listener implements View.OnClickListener {
    final LAndscp_maineditor editor;

    WaterLanscp29Listener(LAndscp_maineditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        try {
            this.editor.backgroundView.setImageResource(R.drawable.waterlanscp29);
        } catch (Exception e) {
        }

    }
}
